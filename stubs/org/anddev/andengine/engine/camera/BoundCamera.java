/*
 * Stand-in for the AndEngine GLES1 engine (org.anddev.andengine): a camera that may be bound to an area (never bound here).
 */
package org.anddev.andengine.engine.camera;

public class BoundCamera extends Camera {

	public BoundCamera(final float pX, final float pY, final float pWidth, final float pHeight) {
		super(pX, pY, pWidth, pHeight);
	}
}

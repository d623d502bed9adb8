/*
 * Stand-in for the AndEngine GLES1 engine (org.anddev.andengine): update handler interface.
 */
package org.anddev.andengine.engine.handler;

public interface IUpdateHandler {
	public void onUpdate(final float pSecondsElapsed);

	public void reset();
}

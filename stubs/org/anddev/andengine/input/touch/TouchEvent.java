/*
 * Stand-in for the AndEngine GLES1 engine (org.anddev.andengine): a touch at a point, in the coordinates of whoever gets it.
 */
package org.anddev.andengine.input.touch;

import android.view.MotionEvent;

public class TouchEvent {
	private final int mAction;
	private float mX;
	private float mY;

	public TouchEvent(final float pX, final float pY, final int pAction) {
		this.mX = pX;
		this.mY = pY;
		this.mAction = pAction;
	}

	public void set(final float pX, final float pY) {
		this.mX = pX;
		this.mY = pY;
	}

	public float getX() {
		return this.mX;
	}

	public float getY() {
		return this.mY;
	}

	public boolean isActionDown() {
		return this.mAction == MotionEvent.ACTION_DOWN;
	}

	public boolean isActionUp() {
		return this.mAction == MotionEvent.ACTION_UP;
	}
}

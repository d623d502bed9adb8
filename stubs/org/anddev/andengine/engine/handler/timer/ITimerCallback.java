/*
 * Stand-in for the AndEngine GLES1 engine (org.anddev.andengine): timer callback.
 */
package org.anddev.andengine.engine.handler.timer;

public interface ITimerCallback {
	public void onTimePassed(final TimerHandler pTimerHandler);
}

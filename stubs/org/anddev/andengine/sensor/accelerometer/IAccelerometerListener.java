/*
 * Stand-in for the AndEngine GLES1 engine (org.anddev.andengine): accelerometer listener.
 */
package org.anddev.andengine.sensor.accelerometer;

public interface IAccelerometerListener {
	public void onAccelerometerChanged(final AccelerometerData pAccelerometerData);
}

/*
 * Stand-in for the AndEngine GLES1 engine (org.anddev.andengine): one accelerometer reading.
 */
package org.anddev.andengine.sensor.accelerometer;

public class AccelerometerData {
	private final float[] mValues;

	public AccelerometerData(final float[] pValues) {
		this.mValues = pValues.clone();
	}

	/**
	 * Raw sensor x in this stub, unlike AndEngine, which swaps axes to match the display rotation.
	 */
	public float getX() {
		return this.mValues[0];
	}
}

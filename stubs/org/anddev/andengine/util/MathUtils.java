/*
 * Stand-in for the AndEngine GLES1 engine (org.anddev.andengine): random numbers.
 */
package org.anddev.andengine.util;

import java.util.Random;

public class MathUtils {
	private static final Random RANDOM = new Random(System.nanoTime());

	/**
	 * @return a number from pMin to pMax, both included.
	 */
	public static int random(final int pMin, final int pMax) {
		return pMin + MathUtils.RANDOM.nextInt(pMax - pMin + 1);
	}

	public static float random(final float pMin, final float pMax) {
		return pMin + MathUtils.RANDOM.nextFloat() * (pMax - pMin);
	}
}

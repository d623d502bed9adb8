/*
 * Returns count copies of millisInterval; for example, get(100, 3) gives {100, 100, 100}.
 */
package com.brilelor.carracinggame;

public class Duration {
	public static long[] get(int millisInterval, int count) {
		long[] durations = new long[count];
		for (int i = 0; i < count; i++) {
			durations[i] = millisInterval;
		}
		return durations;
	}
}

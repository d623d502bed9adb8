/*
 * Stand-in for the AndEngine GLES1 engine (org.anddev.andengine): logs errors with android.util.Log.
 */
package org.anddev.andengine.util;

import android.util.Log;

public class Debug {
	private static final String TAG = "AndEngine";

	public static void e(final Throwable pThrowable) {
		Debug.e("", pThrowable);
	}

	public static void e(final String pMessage, final Throwable pThrowable) {
		Log.e(Debug.TAG, pMessage, pThrowable);
	}
}

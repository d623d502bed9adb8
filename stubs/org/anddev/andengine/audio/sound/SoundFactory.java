/*
 * Stand-in for the AndEngine GLES1 engine (org.anddev.andengine): opens sounds from the app's assets.
 */
package org.anddev.andengine.audio.sound;

import java.io.IOException;

import android.content.Context;

public class SoundFactory {
	private static String sAssetBasePath = "";

	public static void setAssetBasePath(final String pAssetBasePath) {
		SoundFactory.sAssetBasePath = pAssetBasePath;
	}

	public static Sound createSoundFromAsset(final SoundManager pSoundManager, final Context pContext, final String pAssetPath) throws IOException {
		pContext.getAssets().open(SoundFactory.sAssetBasePath + pAssetPath).close();
		return new Sound(SoundFactory.sAssetBasePath + pAssetPath);
	}
}

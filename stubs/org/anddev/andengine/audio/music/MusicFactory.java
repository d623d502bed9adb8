/*
 * Stand-in for the AndEngine GLES1 engine (org.anddev.andengine): opens music from the app's assets.
 */
package org.anddev.andengine.audio.music;

import java.io.IOException;

import android.content.Context;

public class MusicFactory {
	private static String sAssetBasePath = "";

	public static void setAssetBasePath(final String pAssetBasePath) {
		MusicFactory.sAssetBasePath = pAssetBasePath;
	}

	public static Music createMusicFromAsset(final MusicManager pMusicManager, final Context pContext, final String pAssetPath) throws IOException {
		pContext.getAssets().open(MusicFactory.sAssetBasePath + pAssetPath).close();
		return new Music();
	}
}

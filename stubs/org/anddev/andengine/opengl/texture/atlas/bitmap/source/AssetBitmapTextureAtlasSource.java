/*
 * Stand-in for the AndEngine GLES1 engine (org.anddev.andengine): an image in the app's
 * assets; only its width and height are read.
 */
package org.anddev.andengine.opengl.texture.atlas.bitmap.source;

import java.io.IOException;
import java.io.InputStream;

import android.content.Context;
import android.graphics.BitmapFactory;

import org.anddev.andengine.util.Debug;

public class AssetBitmapTextureAtlasSource {
	private final int mWidth;
	private final int mHeight;

	public AssetBitmapTextureAtlasSource(final Context pContext, final String pAssetPath) {
		final BitmapFactory.Options decodeOptions = new BitmapFactory.Options();
		decodeOptions.inJustDecodeBounds = true;
		try {
			final InputStream in = pContext.getAssets().open(pAssetPath);
			BitmapFactory.decodeStream(in, null, decodeOptions);
			in.close();
		} catch (final IOException e) {
			Debug.e("Failed loading Bitmap in AssetBitmapTextureAtlasSource. AssetPath: " + pAssetPath, e);
		}
		this.mWidth = decodeOptions.outWidth;
		this.mHeight = decodeOptions.outHeight;
	}

	public int getWidth() {
		return this.mWidth;
	}

	public int getHeight() {
		return this.mHeight;
	}
}

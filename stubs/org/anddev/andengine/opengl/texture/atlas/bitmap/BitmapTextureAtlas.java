/*
 * Stand-in for the AndEngine GLES1 engine (org.anddev.andengine): a texture that images are placed in;
 * an image that does not fit at its place is refused.
 */
package org.anddev.andengine.opengl.texture.atlas.bitmap;

import org.anddev.andengine.opengl.texture.Texture;
import org.anddev.andengine.opengl.texture.TextureOptions;
import org.anddev.andengine.opengl.texture.atlas.bitmap.source.AssetBitmapTextureAtlasSource;

public class BitmapTextureAtlas extends Texture {

	public BitmapTextureAtlas(final int pWidth, final int pHeight, final TextureOptions pTextureOptions) {
		super(pWidth, pHeight, pTextureOptions);
	}

	public void addTextureAtlasSource(final AssetBitmapTextureAtlasSource pTextureAtlasSource, final int pTexturePositionX, final int pTexturePositionY) {
		if(pTexturePositionX < 0 || pTexturePositionY < 0
				|| pTexturePositionX + pTextureAtlasSource.getWidth() > this.mWidth
				|| pTexturePositionY + pTextureAtlasSource.getHeight() > this.mHeight) {
			throw new IllegalArgumentException("Supplied pTextureAtlasSource must not exceed bounds of Texture.");
		}
	}
}

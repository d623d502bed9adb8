/*
 * Stand-in for the AndEngine GLES1 engine (org.anddev.andengine): a part of a texture; a copy can be flipped without
 * flipping the original.
 */
package org.anddev.andengine.opengl.texture.region;

import org.anddev.andengine.opengl.texture.Texture;

public class TextureRegion {
	private final Texture mTexture;
	private final int mTexturePositionX;
	private final int mTexturePositionY;
	private final int mWidth;
	private final int mHeight;
	private boolean mFlippedHorizontal;

	public TextureRegion(final Texture pTexture, final int pTexturePositionX, final int pTexturePositionY, final int pWidth, final int pHeight) {
		this.mTexture = pTexture;
		this.mTexturePositionX = pTexturePositionX;
		this.mTexturePositionY = pTexturePositionY;
		this.mWidth = pWidth;
		this.mHeight = pHeight;
	}

	public int getWidth() {
		return this.mWidth;
	}

	public int getHeight() {
		return this.mHeight;
	}

	public void setFlippedHorizontal(final boolean pFlippedHorizontal) {
		// Only records the flag; AndEngine also flips the region's texture coordinates, which this
		// stub never computes.
		this.mFlippedHorizontal = pFlippedHorizontal;
	}

	public TextureRegion deepCopy() {
		final TextureRegion copy = new TextureRegion(this.mTexture, this.mTexturePositionX, this.mTexturePositionY, this.mWidth, this.mHeight);
		copy.mFlippedHorizontal = this.mFlippedHorizontal;
		return copy;
	}
}

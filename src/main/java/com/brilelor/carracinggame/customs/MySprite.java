package com.brilelor.carracinggame.customs;

import org.anddev.andengine.entity.sprite.Sprite;
import org.anddev.andengine.opengl.texture.region.TextureRegion;

public class MySprite extends Sprite {

	public MySprite(final float pX, final float pY, final TextureRegion pTextureRegion) {
		super(pX, pY, pTextureRegion);
	}

	// Mirrors the sprite's texture region, so a sprite that shares its region mirrors with it
	public void setFlippedHorizontal(final boolean pFlippedHorizontal) {
		getTextureRegion().setFlippedHorizontal(pFlippedHorizontal);
	}
}

/*
 * Stand-in for the AndEngine GLES1 engine (org.anddev.andengine): a background drawn from a sprite.
 */
package org.anddev.andengine.entity.scene.background;

import org.anddev.andengine.entity.sprite.Sprite;

public class SpriteBackground {
	private final Sprite mSprite;

	public SpriteBackground(final Sprite pSprite) {
		this.mSprite = pSprite;
	}
}

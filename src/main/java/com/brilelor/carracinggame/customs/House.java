/*
 * Places a roadside sprite in the left column when side is 1, or in the right column otherwise.
 * Sprites stack upward through the shared GameScene.houseLY and houseRY cursors: each placement
 * puts the sprite's bottom at the cursor, then moves the cursor up by the height plus 40. This
 * leaves a 40-unit gap, and the same step runs again whenever the camera leaves a sprite behind.
 */
package com.brilelor.carracinggame.customs;

import com.brilelor.carracinggame.Main;
import com.brilelor.carracinggame.scenes.GameScene;

import org.anddev.andengine.entity.scene.Scene;

public class House {
	private MySprite house;
	private Scene scene;
	private float pX, pY;
	private boolean detach = false;
	public House(final int side) {
		if (side != 1)
			pX = 427;
		else
			pX = -4;
		house = new MySprite(0, 0, Main.treeRegion.deepCopy()) {
			@Override
			protected void onManagedUpdate(float pSecondsElapsed) {
				// Once below the visible area, move up to the top of its column
				if (Main.camera.getCenterY() + 400 < this.getY()) {
					detach = true;
					if (side != 1) {
						this.setPosition(pX, GameScene.houseRY - this.getHeight());
						GameScene.houseRY -= 40 + this.getHeight();
					} else {
						this.setPosition(pX, GameScene.houseLY - this.getHeight());
						GameScene.houseLY -= 40 + this.getHeight();
					}
				}
				super.onManagedUpdate(pSecondsElapsed);
			}
		};
		if (side != 1) {
			// Example: with houseRY at 800 and a height of 100, the sprite lands at y 700 and the
			// cursor becomes 660.
			house.setPosition(pX, GameScene.houseRY - house.getHeight());
			GameScene.houseRY -= 40 + house.getHeight();
			// Only right-column sprites are mirrored, once here; recycling keeps the flip.
			house.setFlippedHorizontal(true);
		} else {
			house.setPosition(pX, GameScene.houseLY - house.getHeight());
			GameScene.houseLY -= 40 + house.getHeight();
		}
	}
	public void addToScene(Scene s) {
		scene = s;
		s.attachChild(house);
	}
	public boolean canDetach() {
		return detach;
	}
	public MySprite getHouse() {
		return house;
	}
}

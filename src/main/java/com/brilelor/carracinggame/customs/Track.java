/*
 * Keeps a center road strip at x 240 and stacks strips upward through GameScene.trackY, moving a
 * strip back up whenever the camera leaves it behind. Each strip ends 100 above the cursor, and
 * the cursor then moves up by the height plus 80, so neighbouring strips always sit 80 apart.
 * Example: a 40-tall strip placed at cursor 800 spans 660 to 700, and the next one spans 540 to
 * 580.
 */
package com.brilelor.carracinggame.customs;

import com.brilelor.carracinggame.Main;
import com.brilelor.carracinggame.scenes.GameScene;

import org.anddev.andengine.entity.scene.Scene;

public class Track {
	private MySprite track;
	private Scene scene;
	private float pY;
	private boolean detach = false;

	public Track() {
		track = new MySprite(0, 0, Main.stripRegion) {
			@Override
			protected void onManagedUpdate(float pSecondsElapsed) {
				// Once below the visible area, move up above the topmost strip
				if (Main.camera.getCenterY() + 400 < this.getY()) {
					detach = true;
					this.setPosition(240 - track.getWidth() / 2, GameScene.trackY - this.getHeight() - 100);
					GameScene.trackY -= 80 + this.getHeight();
				}
				super.onManagedUpdate(pSecondsElapsed);
			}
		};
		track.setPosition(240 - track.getWidth() / 2, GameScene.trackY - track.getHeight() - 100);
		GameScene.trackY -= 80 + track.getHeight();
	}
	public void addToScene(Scene s) {
		scene = s;
		s.attachChild(track);
	}
	public boolean canDetach() {
		return detach;
	}
	public MySprite getTrack() {
		return track;
	}
}

/*
 * Runs one oncoming enemy car: a sprite climbing the screen at a fixed speed, an invisible
 * collider that trails it and ends the player's run on contact, and recycling that moves the car
 * back above the last enemy once the camera leaves it behind. Cars share GameScene.lastEnemy to
 * keep their spacing, and they read GameScene.level3 and level4 to decide whether to drift
 * sideways.
 */
package com.brilelor.carracinggame.customs;

import com.brilelor.carracinggame.GameConstants;
import com.brilelor.carracinggame.Main;
import com.brilelor.carracinggame.scenes.GameScene;

import org.anddev.andengine.engine.handler.physics.PhysicsHandler;
import org.anddev.andengine.entity.primitive.Rectangle;
import org.anddev.andengine.entity.scene.Scene;
import org.anddev.andengine.opengl.texture.region.TextureRegion;
import org.anddev.andengine.util.MathUtils;

public class Enemy {
	private MySprite enemy;
	private Rectangle collider;
	private Scene scene;
	private boolean isMoving = false, finished = false, randomizePlus = false;
	private int randRange = 3;
	private boolean collided = false, detach = false;
	private PhysicsHandler carHandler;

	public Enemy(float y, boolean rand, final Player pl) {
		this.enemy = new MySprite(MathUtils.random(82, 350), y, getRandomType()) {
			@Override
			protected void onManagedUpdate(float pSecondsElapsed) {
				// Once below the visible area, reuse this car ahead of the last enemy
				if (Main.camera.getCenterY() + 400 < this.getY()) {
					detach = true;
					// Places the car a gap of GameScene.min to GameScene.max units above the previous
					// last enemy, then makes itself the new last, so recycled cars keep stacking
					// upward in order.
					this.setPosition(MathUtils.random(82f, GameConstants.CAMERA_WIDTH - this.getWidth() - 82f), GameScene.lastEnemy.getY() - this.getHeight() - MathUtils.random(GameScene.min, GameScene.max));
					GameScene.lastEnemy = Enemy.this;
				}
				// From level 4 the sideways roll succeeds 1 time in 2 instead of 1 in 3. This
				// check runs before the level 3 check, so a car that decides in the same frame
				// already uses the new odds.
				if (GameScene.level4 && !randomizePlus) {
					randomizePlus = true;
					randRange = 2;
				}
				// Each car decides only once whether to drift, because isMoving stays true
				// afterwards. With randRange 3 the draw from 1 to 3 must come out exactly 2; a
				// second draw then picks left or right at 60 to 90 units per second.
				if (GameScene.level3 && !isMoving) {
					isMoving = true;
					if (MathUtils.random(1, randRange) == 2) {
						if (MathUtils.random(1, 2) == 1)
							carHandler.setVelocityX(-MathUtils.random(60, 90));
						else
							carHandler.setVelocityX(MathUtils.random(60, 90));
					}
				}
				// Bounces a drifting car off the left limit at x 81 and off the right limit, which
				// is set back by the car width. Each bounce sends it inward at a fresh speed.
				if (isMoving) {
					if (this.getX() <= 81)
						carHandler.setVelocityX(MathUtils.random(60, 90));
					else if (this.getX() >= (GameConstants.CAMERA_WIDTH - enemy.getWidth() - 81))
						carHandler.setVelocityX(-MathUtils.random(60, 90));
				}
				super.onManagedUpdate(pSecondsElapsed);
			}
		};
		// The starting x stays one unit inside the bounce limits on both sides.
		enemy.setPosition(MathUtils.random(82f, GameConstants.CAMERA_WIDTH - enemy.getWidth() - 82f), enemy.getY());
		// The collider is inset 4 units on each side, so a car 40 wide gets a 32-wide hitbox and
		// near misses pass.
		collider = new Rectangle(4 + enemy.getX(), 4 + enemy.getY(), enemy.getWidth() - 8, enemy.getHeight() - 8) {
			@Override
			protected void onManagedUpdate(float pSecondsElapsed) {
				this.setPosition(enemy.getX() + 4, enemy.getY() + 4);
				// Skipping a finished player keeps stop() from firing again on later frames while
				// the cars still overlap.
				if (!collided && !pl.isFinished() && this.collidesWith(pl.getCollider())) {
					pl.stop();
				}
				super.onManagedUpdate(pSecondsElapsed);
			}
		};
		collider.setVisible(false);
		carHandler = new PhysicsHandler(enemy);
		enemy.registerUpdateHandler(carHandler);
		// Negative y velocity carries the car up the screen at 260 units per second. Sideways
		// drift is added later on the same handler.
		carHandler.setVelocityY(-260);
	}

	private TextureRegion getRandomType() {
		TextureRegion type;
		// Picks one of five enemy textures with equal odds.
		switch (MathUtils.random(1, 5)) {
		case 1:
			type = Main.enemy1Region;
			break;
		case 2:
			type = Main.enemy2Region;
			break;
		case 3:
			type = Main.enemy3Region;
			break;
		case 4:
			type = Main.enemy4Region;
			break;
		case 5:
			type = Main.enemy5Region;
			break;
		default:
			type = Main.enemy5Region;
			break;
		}
		return type;
	}
	public void addToScene(Scene s) {
		scene = s;
		s.attachChild(enemy);
		s.attachChild(collider);
	}
	/**
	 * Becomes true at the first recycle and stays true.
	 */
	public boolean canDetach() {
		return detach;
	}
	public Rectangle getCollider() {
		return collider;
	}
	public MySprite getEnemy() {
		return enemy;
	}
	public float getY() {
		return enemy.getY();
	}
}

/*
 * Drives the player car. Tilt from Main.accX steers it, and GameScene.velY sets its forward speed,
 * with 150 added while GameScene.tapped holds; leaving the road edges ends the run. An inset
 * collider and a follower rectangle move with the car each frame, and the camera chases the
 * follower. stop() freezes the car, shows an explosion, plays a sound and calls GameScene.showOver
 * one second later. addToScene must run first, because stop() attaches to the stored scene.
 */
package com.brilelor.carracinggame.customs;

import com.brilelor.carracinggame.GameConstants;
import com.brilelor.carracinggame.Main;
import com.brilelor.carracinggame.scenes.GameScene;

import org.anddev.andengine.engine.handler.physics.PhysicsHandler;
import org.anddev.andengine.engine.handler.timer.ITimerCallback;
import org.anddev.andengine.engine.handler.timer.TimerHandler;
import org.anddev.andengine.entity.modifier.IEntityModifier;
import org.anddev.andengine.entity.modifier.RotationModifier;
import org.anddev.andengine.entity.modifier.ScaleModifier;
import org.anddev.andengine.entity.modifier.SequenceEntityModifier;
import org.anddev.andengine.entity.primitive.Rectangle;
import org.anddev.andengine.entity.scene.Scene;

public class Player {
	private MySprite player;
	private Rectangle collider, follower;
	private boolean finished = false;
	private Scene scene;
	private PhysicsHandler carHandler;

	public Player() {
		player = new MySprite(0, 0, Main.playerRegion) {
			private boolean tapped = false;
			private float velY = GameScene.velY; 
			@Override
			protected void onManagedUpdate(float pSecondsElapsed) {
				// Steering scales the tilt: accX 2 gives 220 units per second sideways and a
				// 6-degree lean.
				if (carHandler != null && !finished) {
					if (Main.accX < 1) {
						if (Main.accX >= 1) {
							carHandler.setVelocityX(0);
							this.setRotation(0);
						} else {
							carHandler.setVelocityX(Main.accX * 110);
							this.setRotation(Main.accX * 3);
						}
					} else {
						carHandler.setVelocityX(Main.accX * 110);
						this.setRotation(Main.accX * 3);
					}
				}
				if (!finished) {
					// Touching x 82 on the left, or reaching 399 with the right edge, crashes the
					// car; the finished flag keeps this from firing twice.
					if ((this.getX() + this.getWidth() >= 399) || (this.getX() <= 82)) {
						Player.this.stop();
					}
				}
				// velY caches the last scene speed, so the handler is only rewritten when
				// GameScene.velY changes. A held tap keeps its extra 150.
				if (velY != GameScene.velY) {
					velY = GameScene.velY;
					if (!tapped)
						carHandler.setVelocityY(velY);
					else
						carHandler.setVelocityY(velY -150);
				}
				// The local flag mirrors GameScene.tapped so velocity is set only on a change:
				// holding subtracts 150 from velY, and releasing restores velY.
				if (tapped) {
					if (!GameScene.tapped) {
						carHandler.setVelocityY(velY);
						tapped = false;
					}
				} else {
					if (GameScene.tapped) {
						carHandler.setVelocityY(velY -150);
						tapped = true;
					}
				}
				super.onManagedUpdate(pSecondsElapsed);
			}
		};
		// Starts centered on x 240, with y set to a fifth of the camera height minus the car
		// height and 80.
		player.setPosition(240 - player.getWidth() / 2, (GameConstants.CAMERA_HEIGHT - player.getHeight() - 80) / 5);
		// The hitbox is inset 5 units per side and realigned to the car every frame.
		collider = new Rectangle(5 + player.getX(), 5 + player.getY(), player.getWidth() - 10, player.getHeight() - 10) {
			@Override
			protected void onManagedUpdate(float pSecondsElapsed) {
				this.setPosition(player.getX() + 5, player.getY() + 5);
				super.onManagedUpdate(pSecondsElapsed);
			}
		};
		collider.setVisible(false);
		carHandler = new PhysicsHandler(player);
		player.registerUpdateHandler(carHandler);
		float h = 1 + (player.getY() - 400);
		// Invisible entity the camera chases, kept ahead of the car
		follower = new Rectangle(player.getY() - h, 2, 2, h) {
			@Override
			protected void onManagedUpdate(float pSecondsElapsed) {
				// Each frame the follower sits at x 239, 33 units above the car's top, and then
				// the camera reads it again.
				this.setPosition(239, player.getY() - 33);
				Main.camera.updateChaseEntity();
				super.onManagedUpdate(pSecondsElapsed);
			}
		};
		follower.setVisible(false);
		// The starting speed matches the cached velY, so no change is seen until the scene changes
		// its speed.
		carHandler.setVelocityY(GameScene.velY);
	}

	private void spawnExplosion(float pX, float pY, Scene scene) {
		MySprite bang = new MySprite(pX, pY, Main.bangRegion);
		// Shifts by half the size so the burst is centered on the given point.
		bang.setPosition(pX - bang.getWidth() / 2, pY - bang.getHeight() / 2);
		// The wobble goes 0 to 5 to -5 to 0 degrees over 0.5 seconds, while a 0.4-second scale
		// grows the burst from nothing to full size.
		IEntityModifier[] modifiers = new IEntityModifier[] {
				new RotationModifier(0.15f, 0, 5),
				new RotationModifier(0.2f, 5, -5),
				new RotationModifier(0.15f, -5, 0)
		};
		bang.registerEntityModifier(new SequenceEntityModifier(modifiers));
		bang.registerEntityModifier(new ScaleModifier(0.4f, 0, 1));
		scene.attachChild(bang);
	}
	public void addToScene(Scene s) {
		scene = s;
		s.attachChild(player);
		s.attachChild(follower);
		s.attachChild(collider);
		Main.camera.setChaseEntity(follower);
	}
	public Rectangle getCollider() {
		return collider;
	}
	public boolean isFinished() {
		return finished;
	}
	public void stop() {
		finished = true;
		GameScene.isGameOver = true;
		// Removing the physics handler freezes the car where it crashed.
		player.unregisterUpdateHandler(carHandler);
		// The burst is centered horizontally on the car, at its top edge.
		spawnExplosion(player.getX() + player.getWidth() / 2, player.getY(), scene);
		if (Main.soundOn)
			Main.sBlast.play();
		// This one-shot timer removes itself before showing the game-over screen.
		scene.registerUpdateHandler(new TimerHandler(1, false, new ITimerCallback() {

			@Override
			public void onTimePassed(TimerHandler pTimerHandler) {
				scene.unregisterUpdateHandler(pTimerHandler);
				GameScene.showOver();
			}
		}));
	}
}

/*
 * Builds the main menu scene and handles backing out of it. run() makes a fresh Scene over a
 * background of track and house rows, with Play, How-to, Quit and a sound toggle as sprite
 * buttons. Each button runs its action on a release that follows a press on it. How-to opens an
 * overlay from createHowScene() as a child scene, and back() closes that overlay or otherwise ends
 * the activity, using the static isHowOn/isAdOn flags that the two share.
 */
package com.brilelor.carracinggame.scenes;

import com.brilelor.carracinggame.GameConstants;
import com.brilelor.carracinggame.Main;
import com.brilelor.carracinggame.customs.House;
import com.brilelor.carracinggame.customs.MySprite;
import com.brilelor.carracinggame.customs.Track;

import org.anddev.andengine.engine.camera.hud.HUD;
import org.anddev.andengine.entity.primitive.Rectangle;
import org.anddev.andengine.entity.scene.Scene;
import org.anddev.andengine.entity.scene.background.SpriteBackground;
import org.anddev.andengine.input.touch.TouchEvent;
import org.anddev.andengine.ui.activity.LayoutGameActivity;

public class MenuScene {
	/**
	 * Static state is shared by run(), back() and the button handlers, so only one menu exists at
	 * a time and each run() replaces it.
	 */
	private static Scene 	scene, howScene, adScene;
	private static Rectangle cameraPos;
	private static LayoutGameActivity context;
	private static boolean 	isHowOn, isAdOn;
	public static void load(LayoutGameActivity context) {
		MenuScene.context = context;
	}
	/**
	 * Closes whichever overlay its flag marks as open, with the how-to overlay checked first; with
	 * neither open it finishes the activity. The banner is hidden in every branch.
	 */
	public static void back() {
		Main.hideAdmobBanner();
		if (!isHowOn) {
			if (!isAdOn) {
				Main.context.finish();
			} else {
				adScene.back();
				isAdOn = false;
			}
		} else {
			howScene.back();
			isHowOn = false;
		}
	}
	/**
	 * Builds the how-to overlay: an 80% opaque black layer over the whole camera, the centred
	 * how-to image, and an OK button 10 px below it that calls back(). It sets isHowOn, so back()
	 * closes this overlay instead of quitting.
	 */
	private static Scene createHowScene() {
		final Scene scene = new Scene();
		scene.setBackgroundEnabled(false);

		Rectangle bg = new Rectangle(0, 0, GameConstants.CAMERA_WIDTH, GameConstants.CAMERA_HEIGHT);
		bg.setColor(0, 0, 0, 0.8f);
		scene.attachChild(bg);

		final MySprite spHowTo = new MySprite(0, 0, Main.howToRegion);
		spHowTo.setPosition(GameConstants.CAMERA_WIDTH / 2 - spHowTo.getWidth() / 2, GameConstants.CAMERA_HEIGHT / 2
				- spHowTo.getHeight() / 2);
		scene.attachChild(spHowTo);

		MySprite spOk = new MySprite(0, 0, Main.btnOkRegion) {
			private boolean down = false;

			@Override
			public boolean onAreaTouched(TouchEvent pSceneTouchEvent,
					float pTouchAreaLocalX, float pTouchAreaLocalY) {
				// A press tints the button grey and sets down. A release only acts after such a
				// press; other actions, such as a move, change nothing. Returning true consumes
				// the event either way.
				if (!pSceneTouchEvent.isActionDown()) {
					if (down && pSceneTouchEvent.isActionUp()) {
						this.setColor(1, 1, 1);
						down = false;

						// Play sound when Ok button was touched
						if (Main.soundOn)
							Main.sTap.play();
						back();
					}
				} else {
					this.setColor(0.7f, 0.7f, 0.7f);
					down = true;
				}
				return true;
			}

		};
		spOk.setPosition(GameConstants.CAMERA_WIDTH / 2 - spOk.getWidth() / 2, spHowTo.getY()
				+ spHowTo.getHeight() + 10);
		scene.attachChild(spOk);
		scene.registerTouchArea(spOk);
		isHowOn = true;
		scene.setTouchAreaBindingEnabled(true);
		return scene;
	}
	/**
	 * Must run after Main's texture regions and sounds are loaded, since every sprite and sound
	 * here is read from Main.
	 */
	public static Scene run() {
		Main.showAdmobBanner();
		scene = new Scene();
		scene.setBackground(new SpriteBackground(new MySprite(0, 0,
				Main.bgRegion)));

		// Menu Scene Load
		Main.sceneName = "Menu";

		// Pause the sound loop
		if (Main.sLoop.isPlaying())
			Main.sLoop.pause();

		// The how-to overlay from an earlier menu is gone with the old scene, so the flag starts
		// out false.
		isHowOn = false;

		// Fill the background with track and house rows
		GameScene.houseRY = GameConstants.CAMERA_HEIGHT;
		// These shared GameScene Y values are reset before any Track or House below is created.
		GameScene.houseLY = GameConstants.CAMERA_HEIGHT;
		GameScene.trackY = GameConstants.CAMERA_HEIGHT;
		for (int i = 0; i < 10; i++) {
			new Track().addToScene(scene);
		}

		for (int i = 0; i < 10; i++) {
			new House(1).addToScene(scene);
			new House(2).addToScene(scene);
		}

		// An empty HUD replaces any HUD left on the camera.
		final HUD hud = new HUD();

		Main.camera.setHUD(hud);

		// Title
		MySprite spTitle = new MySprite(0, 0, Main.titleMenuRegion);
		spTitle.setPosition(GameConstants.CAMERA_WIDTH / 2 - spTitle.getWidth() / 2, 100);
		spTitle.setScale(1.3f);
		scene.attachChild(spTitle);

		// Play
		MySprite spPlay = new MySprite(0, 0, Main.btnPlayRegion) {
			private boolean down = false;

			@Override
			public boolean onAreaTouched(TouchEvent pSceneTouchEvent,
					float pTouchAreaLocalX, float pTouchAreaLocalY) {
				if (!pSceneTouchEvent.isActionDown()) {
					if (down && pSceneTouchEvent.isActionUp()) {
						this.setColor(1, 1, 1);
						down = false;

						// Play sound when play button was touched
						if (Main.soundOn)
							Main.sTap.play();
						// Hands the engine a freshly built game scene; this menu scene is not kept
						// by the engine.
						SceneManager.setScene(GameScene.run());
					}
				} else {
					this.setColor(0.7f, 0.7f, 0.7f);
					down = true;
				}
				return true;
			}
		};
		spPlay.setPosition(GameConstants.CAMERA_WIDTH / 2 - spPlay.getWidth() / 2, 280);
		scene.attachChild(spPlay);
		scene.registerTouchArea(spPlay);

		// How to
		MySprite spHowTo = new MySprite(0, 0, Main.btnHowToRegion) {
			private boolean down = false;

			@Override
			public boolean onAreaTouched(TouchEvent pSceneTouchEvent,
					float pTouchAreaLocalX, float pTouchAreaLocalY) {
				if (!pSceneTouchEvent.isActionDown()) {
					if (down && pSceneTouchEvent.isActionUp()) {
						this.setColor(1, 1, 1);
						down = false;

						// Play sound when how-to button was touched
						if (Main.soundOn)
							Main.sTap.play();
						Main.showAdmobBanner();
						howScene = createHowScene();
						// The arguments are modal draw off, modal update on and modal touch on, so
						// the menu stays drawn behind the overlay but is neither updated nor
						// touchable until back() closes it.
						scene.setChildScene(howScene, false, true, true);
					}
				} else {
					this.setColor(0.7f, 0.7f, 0.7f);
					down = true;
				}
				return true;
			}
		};
		// The How-to button is placed 22 px above the bottom edge of Play, so the two images
		// overlap slightly.
		spHowTo.setPosition(GameConstants.CAMERA_WIDTH / 2 - spHowTo.getWidth() / 2, spPlay.getY()
				+ spPlay.getHeight() - 22);
		scene.attachChild(spHowTo);
		scene.registerTouchArea(spHowTo);

		// Quit
		MySprite spQuit = new MySprite(0, 0, Main.btnQuitRegion) {
			private boolean down = false;

			@Override
			public boolean onAreaTouched(TouchEvent pSceneTouchEvent,
					float pTouchAreaLocalX, float pTouchAreaLocalY) {
				if (!pSceneTouchEvent.isActionDown()) {
					if (down && pSceneTouchEvent.isActionUp()) {
						this.setColor(1, 1, 1);
						down = false;

						// Play sound when quit button was touched
						if (Main.soundOn)
							Main.sTap.play();
						// Touches cannot reach the menu while the how-to overlay is open, so here
						// isHowOn is false and back() finishes the activity.
						back();
					}
				} else {
					this.setColor(0.7f, 0.7f, 0.7f);
					down = true;
				}
				return true;
			}

		};
		spQuit.setPosition(GameConstants.CAMERA_WIDTH / 2 - spQuit.getWidth() / 2, spHowTo.getY()
				+ spHowTo.getHeight());
		scene.attachChild(spQuit);
		scene.registerTouchArea(spQuit);

		final MySprite spSoundOff = new MySprite(0, 0, Main.btnSoundOffRegion);
		// This works out to CAMERA_WIDTH / 2 - width / 2 + 80, which centres the icon and then
		// moves it 80 px right, 70 px above the bottom edge.
		spSoundOff.setPosition(480 + (GameConstants.CAMERA_WIDTH / 2 - spSoundOff.getWidth() / 2)
				- 400, GameConstants.CAMERA_HEIGHT - spSoundOff.getHeight() - 70);

		// Only this sprite is a touch area. spSoundOff is just drawn in its place, and every
		// toggle swaps which of the two is visible.
		MySprite spSoundOn = new MySprite(0, 0, Main.btnSoundOnRegion) {
			boolean down = false;

			@Override
			public boolean onAreaTouched(TouchEvent pSceneTouchEvent,
					float pTouchAreaLocalX, float pTouchAreaLocalY) {
				if (!pSceneTouchEvent.isActionDown()) {
					if (pSceneTouchEvent.isActionUp() && down) {
						down = false;
						setColor(1, 1, 1);
						if (!Main.soundOn) {
							Main.soundOn = true;
							setVisible(true);
							spSoundOff.setVisible(false);
						} else {
							Main.soundOn = false;
							setVisible(false);
							spSoundOff.setVisible(true);
						}
						// The tap sound comes after the flag flips, so it plays only when sound
						// has just been turned on.
						if (Main.soundOn) {
							Main.sTap.play();
						}
					}
				} else {
					down = true;
					setColor(0.7f, 0.7f, 0.7f);
				}
				return true;
			}
		};
		// Aligns the bottom-right corner of this icon with the bottom-right corner of spSoundOff.
		spSoundOn.setPosition(spSoundOff.getX() + spSoundOff.getWidth()
				- spSoundOn.getWidth(), spSoundOff.getY()
				+ spSoundOff.getHeight() - spSoundOn.getHeight());

		if (!Main.soundOn) {
			spSoundOn.setVisible(false);
			spSoundOff.setVisible(true);
		} else {
			spSoundOn.setVisible(true);
			spSoundOff.setVisible(false);
		}
		scene.attachChild(spSoundOff);
		scene.attachChild(spSoundOn);
		scene.registerTouchArea(spSoundOn);

		// A hidden 2x2 rectangle at the centre of the screen. Making it the chase entity keeps the
		// camera centred on the menu.
		cameraPos = new Rectangle(GameConstants.CAMERA_WIDTH / 2 - 1, GameConstants.CAMERA_HEIGHT / 2 - 1, 2, 2);
		cameraPos.setVisible(false);

		scene.attachChild(cameraPos);

		Main.camera.setChaseEntity(cameraPos);

		scene.setTouchAreaBindingEnabled(true);

		return scene;
	}

}

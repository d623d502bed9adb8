/*
 * Builds and runs the in-game scene: run() resets every static field, fills the scene with tracks,
 * houses, the player and twelve enemies, and registers a scoring timer, a per-frame difficulty
 * updater, a boost touch listener and a HUD holding the pause button and the score. The public
 * static fields are shared state that run() reinitialises on every start or restart. Pause and
 * game-over screens are child scenes layered over the main scene. back() and justPause() open the
 * pause screen, back() also closes it, and showOver() opens the result screen, which saves a new
 * best score.
 */
package com.brilelor.carracinggame.scenes;

import javax.microedition.khronos.opengles.GL10;

import android.content.Context;

import com.brilelor.carracinggame.GameConstants;
import com.brilelor.carracinggame.Main;
import com.brilelor.carracinggame.customs.Enemy;
import com.brilelor.carracinggame.customs.House;
import com.brilelor.carracinggame.customs.MySprite;
import com.brilelor.carracinggame.customs.Player;
import com.brilelor.carracinggame.customs.Track;

import org.anddev.andengine.engine.camera.hud.HUD;
import org.anddev.andengine.engine.handler.IUpdateHandler;
import org.anddev.andengine.engine.handler.timer.ITimerCallback;
import org.anddev.andengine.engine.handler.timer.TimerHandler;
import org.anddev.andengine.entity.modifier.AlphaModifier;
import org.anddev.andengine.entity.modifier.ScaleModifier;
import org.anddev.andengine.entity.primitive.Rectangle;
import org.anddev.andengine.entity.scene.Scene;
import org.anddev.andengine.entity.scene.background.SpriteBackground;
import org.anddev.andengine.entity.text.ChangeableText;
import org.anddev.andengine.entity.text.Text;
import org.anddev.andengine.input.touch.TouchEvent;
import org.anddev.andengine.ui.activity.LayoutGameActivity;
import org.anddev.andengine.util.MathUtils;

public class GameScene {
	static Scene scene;
	/**
	 * Scroll velocity. It starts at -300 and each level lowers it by 80, down to -700. The level
	 * updater compares exact values, so any other starting value would stop speed changes
	 * entirely.
	 */
	public static float velY;
	/**
	 * Set in run() to the twelfth enemy placed, which has the most negative y.
	 */
	public static Enemy lastEnemy;
	/**
	 * Y for the next enemy to be placed. It starts at -400 and moves further up by each enemy's
	 * height plus a random gap.
	 */
	public static float enemyY;
	/**
	 * True while a finger is down. It doubles the score gained each second and switches sound to
	 * the high loop.
	 */
	public static boolean tapped = false;
	public static float houseLY = GameConstants.CAMERA_HEIGHT;
	public static float houseRY = GameConstants.CAMERA_HEIGHT;
	public static float trackY = GameConstants.CAMERA_HEIGHT;
	public static boolean isGameOver;
	private static LayoutGameActivity context;
	public static long distanceGone;
	private static int scoreNum;
	private static int bestNum;
	/**
	 * Bounds of the random gap between enemies. They start at 80 to 160 and narrow with each
	 * level, reaching 40 to 90 at level 5.
	 */
	public static int min;
	public static int max;
	/**
	 * Set by createPausedScene() and cleared by back(), which uses it to choose between opening
	 * and closing the pause overlay.
	 */
	private static boolean isPaused;
	private static Scene pausedScene;
	
	/**
	 * Each flag is set once, when the score first reaches 10, 30, 60, 100 or 150 respectively.
	 * run() clears them all.
	 */
	private static boolean level1;
	private static boolean level2;
	public static boolean level3;
	public static boolean level4;
	public static boolean level5;
	
	public static void load(LayoutGameActivity activity) {
		context = activity;
	}
	
	/**
	 * Hides the banner first, then acts only while the game is not over. If not paused it shows
	 * the banner again and opens the pause overlay. Otherwise it removes the overlay and resumes
	 * the normal loop. After game over, the call only hides the banner.
	 */
	public static void back() {
		Main.hideAdmobBanner();
		if(!isGameOver) {
			if(!isPaused) {                        
				Main.showAdmobBanner();
				pausedScene = createPausedScene();              
				scene.setChildScene(pausedScene, false, true, true);
			} else {
				// Scene.back() detaches the pause scene from its parent, so gameplay updates
				// resume.
				pausedScene.back();
				isPaused = false;
				if(Main.soundOn) Main.sLoop.play();
			}
		}
	}

	/**
	 * Resets state before building entities so a restart from the over screen starts clean. min
	 * and max are set before the enemy loop because that loop draws gaps from them.
	 */
	public static Scene run() {
		scene = new Scene();
		scene.setBackground(new SpriteBackground(new MySprite(0, 0, Main.bgRegion)));
		Main.sceneName = "Game";
		
		Main.showAdmobBanner();
		
		if(Main.soundOn) Main.sLoop.play();
		tapped = false;
		trackY = GameConstants.CAMERA_HEIGHT;
		houseLY = GameConstants.CAMERA_HEIGHT;
		houseRY = GameConstants.CAMERA_HEIGHT;
		enemyY = -400;
		velY = -300;
		distanceGone = 0;
		scoreNum = 0;
		min = 80;
		max = 160;
		level1 = false;
		level2 = false;
		level3 = false;
		level4 = false;
		level5 = false;
		isGameOver = false;
		isPaused = false;
		// Best score is read here once per run and compared against in createOverScene().
		Main.settings = Main.context.getSharedPreferences(GameConstants.PREFS_NAME, Context.MODE_PRIVATE);
		bestNum = Main.settings.getInt("best", 0);
		
		for(int i=0;i<10;i++) (new Track()).addToScene(scene);
		for(int i=0;i<10;i++) {
			(new House(1)).addToScene(scene);
			(new House(2)).addToScene(scene);
		}
		
		Player player = new Player();
		player.addToScene(scene);
		
		// Enemies are stacked upward above the screen. For example, with enemy height 100 and a
		// random gap of 120, the first sits at -400 and the next at -620.
		for(int i=0;i<12;i++) {
			Enemy enemy = new Enemy(enemyY, false, player);
			enemy.addToScene(scene);
			if(i == 11) lastEnemy = enemy;
			enemyY -= enemy.getEnemy().getHeight() + MathUtils.random(min, max);
		}
		
		// Fires every second and adds 2 points while tapped, otherwise 1. Once the game is over it
		// unregisters itself, so the score freezes.
		scene.registerUpdateHandler(new TimerHandler(1.0f, true, new ITimerCallback() {
			public void onTimePassed(final TimerHandler pTimerHandler) {          
				if(isGameOver) {
					scene.unregisterUpdateHandler(pTimerHandler);
				} else {
					if(tapped) scoreNum += 2;
					else scoreNum += 1;
				}
			} 
		}));
	        
	    // Returning false leaves the touch unconsumed. Only action down and action up are handled,
	    // so moves change nothing.
	    scene.setOnSceneTouchListener(new Scene.IOnSceneTouchListener() {
			@Override
			public boolean onSceneTouchEvent(Scene pScene, TouchEvent touchEvent) {
				if(touchEvent.isActionDown()) {
		        	tapped = true;
		        	if(Main.soundOn) Main.sLoopHigh.play();
		        	Main.sLoop.pause();
		        }
		        else if(touchEvent.isActionUp()) {
		        	tapped = false;
		        	if(Main.soundOn) Main.sLoop.play();
		        	Main.sLoopHigh.pause();
		        }
				return false;
			}
		});
		
		final HUD hud = new HUD();
		// The else-if chain sets at most one level flag per frame. A score that jumps past several
		// thresholds therefore unlocks them over consecutive frames.
		scene.registerUpdateHandler(new IUpdateHandler() {
        	@Override
			public void reset() { }
			@Override
			public void onUpdate(float pSecondsElapsed) {
				if(scoreNum >= 10 && !level1) {
					level1 = true;
					max = 140;
				} else if(scoreNum >= 30 && !level2) {
					level2 = true;
					max = 120;
				} else if(scoreNum >= 60 && !level3) {
					level3 = true;
					max = 100; min = 60;
				} else if(scoreNum >= 100 && !level4) {
					level4 = true;
					max = 95; min = 50;
				} else if(scoreNum >= 150 && !level5) {
					level5 = true;
					min = 40; max = 90;
				}
				// Speed rises only from the exact previous value, so each level adds -80 once and
				// shows one "Level Up!". For example, reaching score 10 sets level1 and max=140,
				// and in the same frame velY goes from -300 to -380.
				if(level1 && velY == -300) {
					velY = -380;
					GameScene.showLevelUp(hud);
				} else if(level2 && velY == -380) {
					velY = -460;
					GameScene.showLevelUp(hud);
				} else if(level3 && velY == -460) {
					velY = -540;
					GameScene.showLevelUp(hud);
				} else if(level4 && velY == -540) {
					velY = -620;
					GameScene.showLevelUp(hud);
				} else if(level5 && velY == -620) {
					velY = -700;
					GameScene.showLevelUp(hud);
				}
			}
		});
		
	    final MySprite titleBar = new MySprite(0, 0, Main.titleBarRegion);
	    
	    // Darkens on press and acts on release only if the press began on this button. It returns
	    // true to consume the touch.
	    final MySprite pauseButton = new MySprite(0, 0, Main.btnPauseRegion) {
			private boolean down = false;
			@Override
			public boolean onAreaTouched(TouchEvent pSceneTouchEvent, float pTouchAreaLocalX, float pTouchAreaLocalY) {
				if (pSceneTouchEvent.isActionDown()) {
					this.setColor(0.7f, 0.7f, 0.7f);
					this.down = true;
				} else if(this.down && pSceneTouchEvent.isActionUp()) {
					this.setColor(1f, 1f, 1f);
					this.down = false;
					if(Main.soundOn) Main.sTap.play();
					GameScene.back();
				}
		    return true;
			}
		};
		// Vertically centred on the title bar's height and raised 6 px. The title bar sprite is
		// used here only for its size.
		pauseButton.setPosition(10, titleBar.getHeight()/2 - pauseButton.getHeight()/2 - 6);
		hud.attachChild(pauseButton);
		hud.registerTouchArea(pauseButton);
		
		// Capacity is the length of "Score: 0123456789", 17 characters, leaving room for ten
		// digits.
		final ChangeableText scoreText = new ChangeableText(0, 0, Main.textFont, "Score: ", "Score: 0123456789".length()) {
			// Caches the last score drawn. Text and position update only when the score changes,
			// and the text is re-right-aligned each time because its width changes.
			private int shownScore = scoreNum;
			@Override
			protected void onManagedUpdate(float pSecondsElapsed) {
				if(shownScore != scoreNum) { 
					shownScore = scoreNum;
					this.setText("Score: " + scoreNum);
					this.setPosition(GameConstants.CAMERA_WIDTH - this.getWidth() - 10, titleBar.getHeight()/2 - this.getHeight()/2 - 6);
				}
				super.onManagedUpdate(pSecondsElapsed);
			}
		};
		scoreText.setText("Score: 0123456789");
		scoreText.setText("Score: " + scoreNum);
		scoreText.setPosition(GameConstants.CAMERA_WIDTH - scoreText.getWidth() - 15, titleBar.getHeight()/2 - scoreText.getHeight()/2 - 6);
		hud.attachChild(scoreText);
		
		Main.camera.setHUD(hud);
		
	    // Binding keeps moves and releases going to the area that received the press, which the
	    // down flags depend on.
	    scene.setTouchAreaBindingEnabled(true);
		return scene;      
	}
	
	/**
	 * Shows "Level Up!" centred on (240, 400) with additive blending, scaling 0.5 to 2 while
	 * fading out over 0.5 s. A one-shot 1.3 s timer then removes it. The detach runs on the update
	 * thread so the entity tree is not changed while it is being iterated.
	 */
	private static void showLevelUp(HUD hud) {
	    final Text level = new Text(0, 0, Main.textFont, "Level Up!");
	    level.setBlendFunction(GL10.GL_SRC_ALPHA, GL10.GL_ONE);
	    level.setPosition(240 - level.getWidth()/2, 400 - level.getHeight()/2);
	    level.setScale(0.5f);
	    level.registerEntityModifier(new ScaleModifier(0.5f, 0.5f, 2.0f));
	    level.registerEntityModifier(new AlphaModifier(0.5f, 1.0f, 0.0f));
	    hud.attachChild(level);
	    
	    scene.registerUpdateHandler(new TimerHandler(1.3f, false, new ITimerCallback() {
	    	public void onTimePassed(final TimerHandler pTimerHandler) {          
	    		scene.unregisterUpdateHandler(pTimerHandler);
	    		Main.context.runOnUpdateThread(new Runnable() {
					public void run() {
						level.detachSelf();
					}
	    		});
	    	} 
	    }));
	}
	
	/**
	 * Builds the game-over overlay with an 80% black backdrop, the score and best side by side, a
	 * new best saved to preferences, and restart, menu and share buttons.
	 */
	private static Scene createOverScene() {
		Main.showAdmobBanner();
		
	    Scene overScene = new Scene();
	    overScene.setBackgroundEnabled(false);
    	
	    // Pauses whichever loop is playing, checking the normal loop first.
	    if(Main.sLoop.isPlaying()) Main.sLoop.pause();
    	else if(Main.sLoopHigh.isPlaying()) Main.sLoopHigh.pause();
	    
	    Rectangle bgOverlay = new Rectangle(0, Main.camera.getCenterY() - 400, GameConstants.CAMERA_WIDTH, GameConstants.CAMERA_HEIGHT);
		bgOverlay.setColor(0.0f, 0.0f, 0.0f, 0.8f);
		overScene.attachChild(bgOverlay);
	    
	    /* Score & Best Title */
	    MySprite scoreTitle = new MySprite(0, 0, Main.titleScoreRegion);
	    MySprite bestTitle = new MySprite(0, 0, Main.titleBestRegion);
	    // Centres both titles as a group on x=240 with a 60 px gap. For example, widths 100 and 80
	    // give a 240 px group, so scoreTitle sits at x=120 and bestTitle at x=280.
	    scoreTitle.setPosition(240 - (scoreTitle.getWidth() + bestTitle.getWidth() + 60)/2, Main.camera.getCenterY() - 200);
	    bestTitle.setPosition(scoreTitle.getX() + scoreTitle.getWidth() + 60, scoreTitle.getY());
	    overScene.attachChild(scoreTitle);
	    overScene.attachChild(bestTitle);
	    
	    /* Score & Best */
	    Text scoreText = new Text(0, 0, Main.textFont, scoreNum + "");
	    scoreText.setPosition(scoreTitle.getX() + scoreTitle.getWidth()/2 - scoreText.getWidth()/2, scoreTitle.getY() + scoreTitle.getHeight() + 15);
	    overScene.attachChild(scoreText);
	    
	    // The record is updated and committed before bestText is built, so a new record shows as
	    // the best.
	    if(scoreNum > bestNum) {
	    	bestNum = scoreNum;
	    	Main.settings = Main.context.getSharedPreferences(GameConstants.PREFS_NAME, Context.MODE_PRIVATE);
			Main.editor = Main.settings.edit();
			Main.editor.putInt("best", scoreNum);
			Main.editor.commit();
	    }
	    
	    Text bestText = new Text(0, 0, Main.textFont, bestNum + "");
	    bestText.setPosition(bestTitle.getX() + bestTitle.getWidth()/2 - bestText.getWidth()/2, bestTitle.getY() + bestTitle.getHeight() + 15);
	    overScene.attachChild(bestText);
	    
	    /* Restart Button */
	    MySprite restartButton = new MySprite(0, 0, Main.btnRestartRegion) {
	    	private boolean down = false;
		    @Override
		    public boolean onAreaTouched(TouchEvent pSceneTouchEvent, float pTouchAreaLocalX, float pTouchAreaLocalY) {
		    	if (pSceneTouchEvent.isActionDown()) {
		    		this.setColor(0.7f, 0.7f, 0.7f);
		    		this.down = true;
		    	} else if(this.down && pSceneTouchEvent.isActionUp()) {
		    		this.setColor(1f, 1f, 1f);
		    		this.down = false;
		    		if(Main.soundOn) Main.sTap.play();
		    		// run() resets all static state and builds a fresh scene, replacing this
		    		// overlay and the old game scene.
		    		SceneManager.setScene(GameScene.run());
		        }
		    	return true;
		    }
	    };
	    restartButton.setPosition(240 - restartButton.getWidth()/2, scoreText.getY() + scoreText.getHeight() + 20);
	    overScene.attachChild(restartButton);
	    overScene.registerTouchArea(restartButton);
	    
	    /* Menu Button */
	    MySprite menuButton = new MySprite(0, 0, Main.btnMenuRegion) {
	    	private boolean down = false;
		    @Override
		    public boolean onAreaTouched(TouchEvent pSceneTouchEvent, float pTouchAreaLocalX, float pTouchAreaLocalY) {
		    	if (pSceneTouchEvent.isActionDown()) {
		    		this.setColor(0.7f, 0.7f, 0.7f);
		    		this.down = true;
		    	} else if(this.down && pSceneTouchEvent.isActionUp()) {
		    		this.setColor(1f, 1f, 1f);
		    		this.down = false;
		    		if(Main.soundOn) Main.sTap.play();
		    		SceneManager.setScene(MenuScene.run());
		    	}
		    	return true;
		    }
	    };
	    // Placed 10 px above the restart button's bottom edge, so the two sprites overlap
	    // slightly.
	    menuButton.setPosition(240 - menuButton.getWidth()/2, restartButton.getY() + restartButton.getHeight() - 10);
	    overScene.attachChild(menuButton);
	    overScene.registerTouchArea(menuButton);
	    
	    /* Share Button */
	    MySprite shareButton, shareTitle;
	    shareTitle = new MySprite(0, 0, Main.titleShareRegion);
	    shareButton = new MySprite(0, 0, Main.btnShareRegion) {
		    private boolean down = false;
		    @Override
		    public boolean onAreaTouched(TouchEvent pSceneTouchEvent, float pTouchAreaLocalX, float pTouchAreaLocalY) {
		    	if (pSceneTouchEvent.isActionDown()) {
		    		this.setColor(0.7f, 0.7f, 0.7f);
		    		this.down = true;
		    	} else if(this.down && pSceneTouchEvent.isActionUp()) {
		    		this.setColor(1f, 1f, 1f);
		    		this.down = false;
		    		if(Main.soundOn) Main.sTap.play();
		    		Main.shareIt("I just got a score of " + scoreNum);
		    	}
		    	return true;
		    }
	    };
	    // Centres the share title and button as one group on x=240 with a 15 px gap. The button is
	    // raised 2 px.
	    shareTitle.setPosition(240 - (shareTitle.getWidth() + shareButton.getWidth() + 15)/2, menuButton.getY() + menuButton.getHeight() + 25);
	    shareButton.setPosition(shareTitle.getX() + shareTitle.getWidth() + 15, shareTitle.getY() - 2);
	    
	    overScene.attachChild(shareTitle);
	    overScene.attachChild(shareButton);
	    overScene.registerTouchArea(shareButton);
	    
	    overScene.setTouchAreaBindingEnabled(true);
	    return overScene;
	}
	
	/**
	 * Attaches the result screen as a modal child, so the game scene stops updating while it
	 * shows.
	 */
	public static void showOver() {
		scene.setChildScene(createOverScene(), false, true, true);
	}
	
	/**
	 * Sets isPaused as a side effect, and back() relies on that flag to close the overlay on the
	 * next call. It also pauses whichever engine loop is playing.
	 */
	private static Scene createPausedScene() {
		Scene pauseScene = new Scene();
		pauseScene.setBackgroundEnabled(false);
		
		if(Main.sLoop.isPlaying()) Main.sLoop.pause();
    	else if(Main.sLoopHigh.isPlaying()) Main.sLoopHigh.pause();
		
	    Rectangle bgOverlay = new Rectangle(0, Main.camera.getCenterY() - 400, GameConstants.CAMERA_WIDTH, GameConstants.CAMERA_HEIGHT);
		bgOverlay.setColor(0.0f, 0.0f, 0.0f, 0.6f);
		pauseScene.attachChild(bgOverlay);
		
		MySprite resumeButton = new MySprite(0, 0, Main.btnResumeRegion) {
	    	private boolean down = false;
		    @Override
		    public boolean onAreaTouched(TouchEvent pSceneTouchEvent, float pTouchAreaLocalX, float pTouchAreaLocalY) {
		    	if (pSceneTouchEvent.isActionDown()) {
		    		this.setColor(0.7f, 0.7f, 0.7f);
		    		this.down = true;
		    	} else if(this.down && pSceneTouchEvent.isActionUp()) {
		    		this.setColor(1f, 1f, 1f);
		    		this.down = false;
		    		if(Main.soundOn) Main.sTap.play();
		    		GameScene.back();
		    	}
		    	return true;
		    }
		};
		// The resume button's bottom edge sits on the camera's vertical centre, and the menu
		// button follows 10 px below it.
		resumeButton.setPosition(240 - resumeButton.getWidth()/2, Main.camera.getCenterY() - resumeButton.getHeight());
		pauseScene.attachChild(resumeButton);
		pauseScene.registerTouchArea(resumeButton);
		
	    MySprite menuButton = new MySprite(0, 0, Main.btnMenuRegion) {
	    	private boolean down = false;
		    @Override
		    public boolean onAreaTouched(TouchEvent pSceneTouchEvent, float pTouchAreaLocalX, float pTouchAreaLocalY) {
		    	if (pSceneTouchEvent.isActionDown()) {
		    		this.setColor(0.7f, 0.7f, 0.7f);
		    		this.down = true;
		    	} else if(this.down && pSceneTouchEvent.isActionUp()) {
		    		this.setColor(1f, 1f, 1f);
		    		this.down = false;
		    		if(Main.soundOn) Main.sTap.play();
		    		SceneManager.setScene(MenuScene.run());
		    	}
		    	return true;
		    }
	    };
	    menuButton.setPosition(240 - menuButton.getWidth()/2, resumeButton.getY() + resumeButton.getHeight() + 10);
	    pauseScene.attachChild(menuButton);
	    pauseScene.registerTouchArea(menuButton);
	    
		isPaused = true;
	    pauseScene.setTouchAreaBindingEnabled(true);
	    return pauseScene;
	}

	/**
	 * Opens the pause overlay directly, skipping back()'s game-over and already-paused checks and
	 * its banner handling.
	 */
	public static void justPause() {
		pausedScene = createPausedScene();              
		scene.setChildScene(pausedScene, false, true, true);
	}
}

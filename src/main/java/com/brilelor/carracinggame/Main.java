/*
 * Runs the game activity through AndEngine's lifecycle. onLoadEngine builds a portrait engine
 * around a 480 by 800 camera, and onLoadResources loads only the splash image and prepares the
 * scenes. onLoadScene shows the splash while AsyncTaskLoader runs loadElements in the background,
 * and onLoadComplete sets up the banner and interstitial ads. The menu replaces the splash only
 * after loading has finished and a 1.5 second timer has fired. Assets and shared state such as
 * accX, sceneName and soundOn live in static fields that other classes read, and they stay null or
 * default until the step that sets them has run.
 */
package com.brilelor.carracinggame;

import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Handler;
import android.view.View;

import com.brilelor.carracinggame.customs.MySprite;
import com.brilelor.carracinggame.customs.MyTextureRegionFactory;
import com.brilelor.carracinggame.scenes.GameScene;
import com.brilelor.carracinggame.scenes.MenuScene;
import com.brilelor.carracinggame.scenes.SceneManager;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

import java.io.IOException;

import org.anddev.andengine.audio.music.Music;
import org.anddev.andengine.audio.music.MusicFactory;
import org.anddev.andengine.audio.sound.Sound;
import org.anddev.andengine.audio.sound.SoundFactory;
import org.anddev.andengine.engine.Engine;
import org.anddev.andengine.engine.camera.BoundCamera;
import org.anddev.andengine.engine.handler.IUpdateHandler;
import org.anddev.andengine.engine.handler.timer.ITimerCallback;
import org.anddev.andengine.engine.handler.timer.TimerHandler;
import org.anddev.andengine.engine.options.EngineOptions;
import org.anddev.andengine.engine.options.resolutionpolicy.FillResolutionPolicy;
import org.anddev.andengine.entity.scene.Scene;
import org.anddev.andengine.entity.scene.background.SpriteBackground;
import org.anddev.andengine.opengl.font.FontFactory;
import org.anddev.andengine.opengl.font.StrokeFont;
import org.anddev.andengine.opengl.texture.TextureOptions;
import org.anddev.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlas;
import org.anddev.andengine.opengl.texture.region.TextureRegion;
import org.anddev.andengine.sensor.accelerometer.AccelerometerData;
import org.anddev.andengine.sensor.accelerometer.IAccelerometerListener;
import org.anddev.andengine.ui.activity.LayoutGameActivity;
import org.anddev.andengine.util.Debug;

public class Main extends LayoutGameActivity implements IAccelerometerListener{

	/**
	 * Created in onLoadEngine with a view of 0 to 480 by 0 to 800 world units; it is static so
	 * other classes can reach it without an instance.
	 */
	public static BoundCamera camera;
	/**
	 * Set in onLoadResources. loadElements passes it to FontFactory and shareIt starts its chooser
	 * from it, so neither may run before onLoadResources.
	 */
	public static LayoutGameActivity context;
	/**
	 * Built on the loader thread in loadElements and handed to SceneManager.loadFont, so it is
	 * null until the background work has run.
	 */
	public static StrokeFont textFont;
	/**
	 * This region and every region below it are filled only in loadElements, so each stays null
	 * until the loader's workToDo has finished.
	 */
	public static TextureRegion bgRegion;
	public static TextureRegion stripRegion;
	public static TextureRegion playerRegion;
	public static TextureRegion enemy1Region;
	public static TextureRegion enemy2Region;
	public static TextureRegion enemy3Region;
	public static TextureRegion enemy4Region;
	public static TextureRegion enemy5Region;
	public static TextureRegion treeRegion;
	public static TextureRegion btnPlayRegion;
	public static TextureRegion btnHowToRegion;
	public static TextureRegion btnQuitRegion;
	public static TextureRegion btnSoundOnRegion;
	public static TextureRegion btnSoundOffRegion;
	public static TextureRegion btnOkRegion;
	public static TextureRegion btnPauseRegion;
	public static TextureRegion btnResumeRegion;
	public static TextureRegion btnRestartRegion;
	public static TextureRegion btnMenuRegion;
	public static TextureRegion btnShareRegion;
	public static TextureRegion howToRegion;
	public static TextureRegion bangRegion;
	public static TextureRegion titleMenuRegion;
	public static TextureRegion titleBestRegion;
	public static TextureRegion titleScoreRegion;
	public static TextureRegion titleShareRegion;
	public static TextureRegion titleBarRegion;
	/**
	 * Both music loops and both sounds are created inside one try block. An IOException on an
	 * earlier file leaves every later one null, for example a missing car.wav leaves sLoopHigh,
	 * sTap and sBlast unset.
	 */
	public static Music sLoop;
	public static Music sLoopHigh;
	public static Sound sTap;
	public static Sound sBlast;
	/**
	 * Read by onResumeGame, which restarts the engine loop only when this is true.
	 */
	public static boolean soundOn = true;
	/**
	 * Raw X reading from the latest accelerometer event, overwritten on every event with no
	 * smoothing.
	 */
	public static float accX;
	/**
	 * Compared with == against the literals "Game" and "Menu", so it matches only when it is
	 * assigned those same interned literals, not an equal string built at runtime.
	 */
	public static String sceneName;
	public static SharedPreferences settings;
	public static SharedPreferences.Editor editor;
	/**
	 * Set to true by the splash timer; the update handler registered in onComplete waits for it
	 * before switching to the menu.
	 */
	private boolean loaded;
		
	/**
	 * Handler() binds to the looper of the thread that initializes this class, which for an
	 * activity is the main thread, so runnables posted here from other threads run on the UI
	 * thread.
	 */
	public static Handler handler = new Handler();	

	/**
	 * LayoutGameActivity inflates this layout and finds the render surface in it by
	 * getRenderSurfaceViewID. The layout must also contain the adView that onLoadComplete looks
	 * up.
	 */
	@Override
	protected int getLayoutID() {
		return R.layout.activity_main;
	}
	
	@Override
	protected int getRenderSurfaceViewID() {
		return R.id.xmllayoutexample_rendersurfaceview;
	}


	@Override
	public Engine onLoadEngine() {
		camera = new BoundCamera(0, 0, GameConstants.CAMERA_WIDTH, GameConstants.CAMERA_HEIGHT); 
        
        // The first argument requests fullscreen. FillResolutionPolicy stretches the 480 by 800
        // camera over the whole surface rather than keeping its aspect ratio.
        EngineOptions engineOptions = new EngineOptions(true, EngineOptions.ScreenOrientation.PORTRAIT,
                new FillResolutionPolicy(), camera);
        // The engine's music and sound managers exist only when these flags are set, and
        // loadElements needs both managers to create sLoop, sLoopHigh, sTap and sBlast.
        engineOptions.setNeedsMusic(true);
        engineOptions.setNeedsSound(true);
        // Touch events are delivered on the update thread, so scene touch handlers and onUpdate
        // code never run at the same time.
        engineOptions.getTouchOptions().setRunOnUpdateThread(true);
        // Makes the renderer send vertex data without the vertex buffer object extension.
        engineOptions.getRenderOptions().disableExtensionVertexBufferObjects();
        return new Engine(engineOptions);
        
	}
	

	/**
	 * Loaded synchronously in onLoadResources so that onLoadScene can show it at once, while every
	 * other texture waits for the background loader.
	 */
	private TextureRegion splashRegion;
		
	@Override
	public void onLoadResources() {
		// Music and sound file names used later are relative to these paths, so "car.mp3" is read
		// as sounds/car.mp3.
		MusicFactory.setAssetBasePath("sounds/");
		SoundFactory.setAssetBasePath("sounds/");
		MyTextureRegionFactory.setAssetBasePath("gfx/");
		
		// Power-of-two atlas with the splash image placed at 0,0, so the image must fit within 512
		// by 1024.
		BitmapTextureAtlas splashAtlas= new BitmapTextureAtlas(512, 1024, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
        
        splashRegion = MyTextureRegionFactory.createFromAsset(splashAtlas, this, "splash.png", 0, 0);
        
        // Only the splash atlas is queued here; the game's other textures are queued by
        // loadElements.
        getEngine().getTextureManager().loadTextures(splashAtlas);
        
        // Registers this activity as the listener, so onAccelerometerChanged starts feeding accX
        // from here on.
        enableAccelerometerSensor(this);
        
        SceneManager.init(this);
        
        // Assigned before loadElements can run, because the loader starts only from onLoadScene,
        // which comes after this method.
        context = this;
        
        MenuScene.load(context);
        GameScene.load(context);
        
        
	}
	
	/**
	 * Runs on the AsyncTask worker thread through workToDo. It gives each image its own
	 * power-of-two atlas with the image at 0,0, so every atlas must be at least as large as its
	 * image. It then queues all of the atlases at once and finally creates the music and sounds.
	 */
	private void loadElements() {
        BitmapTextureAtlas fontAtlas = new BitmapTextureAtlas(512, 512, TextureOptions.NEAREST_PREMULTIPLYALPHA);
		// Size 36, antialiased, white glyphs with a 2 pixel stroke of rgb(255, 156, 68); the
		// glyphs live in fontAtlas, which is queued together with the other atlases below.
		textFont = FontFactory.createStrokeFromAsset(fontAtlas, context, "fonts/csmb.ttf", 36, true, Color.WHITE, 2, Color.rgb(255, 156, 68));
		SceneManager.loadFont(textFont);		
		
        BitmapTextureAtlas bgAtlas = new BitmapTextureAtlas(512, 1024, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
        BitmapTextureAtlas stripAtlas = new BitmapTextureAtlas(16, 128, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
        BitmapTextureAtlas playerAtlas = new BitmapTextureAtlas(64, 128, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
        BitmapTextureAtlas enemy1Atlas = new BitmapTextureAtlas(64, 128, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
        BitmapTextureAtlas enemy2Atlas = new BitmapTextureAtlas(64, 128, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
        BitmapTextureAtlas enemy3Atlas = new BitmapTextureAtlas(64, 128, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
        BitmapTextureAtlas enemy4Atlas = new BitmapTextureAtlas(64, 128, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
        BitmapTextureAtlas enemy5Atlas = new BitmapTextureAtlas(128, 256, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
        BitmapTextureAtlas treeAtlas = new BitmapTextureAtlas(64, 128, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
        
        BitmapTextureAtlas btnPlayAtlas = new BitmapTextureAtlas(256, 128, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
        BitmapTextureAtlas btnHowToAtlas = new BitmapTextureAtlas(256, 128, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
        BitmapTextureAtlas btnQuitAtlas = new BitmapTextureAtlas(256, 128, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
        BitmapTextureAtlas btnSoundOnAtlas = new BitmapTextureAtlas(128, 256, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
        BitmapTextureAtlas btnSoundOffAtlas = new BitmapTextureAtlas(256, 256, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
        BitmapTextureAtlas btnOkAtlas = new BitmapTextureAtlas(128, 128, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
        BitmapTextureAtlas btnPauseAtlas = new BitmapTextureAtlas(64, 64, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
        BitmapTextureAtlas btnResumeAtlas = new BitmapTextureAtlas(256, 128, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
        BitmapTextureAtlas btnRestartAtlas = new BitmapTextureAtlas(256, 128, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
        BitmapTextureAtlas btnMenuAtlas = new BitmapTextureAtlas(256, 128, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
        BitmapTextureAtlas btnShareAtlas = new BitmapTextureAtlas(64, 64, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
        BitmapTextureAtlas howToAtlas = new BitmapTextureAtlas(512, 256, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
        BitmapTextureAtlas bangAtlas = new BitmapTextureAtlas(256, 128, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
        
        BitmapTextureAtlas titleMenuAtlas = new BitmapTextureAtlas(256, 64, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
        BitmapTextureAtlas titleBestAtlas = new BitmapTextureAtlas(128, 64, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
        BitmapTextureAtlas titleScoreAtlas = new BitmapTextureAtlas(128, 64, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
        BitmapTextureAtlas titleShareAtlas = new BitmapTextureAtlas(256, 64, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
        BitmapTextureAtlas titleBarAtlas = new BitmapTextureAtlas(512, 128, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
        
        // Each region is bound to its atlas here but gets no texture until that atlas is loaded by
        // the loadTextures call below.
        bgRegion = MyTextureRegionFactory.createFromAsset(bgAtlas, getApplicationContext(), "bg.jpg", 0, 0);
        stripRegion = MyTextureRegionFactory.createFromAsset(stripAtlas, getApplicationContext(), "strip.png", 0, 0);
        playerRegion = MyTextureRegionFactory.createFromAsset(playerAtlas, getApplicationContext(), "my-car.png", 0, 0);
        enemy1Region = MyTextureRegionFactory.createFromAsset(enemy1Atlas, getApplicationContext(), "enemy1.png", 0, 0);
        enemy2Region = MyTextureRegionFactory.createFromAsset(enemy2Atlas, getApplicationContext(), "enemy2.png", 0, 0);
        enemy3Region = MyTextureRegionFactory.createFromAsset(enemy3Atlas, getApplicationContext(), "enemy3.png", 0, 0);
        enemy4Region = MyTextureRegionFactory.createFromAsset(enemy4Atlas, getApplicationContext(), "enemy4.png", 0, 0);
        enemy5Region = MyTextureRegionFactory.createFromAsset(enemy5Atlas, getApplicationContext(), "enemy5.png", 0, 0);
        treeRegion = MyTextureRegionFactory.createFromAsset(treeAtlas, getApplicationContext(), "tree-left.png", 0, 0);
        
        btnPlayRegion = MyTextureRegionFactory.createFromAsset(btnPlayAtlas, getApplicationContext(), "btn-play.png", 0, 0);
        btnHowToRegion = MyTextureRegionFactory.createFromAsset(btnHowToAtlas, getApplicationContext(), "btn-howto.png", 0, 0);
        btnQuitRegion = MyTextureRegionFactory.createFromAsset(btnQuitAtlas, getApplicationContext(), "btn-quit.png", 0, 0);
        btnSoundOnRegion = MyTextureRegionFactory.createFromAsset(btnSoundOnAtlas, getApplicationContext(), "btn-sOn.png", 0, 0);
        btnSoundOffRegion = MyTextureRegionFactory.createFromAsset(btnSoundOffAtlas, getApplicationContext(), "btn-sOff.png", 0, 0);
        btnOkRegion = MyTextureRegionFactory.createFromAsset(btnOkAtlas, getApplicationContext(), "btn-ok.png", 0, 0);
        btnPauseRegion = MyTextureRegionFactory.createFromAsset(btnPauseAtlas, getApplicationContext(), "btn-pause.png", 0, 0);
        btnResumeRegion = MyTextureRegionFactory.createFromAsset(btnResumeAtlas, getApplicationContext(), "btn-resume.png", 0, 0);
        btnRestartRegion = MyTextureRegionFactory.createFromAsset(btnRestartAtlas, getApplicationContext(), "btn-restart.png", 0, 0);
        btnMenuRegion = MyTextureRegionFactory.createFromAsset(btnMenuAtlas, getApplicationContext(), "btn-menu.png", 0, 0);
        btnShareRegion = MyTextureRegionFactory.createFromAsset(btnShareAtlas, getApplicationContext(), "btn-share.png", 0, 0);
        howToRegion = MyTextureRegionFactory.createFromAsset(howToAtlas, getApplicationContext(), "howto.png", 0, 0);
        bangRegion = MyTextureRegionFactory.createFromAsset(bangAtlas, getApplicationContext(), "bang.png", 0, 0);
        
        titleMenuRegion = MyTextureRegionFactory.createFromAsset(titleMenuAtlas, getApplicationContext(), "title-menu.png", 0, 0);
        titleBestRegion = MyTextureRegionFactory.createFromAsset(titleBestAtlas, getApplicationContext(), "title-best.png", 0, 0);
        titleScoreRegion = MyTextureRegionFactory.createFromAsset(titleScoreAtlas, getApplicationContext(), "title-score-over.png", 0, 0);
        titleShareRegion = MyTextureRegionFactory.createFromAsset(titleShareAtlas, getApplicationContext(), "title-share.png", 0, 0);
        titleBarRegion = MyTextureRegionFactory.createFromAsset(titleBarAtlas, getApplicationContext(), "title-bar.jpg", 0, 0);
        
        // Queues every atlas with the texture manager in one call. Any atlas missing from this
        // list would leave its region without a loaded texture, and fontAtlas must be included so
        // the font can draw.
        getEngine().getTextureManager().loadTextures(
        		bgAtlas,
        		stripAtlas,
        		playerAtlas,
        		enemy1Atlas,
        		enemy2Atlas,
        		enemy3Atlas,
        		enemy4Atlas,
        		enemy5Atlas,
        		treeAtlas,
        		btnPlayAtlas,
        		btnHowToAtlas,
        		btnQuitAtlas,
        		btnSoundOnAtlas,
        		btnSoundOffAtlas,
        		btnOkAtlas,
        		btnPauseAtlas,
        		btnResumeAtlas,
        		btnRestartAtlas,
        		btnMenuAtlas,
        		fontAtlas,
        		btnShareAtlas,
        		howToAtlas,
        		bangAtlas,
        		titleMenuAtlas,
        		titleBestAtlas,
        		titleScoreAtlas,
        		titleShareAtlas,
        		titleBarAtlas
        		);
        
        
        // A failure only logs the exception and lets loading finish, so callers must allow for any
        // of these four fields being null.
        try {
        	sLoop = MusicFactory.createMusicFromAsset(getEngine().getMusicManager(), this, "car.mp3");
        	sLoop.setLooping(true);
        	sLoopHigh = MusicFactory.createMusicFromAsset(getEngine().getMusicManager(), this, "car.wav");
        	sLoopHigh.setLooping(true);        	       		
        	sTap = SoundFactory.createSoundFromAsset(getEngine().getSoundManager(), this, "tap.ogg");
        	sBlast = SoundFactory.createSoundFromAsset(getEngine().getSoundManager(), this, "blast.mp3");
        	// Halves the blast volume, so a volume of 1.0 becomes 0.5.
        	sBlast.setVolume(sBlast.getVolume()/2);
        } catch (IOException e) {
        	Debug.e(e);
        }
	}
	
	
	/**
	 * Starts the splash timer and the background loader side by side, and the menu appears only
	 * when both have finished. If loading takes 0.8 s, the menu check sees loaded as false until
	 * the timer fires at 1.5 s. If loading takes 3 s, loaded is already true and the switch
	 * happens on the first update after onComplete.
	 */
	@Override
	public Scene onLoadScene() {
		final Scene scene = new Scene();
		
		MySprite splashSprite = new MySprite(0, 0, splashRegion);
		scene.setBackground(new SpriteBackground(splashSprite));
		
		loaded = false;
		
		// keep the splash visible for at least 1.5 seconds
		TimerHandler spriteTimerHandler;
		spriteTimerHandler = new TimerHandler(1.5f, false, new ITimerCallback(){
			public void onTimePassed(final TimerHandler pTimerHandler) {
				// Removes the one-shot timer from the scene so it is no longer updated after it
				// has fired.
				scene.unregisterUpdateHandler(pTimerHandler);
				loaded = true;			
		}});
		scene.registerUpdateHandler(spriteTimerHandler);

		IAsyncCallback loaderCallback = new IAsyncCallback() {
			
			@Override
			public void workToDo() {
				loadElements();				
			}
			
			@Override
			public void onComplete() {
					// onComplete runs on the UI thread. Instead of switching scenes there, it
					// registers a handler that the engine polls every frame on the update thread,
					// so the switch happens on that thread and also waits for the timer's loaded
					// flag.
					scene.registerUpdateHandler(new IUpdateHandler() {
						
						@Override
						public void reset() {
							
						}
						
						@Override
						public void onUpdate(float pSecondsElapsed) {
							if(loaded){
								SceneManager.setScene(MenuScene.run());
							}
						}
					});
				
			}
		};
		
		// Posting defers starting the loader until after onLoadScene has returned its scene.
		// execute then runs on the main looper thread, which is where AsyncTask must be started.
		Runnable startLoaderRunnable = new Runnable() {
			
			@Override
			public void run() {
				AsyncTaskLoader loader = new AsyncTaskLoader();
				loader.execute(loaderCallback); 
			}
		};		
		
		handler.post(startLoaderRunnable);		
		
		return scene;
	}


	@Override
	public void onPauseGame() {
		// Pauses only sLoop, and only if loadElements managed to create it.
		if (sLoop != null) { 
			if (sLoop.isPlaying()) { 
				sLoop.pause(); 
			} 
		} 
	}

	@Override
	public void onResumeGame() {
		// Restarts the loop after a pause only when sound is on and the game scene is the current
		// one, so resuming in the menu stays silent.
		if (sLoop != null && soundOn && sceneName == "Game") { 
			if (!sLoop.isPlaying()) { 
				sLoop.play(); 
			} 
		} 
	}
	
	@Override
	public void onAccelerometerChanged(AccelerometerData pAccelerometerData) {
		accX = pAccelerometerData.getX();
	}

	@Override
	protected void onStart() {
		super.onStart();
	}

	/**
	 * super.onBackPressed is never called, so the back key never closes the activity by default
	 * and only the scene back handlers act. On the menu it also requests an interstitial, which
	 * needs onLoadComplete to have created interstitialAds first.
	 */
	@Override
	public void onBackPressed() {
		if (sceneName != null) { 
			if (sceneName == "Game"){
				GameScene.back();
			}else if(sceneName == "Menu"){
				MenuScene.back();
				interstitialAds.loadAd(new AdRequest.Builder().build());
			}
		}
	}
		
	/**
	 * Set in onLoadComplete. hideAdmobBanner and showAdmobBanner change its visibility through the
	 * main-thread handler, so they can be called from the game's update thread, but only after
	 * onLoadComplete has run.
	 */
	private static AdView adView;
	InterstitialAd interstitialAds;

	public static void hideAdmobBanner(){
		Runnable r = new Runnable() {
			
			@Override
			public void run() {
				adView.setVisibility(View.GONE);				
			}
		};
		handler.post(r);
		
	}

	public static void showAdmobBanner(){
		Runnable r = new Runnable() {
			
			@Override
			public void run() {
				adView.setVisibility(View.VISIBLE);				
			}
		};
		handler.post(r);
		
	}
	
	/**
	 * Finds the banner in the layout and loads it, then creates the interstitial with its unit ID
	 * from resources. No interstitial is requested here; onBackPressed on the menu makes the
	 * request, and the listener shows the ad as soon as it arrives.
	 */
	@Override
	public void onLoadComplete() {
		adView = findViewById(R.id.adView);
		AdRequest adRequest = new AdRequest.Builder().build();
		adView.loadAd(adRequest);
		interstitialAds = new InterstitialAd(this);
		
		interstitialAds.setAdUnitId(getResources().getString(R.string.admob_fullscreen_id));
		interstitialAds.setAdListener(new AdListener() {
			@Override
			public void onAdLoaded() {
				super.onAdLoaded();				
				// Shows the ad only if it reports being loaded at the moment the callback fires.
				if(interstitialAds.isLoaded()){
					interstitialAds.show();
				}
			}
		});
	}
	
	public static void shareIt(String str){
	    Intent shareIntent = new Intent(Intent.ACTION_SEND);
	    shareIntent.setType("text/plain");
	    shareIntent.putExtra(Intent.EXTRA_SUBJECT, "Car Racing (Android Game)");
	    String strContent = str + " playing \"Car Racing\" on Android. \nhttps://play.google.com/store/apps/details?id=com.example.carracinggame";
	    shareIntent.putExtra(Intent.EXTRA_TEXT, strContent);
	    context.startActivity(Intent.createChooser(shareIntent, "Share via"));
	}
	
}

/*
 * Plays the game end to end through the GameTestCase helpers, one test per job, starting each from
 * the menu that launch() opened. Results are read from the statics the game exposes (scene name,
 * velocity, levels, camera centre), from the music's playing state and the logs, and from saved
 * preferences. Speeds are checked by how far the camera centre moves in a known time. For example,
 * at velY −300 it moves −300 px in 1 s. Several tests write the private static score by reflection
 * to reach later levels without waiting for them.
 */
package com.brilelor.carracinggame;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Build;
import android.view.MotionEvent;
import android.view.View;

import com.brilelor.carracinggame.customs.Enemy;
import com.brilelor.carracinggame.customs.MyPhysicsHandler;
import com.brilelor.carracinggame.customs.Player;
import com.brilelor.carracinggame.scenes.GameScene;
import com.brilelor.carracinggame.scenes.SceneManager;

import org.anddev.andengine.entity.primitive.Rectangle;
import org.anddev.andengine.opengl.texture.TextureOptions;
import org.anddev.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlas;
import org.junit.Test;
import org.robolectric.shadows.ShadowLog;

/** One test a job of the game, then the rules they rest on. Touches are in camera coordinates. */
public class JobsTest extends GameTestCase {
	// Menu: the buttons' centres as MenuScene lays them out from the regions' sizes
	static final float[] PLAY = { 240, 320 }, HOWTO = { 240, 378 }, QUIT = { 240, 458 }, SOUND = { 320, 700 }, OK = { 240, 565 };
	// Race: the HUD's pause button, the pause overlay's buttons and a point on the road
	static final float[] PAUSE = { 40, 29 }, RESUME = { 240, 360 }, PAUSE_MENU = { 240, 450 }, ROAD = { 240, 600 };

	private void tap(float[] at) {
		tap(at[0], at[1]);
	}

	/** The game-over overlay's buttons sit below the score, which is one line of the font high. */
	private void tapOver(float x, float y) {
		tap(x, y + Main.textFont.getLineHeight());
	}

	/** Tilts into the right edge of the road and waits for the game-over overlay. */
	private void crash() {
		// Tilt 10 gives 1100 px/s against the 110 px/s of tilt 1, which takes 1.15 to 1.3 s to
		// reach an edge, so the edge comes after about 0.13 s. The rest of the 1.3 s lets the
		// game-over overlay appear, and the final tilt 0 keeps the next race straight.
		tilt(10);
		idle(1.3f);
		tilt(0);
	}

	private int best() {
		// −1 means nothing has been saved yet, so a game over that never saved fails the asserts
		// on best() plainly.
		return main.getSharedPreferences("DataFile", 0).getInt("best", -1);
	}

	private String sounds() {
		// Each play of the stub Sound adds one entry that names its asset, and an empty list
		// prints as "[]".
		return ShadowLog.getLogsForTag("Sound").toString();
	}

	private boolean bannerShown() {
		return main.findViewById(R.id.adView).getVisibility() == View.VISIBLE;
	}

	/**
	 * The field is static, so the receiver is null; setAccessible is needed because scoreNum is
	 * private.
	 */
	private void setScore(int score) throws ReflectiveOperationException {
		java.lang.reflect.Field field = GameScene.class.getDeclaredField("scoreNum");
		field.setAccessible(true);
		field.setInt(null, score);
	}

	@Test
	public void startLoadsEverythingAndOpensTheMenuAfterTheSplash() {
		// Launch waits in 0.1 s steps, so this proves the menu opened no sooner than 1.5 s of
		// simulated time.
		assertTrue(menuMillis >= 1500);
		// These sizes come from the asset images, since a region takes the width and height of its
		// loaded source.
		assertEquals(220, Main.btnPlayRegion.getWidth());
		assertEquals(170, Main.enemy5Region.getHeight());
		assertTrue(Main.textFont != null);
		assertTrue(Main.sBlast.getVolume() == 0.5f && Main.sTap != null && Main.sLoopHigh != null);
		assertTrue(ShadowLog.getLogsForTag("AndEngine").isEmpty());
		assertFalse(Main.sLoop.isPlaying());
		assertTrue(bannerShown());
	}

	@Test
	public void playStartsARaceThatMovesUpAndScoresOneASecond() {
		tap(PLAY);
		assertEquals("Game", Main.sceneName);
		assertEquals(-300, GameScene.velY, 0);
		assertTrue(Main.sLoop.isPlaying());
		// The first 0.1 s is skipped so that the measured second starts with the race already
		// moving.
		idle(0.1f);
		float y = Main.camera.getCenterY();
		idle(1);
		// The camera is expected to move with velY, at 300 px/s upward; 10 px allows for frames
		// that straddle the window.
		assertEquals(-300, Main.camera.getCenterY() - y, 10);
		idle(2);
		// 0.1 + 1 + 2 s of play plus about 0.13 s to crash scores 3 at one point a second.
		crash();
		assertEquals(3, best());
	}

	@Test
	public void howToOverlayClosesWithOkOrBackAndTheMenuStays() {
		tap(HOWTO);
		// With the how-to overlay open, a tap where PLAY sits does nothing, and Back closes the
		// overlay instead of finishing the activity.
		tap(PLAY);
		assertEquals("Menu", Main.sceneName);
		back();
		assertFalse(main.isFinishing());
		tap(HOWTO);
		tap(OK);
		tap(PLAY);
		assertEquals("Game", Main.sceneName);
	}

	@Test
	public void soundToggleSilencesLoopTapAndBlast() {
		tap(SOUND);
		assertFalse(Main.soundOn);
		tap(SOUND);
		assertTrue(Main.soundOn);
		tap(SOUND);
		// Cleared after the toggles, whose own taps may have logged while sound was on, so that
		// only the race is checked.
		ShadowLog.clear();
		tap(PLAY);
		// Holding the road would switch to the boost loop; while muted, neither loop may play.
		touch(MotionEvent.ACTION_DOWN, ROAD[0], ROAD[1]);
		assertFalse(Main.sLoop.isPlaying() || Main.sLoopHigh.isPlaying());
		crash();
		// No Sound.play at all, the crash's blast included.
		assertEquals("[]", sounds());
	}

	@Test
	public void quitButtonFinishes() {
		tap(QUIT);
		assertTrue(main.isFinishing());
	}

	@Test
	public void backInTheMenuFinishesAndShowsAnInterstitial() {
		back();
		assertTrue(main.isFinishing());
		// The idle lets the looper run the stub ad's load callback; exactly one show is then
		// logged under its tag.
		idle(0.1f);
		assertEquals(1, ShadowLog.getLogsForTag("InterstitialAd").size());
	}

	@Test
	public void tiltSteersAt110TimesAccXIntoEitherRoadEdge() {
		tap(PLAY);
		tilt(1);
		// At 110 px/s for tilt 1, the edge comes between 1.15 and 1.3 s, that is 127 to 143 px
		// from the start.
		idle(1.15f);
		assertFalse(GameScene.isGameOver);
		idle(0.15f);
		assertTrue(GameScene.isGameOver);
		// Waits for the game-over overlay before tapping its restart button, and levels the tilt
		// so the new race starts straight.
		idle(1.2f);
		tilt(0);
		tapOver(240, 315);
		tilt(-1);
		idle(1.15f);
		assertFalse(GameScene.isGameOver);
		idle(0.15f);
		assertTrue(GameScene.isGameOver);
	}

	@Test
	public void holdingTheRoadBoostsAndScoresTwoASecond() {
		tap(PLAY);
		touch(MotionEvent.ACTION_DOWN, ROAD[0], ROAD[1]);
		// Pressing swaps the loops: the boost loop plays and the normal one stops.
		assertTrue(Main.sLoopHigh.isPlaying() && !Main.sLoop.isPlaying());
		idle(0.1f);
		float y = Main.camera.getCenterY();
		idle(0.5f);
		// −225 px in 0.5 s is 450 px/s while the road is held, against 300 px/s after release (−90
		// px in 0.3 s below).
		assertEquals(-225, Main.camera.getCenterY() - y, 8);
		idle(0.5f);
		touch(MotionEvent.ACTION_UP, ROAD[0], ROAD[1]);
		assertTrue(Main.sLoop.isPlaying() && !Main.sLoopHigh.isPlaying());
		y = Main.camera.getCenterY();
		idle(0.3f);
		assertEquals(-90, Main.camera.getCenterY() - y, 5);
		crash();
		// 1.1 s held at two points a second gives 2.2; the last 0.3 s and the crash add under one
		// point at one a second, so the best is 2.
		assertEquals(2, best());
	}

	@Test
	public void scoresRaiseTheLevelsAndSpeedStepByStep() throws Exception {
		tap(PLAY);
		setScore(10);
		idle(0.05f);
		// Score 10 alone lifts the speed from 300 to 380 and max to 140 within one 0.05 s idle.
		assertEquals(-380, GameScene.velY, 0);
		assertEquals(140, GameScene.max);
		float y = Main.camera.getCenterY();
		idle(0.5f);
		// 380 px/s for 0.5 s is 190 px.
		assertEquals(-190, Main.camera.getCenterY() - y, 8);
		// Every threshold passed at once: the steps still run one a frame, in order
		setScore(150);
		// 0.2 s gives about 12 frames of 16 ms each.
		idle(0.2f);
		assertEquals(-700, GameScene.velY, 0);
		assertTrue(GameScene.level3 && GameScene.level4 && GameScene.level5);
		assertEquals(40, GameScene.min);
		assertEquals(90, GameScene.max);
	}

	@Test
	public void roadStripsAndTreesThatLeaveTheViewGoBackAboveTheTop() {
		tap(PLAY);
		float track = GameScene.trackY, left = GameScene.houseLY, right = GameScene.houseRY;
		idle(3);
		// Both values fall, so the strips and trees moved up with the race instead of staying
		// below the view.
		assertTrue(GameScene.trackY < track);
		assertTrue(GameScene.houseLY < left && GameScene.houseRY < right);
	}

	@Test
	public void hittingACarStopsTheRaceAndOpensGameOverASecondLater() {
		tap(PLAY);
		touch(MotionEvent.ACTION_DOWN, ROAD[0], ROAD[1]);
		// At most 2400 × 0.05 s, 120 s of simulated time, with the boost held until a car is hit.
		for (int i = 0; i < 2400 && !GameScene.isGameOver; i++) {
			idle(0.05f);
		}
		assertTrue(GameScene.isGameOver);
		assertTrue(sounds().contains("blast.mp3"));
		float y = Main.camera.getCenterY(), traffic = GameScene.lastEnemy.getY();
		idle(0.5f);
		// Right after the crash the camera stands still while the traffic keeps moving.
		assertEquals(y, Main.camera.getCenterY(), 0);
		assertNotEquals(traffic, GameScene.lastEnemy.getY(), 0);
		idle(0.6f);
		// By 1.1 s after the crash the traffic has stopped too.
		traffic = GameScene.lastEnemy.getY();
		idle(0.5f);
		assertEquals(traffic, GameScene.lastEnemy.getY(), 0);
		assertFalse(Main.sLoopHigh.isPlaying());
	}

	@Test
	public void gameOverSavesANewBestAndKeepsAHigherOne() {
		// Since Android 7 a preferences file that other apps may read or write is refused.
		main.getApplicationInfo().targetSdkVersion = Build.VERSION_CODES.N;
		tap(PLAY);
		// 6.1 s of play scores 6. The second race lasts only 3.1 s and scores 3, so the saved best
		// stays 6.
		idle(6.1f);
		crash();
		assertEquals(6, best());
		tapOver(240, 315);
		idle(3.1f);
		crash();
		assertEquals(6, best());
	}

	@Test
	public void gameOverButtonsShareRestartAndReturnToTheMenu() {
		tap(PLAY);
		crash();
		// Back on the game-over overlay must leave its buttons in place; the taps below still
		// reach them.
		back();
		tapOver(322, 478);
		Intent chooser = shadowOf(main).getNextStartedActivity();
		assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
		assertEquals("Share via", chooser.getStringExtra(Intent.EXTRA_TITLE));
		Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals("text/plain", share.getType());
		// Score 0, because the crash comes about 0.13 s into the race.
		assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).startsWith("I just got a score of 0 playing"));
		tapOver(240, 315);
		// Restart clears the game-over state and sets the base speed again.
		assertFalse(GameScene.isGameOver);
		assertEquals(-300, GameScene.velY, 0);
		crash();
		tapOver(240, 385);
		assertEquals("Menu", Main.sceneName);
	}

	@Test
	public void pauseFreezesTheRaceUntilResumedAndItsMenuButtonLeaves() {
		tap(PLAY);
		tap(PAUSE);
		float y = Main.camera.getCenterY();
		idle(0.5f);
		assertEquals(y, Main.camera.getCenterY(), 0);
		assertFalse(Main.sLoop.isPlaying());
		assertTrue(bannerShown());
		tap(RESUME);
		assertTrue(Main.sLoop.isPlaying());
		// Back toggles the pause both ways during a race, and the pause button does the same
		// below.
		back();
		assertFalse(Main.sLoop.isPlaying());
		back();
		assertTrue(Main.sLoop.isPlaying());
		idle(0.2f);
		assertNotEquals(y, Main.camera.getCenterY(), 1);
		tap(PAUSE);
		tap(PAUSE);
		assertTrue(Main.sLoop.isPlaying());
		back();
		tap(PAUSE_MENU);
		assertEquals("Menu", Main.sceneName);
	}

	@Test
	public void leavingPausesTheLoopAndReturningPlaysItOnlyInARace() {
		tap(PLAY);
		controller.pause();
		assertFalse(Main.sLoop.isPlaying());
		controller.resume();
		assertTrue(Main.sLoop.isPlaying());
		back();
		tap(PAUSE_MENU);
		// In the menu, returning to the app must not start the race loop.
		controller.pause();
		controller.resume();
		assertFalse(Main.sLoop.isPlaying());
	}

	@Test
	public void publicCallsKeptForCallers() {
		assertArrayEquals(new long[] { 100, 100, 100 }, Duration.get(100, 3));
		BitmapTextureAtlas atlas = new BitmapTextureAtlas(16, 16, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		SceneManager.loadTexture(atlas);
		assertTrue(main.getEngine().getTextureManager().hasTextureBeenLoaded(atlas));
		SceneManager.unloadTexture(atlas);
		assertFalse(main.getEngine().getTextureManager().hasTextureBeenLoaded(atlas));

		Rectangle entity = new Rectangle(0, 0, 1, 1);
		// Velocity times time would put y at 1.5 after 0.15 s and at 2.1 after 0.21 s; this
		// handler is expected to give 1 and 2.
		MyPhysicsHandler physics = new MyPhysicsHandler(entity, 10);
		physics.setVelocityY(10);
		physics.onUpdate(0.15f);
		assertEquals(1, entity.getY(), 1e-4);
		physics.onUpdate(0.06f);
		assertEquals(2, entity.getY(), 1e-4);

		tap(PLAY);
		// Called directly, these hold the race still just as the pause button does, and leave the
		// banner hidden.
		Main.hideAdmobBanner();
		GameScene.justPause();
		float y = Main.camera.getCenterY();
		idle(0.5f);
		assertEquals(y, Main.camera.getCenterY(), 0);
		assertFalse(bannerShown());
	}

	@Test
	public void aRaceLeftThroughThePauseMenuStartsUnpaused() {
		tap(PLAY);
		tap(PAUSE);
		tap(PAUSE_MENU);
		tap(PLAY);
		// Back pauses a running race but resumes a paused one. A stopped loop and a frozen camera
		// therefore show that the new race began unpaused.
		back();
		assertFalse(Main.sLoop.isPlaying());
		float y = Main.camera.getCenterY();
		idle(0.5f);
		assertEquals(y, Main.camera.getCenterY(), 0);
	}

	@Test
	public void recycledCarsTakeTheLevelsGapsAndDriftFromLevelThree() throws Exception {
		tap(PLAY);
		// A score of 60 is used to reach the levels from which some recycled cars drift sideways.
		setScore(60);
		idle(0.1f);
		Player player = new Player();
		int drifting = 0;
		for (int i = 0; i < 40; i++) {
			Enemy last = GameScene.lastEnemy, car = new Enemy(Main.camera.getCenterY() + 500, false, player);
			// onUpdate(0) runs the car's handlers without advancing time, before the gap is
			// measured.
			car.getEnemy().onUpdate(0);
			// The space between the last car's top and the new car's bottom; ±0.01 px absorbs
			// float error at 60 and 100.
			float gap = last.getY() - car.getY() - car.getEnemy().getHeight();
			assertTrue(gap + " outside 60..100", gap > 59.99f && gap < 100.01f);
			float x = car.getEnemy().getX();
			car.getEnemy().onUpdate(0.1f);
			if (car.getEnemy().getX() != x) drifting++;
		}
		// Some but not all of the 40 cars drift, so drift is decided car by car.
		assertTrue(drifting > 0 && drifting < 40);
		// At either edge a car turns back onto the road
		Enemy car = GameScene.lastEnemy;
		// Placed at each edge in turn, a car must move back toward the middle within 0.1 s.
		car.getEnemy().setPosition(70, car.getY());
		car.getEnemy().onUpdate(0.1f);
		assertTrue(car.getEnemy().getX() > 70);
		car.getEnemy().setPosition(400, car.getY());
		car.getEnemy().onUpdate(0.1f);
		assertTrue(car.getEnemy().getX() < 400);
	}
}

/*
 * Sets up every test the same way. It resets the statics the game keeps, builds the activity
 * through create, start, postCreate, resume and visible with an accelerometer added between create
 * and start, and then idles the main looper until the scene name reads Menu. The helpers feed
 * input the way the engine expects it: touches are scaled from camera units to view pixels, and
 * each input is followed by a short idle so that the frame work it queued runs. All time passes
 * through idle(), which advances Robolectric's paused main looper and SystemClock together.
 */
package com.brilelor.carracinggame;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.os.Looper;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;

import java.time.Duration;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowSensor;
import org.robolectric.shadows.SensorEventBuilder;

/**
 * Launches Main as Android does and plays it as a player would: touches on the render view in
 * camera coordinates (480 x 800), Back, the accelerometer, and time on the main looper.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class GameTestCase {
	/**
	 * Kept so a test can drive further lifecycle steps, such as pause and resume, after launch.
	 */
	protected ActivityController<Main> controller;
	protected Main main;
	/** Simulated milliseconds from launch until the menu opened. */
	protected long menuMillis;

	@Before
	public void launch() throws InterruptedException {
		// The game keeps its state in statics, which outlive a test
		Main.soundOn = true;
		// Cleared so the wait below cannot stop on the Menu that an earlier test left behind.
		Main.sceneName = null;
		// A leftover tilt from an earlier test would otherwise steer the first race.
		Main.accX = 0;
		// Taken before the activity is built, so menuMillis also counts the time spent in create
		// and the lifecycle calls.
		long start = SystemClock.uptimeMillis();
		controller = Robolectric.buildActivity(Main.class).create();
		main = controller.get();
		// The sensor must exist before the remaining lifecycle calls, and tilt() later looks it up
		// with getDefaultSensor; without it that lookup finds no accelerometer.
		shadowOf(sensors()).addSensor(ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER));
		controller.start().postCreate(null).resume().visible();
		// At most 500 rounds of 0.1 s, which is 50 s of simulated time, each with a 5 ms real
		// sleep; the assert below fails if the menu never opened.
		for (int i = 0; i < 500 && Main.sceneName != "Menu"; i++) {
			idle(0.1f);
			Thread.sleep(5);
		}
		assertEquals("Menu", Main.sceneName);
		menuMillis = SystemClock.uptimeMillis() - start;
	}

	protected void idle(float seconds) {
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis((long) (seconds * 1000)));
	}

	protected void touch(int action, float x, float y) {
		View view = main.findViewById(R.id.xmllayoutexample_rendersurfaceview);
		long now = SystemClock.uptimeMillis();
		// For a view 960 px wide, x = 240 becomes 240 * 960 / 480 = 480 px, and the engine divides
		// it back to 240 by the same ratio.
		MotionEvent event = MotionEvent.obtain(now, now, action, x * view.getWidth() / 480, y * view.getHeight() / 800, 0);
		view.dispatchTouchEvent(event);
		event.recycle();
		// 20 ms covers at least one 16 ms engine frame, so work queued by the touch has run before
		// the next step.
		idle(0.02f);
	}

	protected void tap(float x, float y) {
		touch(MotionEvent.ACTION_DOWN, x, y);
		touch(MotionEvent.ACTION_UP, x, y);
	}

	protected void back() {
		main.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		main.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
		idle(0.02f);
	}

	private SensorManager sensors() {
		return (SensorManager) main.getSystemService(Context.SENSOR_SERVICE);
	}

	protected void tilt(float x) {
		shadowOf(sensors()).sendSensorEventToListeners(SensorEventBuilder.newBuilder()
				.setSensor(sensors().getDefaultSensor(Sensor.TYPE_ACCELEROMETER))
				.setValues(new float[] { x, 0, 9.8f }).build());
	}
}

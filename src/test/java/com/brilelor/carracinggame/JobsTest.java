package com.brilelor.carracinggame;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.view.View;

import org.junit.Test;

public class JobsTest extends GameTestCase {

	@Test
	public void startLoadsEverythingAndOpensTheMenuAfterTheSplash() {
		assertTrue(menuMillis >= 1500);
		assertEquals(220, Main.btnPlayRegion.getWidth());
		assertEquals(170, Main.enemy5Region.getHeight());
		assertNotNull(Main.textFont);
		assertNotNull(Main.sBlast);
		assertFalse(Main.sLoop.isPlaying());
		assertEquals(View.VISIBLE, main.findViewById(R.id.adView).getVisibility());
	}
}

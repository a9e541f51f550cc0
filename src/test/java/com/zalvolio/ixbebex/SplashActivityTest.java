/*
 * Robolectric tests of the launch path. SplashActivity stores the display size in
 * iradtechUtility's static fields during setup, waits three seconds on the main looper, then opens
 * the disclaimer or, once the "isDisclaimerAccpted" preference is true, the main screen, and
 * finishes itself.
 */
package com.zalvolio.ixbebex;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.preference.PreferenceManager;

import com.ixbebex.info.DisclaimerActivity;
import com.ixbebex.utility.iradtechUtility;
import com.torrifen.ixbebex.R;
import com.torrifen.ixbebex.Screens;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SplashActivityTest {

	@Test
	public void storesScreenSizeAndOpensDisclaimerAfterThreeSecondsOnFirstRun() {
		// The fields are static and outlive a test, so they are zeroed first; the asserts then
		// show that setup wrote them.
		iradtechUtility.mScreenWidth = 0;
		iradtechUtility.mScreenHeight = 0;
		SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
		assertEquals(splash.getResources().getDisplayMetrics().widthPixels, iradtechUtility.mScreenWidth);
		assertEquals(splash.getResources().getDisplayMetrics().heightPixels, iradtechUtility.mScreenHeight);

		// After 2900 ms nothing has started; the next 100 ms reach 3000 ms, and the start happens
		// then.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2900));
		assertNull(shadowOf(splash).getNextStartedActivity());
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
		Screens.follow(splash, DisclaimerActivity.class);
		assertTrue(splash.isFinishing());
	}

	@Test
	public void acceptingTheDisclaimerOpensMainScreenAndLaterLaunchesSkipIt() {
		DisclaimerActivity disclaimer = Screens.follow(Screens.launch(), DisclaimerActivity.class).get();
		Screens.click(disclaimer, R.id.acceptbutton_disclaimer);
		assertTrue(PreferenceManager.getDefaultSharedPreferences(disclaimer)
				.getBoolean("isDisclaimerAccpted", false));
		// peekNextStartedActivity leaves the intent queued, so follow can still take it
		// afterwards.
		Intent main = shadowOf(disclaimer).peekNextStartedActivity();
		assertTrue((main.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP) != 0);
		Screens.follow(disclaimer, MainCategoryActivity.class);
		assertTrue(disclaimer.isFinishing());

		// The preference saved by the accept button makes this second launch skip the disclaimer.
		Screens.follow(Screens.launch(), MainCategoryActivity.class);
	}
}

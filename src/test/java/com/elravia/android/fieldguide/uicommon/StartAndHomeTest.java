/*
 * Robolectric tests for the splash screen and the home screen. The splash starts home either from
 * its timer on a background thread or from a tap, so the tests poll with real sleeps. Home shows a
 * EULA dialog until it is accepted, and most checks first accept it, then tap buttons and menu
 * items and read the intents started. The theme toggle test restarts home in the light theme and
 * toggles back afterwards, because the theme mode lives outside any activity.
 */
package com.elravia.android.fieldguide.uicommon;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.view.Menu;
import android.widget.ImageView;

import com.elravia.android.coloradofieldguidedemo.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.fakes.RoboMenu;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class StartAndHomeTest {

	/** Waits for the splash timer thread, as long as it may take and a little more. */
	private static Intent waitForStarted(SplashScreenActivity splash, long millis) throws InterruptedException {
		Intent started = null;
		for (long waited = 0; waited < millis && started == null; waited += 100) {
			Thread.sleep(100);
			started = shadowOf(splash).getNextStartedActivity();
		}
		return started;
	}

	/** Opens home and agrees to the EULA through its dialog. */
	static HomeActivity openHome() {
		return openHome(Robolectric.buildActivity(HomeActivity.class).setup().get());
	}

	private static HomeActivity openHome(HomeActivity home) {
		// Setup leaves the EULA as the latest dialog. The positive button accepts it, and the idle
		// runs what that click posted.
		AlertDialog eula = (AlertDialog) ShadowDialog.getLatestDialog();
		eula.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		return home;
	}

	private static Drawable toggleIcon(HomeActivity home) {
		// A RoboMenu stands in for the action bar, so both the create and prepare callbacks are
		// called by hand before reading the toggle icon.
		Menu menu = new RoboMenu(home);
		home.onCreateOptionsMenu(menu);
		home.onPrepareOptionsMenu(menu);
		return menu.findItem(R.id.menu_toggle).getIcon();
	}

	private static Intent click(HomeActivity home, int id) {
		home.findViewById(id).performClick();
		// Gives null when the click started nothing.
		return shadowOf(home).getNextStartedActivity();
	}

	@Test
	public void splashTimerOpensHome() throws Exception {
		SplashScreenActivity splash = Robolectric.buildActivity(SplashScreenActivity.class).setup().get();
		// Nothing starts at once; home must wait for the timer.
		assertNull(shadowOf(splash).getNextStartedActivity());
		Intent home = waitForStarted(splash, 5000);
		assertEquals(HomeActivity.class.getName(), home.getComponent().getClassName());
		assertTrue(splash.isFinishing());
	}

	@Test
	public void tapOnSplashOpensHomeOnce() throws Exception {
		SplashScreenActivity splash = Robolectric.buildActivity(SplashScreenActivity.class).setup().get();
		splash.findViewById(R.id.splash_image).performClick();
		assertEquals(HomeActivity.class.getName(), shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
		// After a tap has opened home, the timer must not start a second home within 4.5 s.
		assertNull(waitForStarted(splash, 4500));
	}

	@Test
	public void eulaIsAskedUntilAgreedAndCancelClosesHome() {
		HomeActivity declined = Robolectric.buildActivity(HomeActivity.class).setup().get();
		AlertDialog eula = (AlertDialog) ShadowDialog.getLatestDialog();
		assertTrue(eula.isShowing());
		// Declining the EULA closes home.
		eula.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		assertTrue(declined.isFinishing());

		openHome();
		// Accepting stores "eula_1" as true in the default preferences.
		assertTrue(PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).getBoolean("eula_1", false));
		Dialog agreed = ShadowDialog.getLatestDialog();
		Robolectric.buildActivity(HomeActivity.class).setup();
		// The next home builds without a new dialog, since the latest one is still the accepted
		// EULA.
		assertEquals(agreed, ShadowDialog.getLatestDialog());
	}

	@Test
	public void homeButtonsOpenTheirScreens() {
		HomeActivity home = openHome();
		Intent browse = click(home, R.id.home_btn_attribute);
		assertEquals(ItemListActivity.class.getName(), browse.getComponent().getClassName());
		// Browse opens the list screen with ACTION_MAIN.
		assertEquals(Intent.ACTION_MAIN, browse.getAction());
		assertEquals(SearchByCharacteristic.class.getName(), click(home, R.id.home_btn_search).getComponent().getClassName());
		assertEquals(GlossaryHomeActivity.class.getName(), click(home, R.id.home_btn_botanicalhelp).getComponent().getClassName());
		assertEquals(StaticMapActivity.class.getName(), click(home, R.id.btn_glossary_map).getComponent().getClassName());
		assertEquals("file:///android_asset/html/howto_guide.htm", click(home, R.id.home_btn_intro).getStringExtra("DOCUMENT"));
		assertEquals("file:///android_asset/html/about.htm", click(home, R.id.btn_glossary_about).getStringExtra("DOCUMENT"));
		Intent store = click(home, R.id.home_btn_upgrade);
		assertEquals(Intent.ACTION_VIEW, store.getAction());
		assertEquals("market://details?id=com.elravia.android.coloradofieldguide", store.getDataString());
	}

	@Test
	public void homeMenuOpensHomeSearchHelpAndTogglesTheTheme() {
		HomeActivity home = openHome();
		assertTrue(shadowOf(home).clickMenuItem(R.id.menu_home));
		assertEquals(HomeActivity.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
		assertTrue(shadowOf(home).clickMenuItem(R.id.menu_help));
		assertEquals("file:///android_asset/html/howto_guide.htm", shadowOf(home).getNextStartedActivity().getStringExtra("DOCUMENT"));
		assertTrue(shadowOf(home).clickMenuItem(R.id.menu_search));

		// Under the default theme the background is background1 and the toggle icon is the white
		// one.
		assertEquals(R.drawable.background1, shadowOf(((ImageView) home.findViewById(R.id.image_root)).getDrawable()).getCreatedFromResId());
		assertEquals(R.drawable.ic_title_toggle_white,
				shadowOf(toggleIcon(home)).getCreatedFromResId());
		// Toggling the theme finishes home and starts a new one, which is built below.
		shadowOf(home).clickMenuItem(R.id.menu_toggle);
		assertTrue(home.isFinishing());
		Intent again = shadowOf(home).getNextStartedActivity();
		try {
			HomeActivity light = openHome(Robolectric.buildActivity(HomeActivity.class, again).setup().get());
			assertNotSame(home, light);
			assertEquals(R.style.Theme_Flora_Light, (int) shadowOf(light).callGetThemeResId());
			assertEquals(R.drawable.parchment2,
					shadowOf(((ImageView) light.findViewById(R.id.image_root)).getDrawable()).getCreatedFromResId());
			assertEquals(R.drawable.ic_title_toggle_black,
					shadowOf(toggleIcon(light)).getCreatedFromResId());
		} finally {
			// Toggling back in finally restores theme mode 0 for later tests, even if an assert
			// above fails.
			DisplayHelper.toggleTheme(home);
		}
		assertEquals(0, DisplayHelper.getThemeMode());
	}
}

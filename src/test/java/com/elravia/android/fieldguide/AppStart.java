/*
 * Runs the app's start-up under Robolectric and reports what the home screen ends up showing. The
 * launcher activity is not named in the test: it is read from the package manager, so the test
 * follows whatever the manifest declares. The main looper is then idled until the splash starts
 * another activity, which is built from that same intent, and its EULA dialog is accepted. Finally
 * the decor view is printed as a text tree by the recursive print helper, then measured, laid out
 * and drawn into a bitmap that is written as a PNG.
 */
package com.elravia.android.fieldguide;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;

/**
 * Starts the app the way its host does: the manifest's launcher activity, the splash until its
 * timer opens the home screen, the EULA agreed through its own dialog. Prints what the home screen
 * shows and saves a picture of it as target/home.png. Run with: mvn -B test -Dtest=AppStart
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp")
public class AppStart {

	@Test
	public void start() throws Exception {
		// getLaunchIntentForPackage resolves the manifest's MAIN/LAUNCHER entry. Its component
		// holds the class name, which Class.forName loads so that buildActivity can construct that
		// activity with the very same intent.
		Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
				.getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
		Class<? extends Activity> launcher = Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class);
		// setup carries the splash through create, start, post-create, resume and visible, so
		// anything it posts during those callbacks is already queued when the loop below begins.
		Activity splash = Robolectric.buildActivity(launcher, launch).setup().get();
		System.out.println("Launcher: " + launcher.getSimpleName());

		Intent next = null;
		// Polls at most 100 times, about ten seconds of real time. Each pass sleeps, runs the main
		// looper's pending messages and asks whether the splash has started an activity. If none
		// starts, next stays null and the getComponent call below throws.
		for (int i = 0; i < 100 && next == null; i++) {
			Thread.sleep(100);
			shadowOf(Looper.getMainLooper()).idle();
			next = shadowOf(splash).getNextStartedActivity();
		}
		Class<? extends Activity> homeClass = Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class);
		// The started activity is built from the intent the splash sent, so any extras it carries
		// reach the home screen.
		Activity home = Robolectric.buildActivity(homeClass, next).setup().get();
		System.out.println("After the splash timer: " + homeClass.getSimpleName());

		// getLatestDialog returns the dialog shown most recently, taken here to be the EULA that
		// the home screen opened during setup.
		AlertDialog eula = (AlertDialog) ShadowDialog.getLatestDialog();
		System.out.println("EULA: " + shadowOf(eula).getTitle());
		eula.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		// Idling lets the dismissal that follows the button click run before the test checks that
		// the dialog is gone.
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(false, eula.isShowing());

		System.out.println("Home screen shows:");
		print(home.getWindow().getDecorView());

		View root = home.getWindow().getDecorView();
		// Measuring exactly at 720 by 1280 pixels and laying out at that size makes the view tree
		// match the bitmap, whatever size the window had been laid out at before.
		root.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY),
				View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.EXACTLY));
		root.layout(0, 0, 720, 1280);
		Bitmap picture = Bitmap.createBitmap(720, 1280, Bitmap.Config.ARGB_8888);
		root.draw(new Canvas(picture));
		File file = new File("target/home.png");
		FileOutputStream out = new FileOutputStream(file);
		// Quality 100 has no effect for PNG, because PNG is lossless. The relative path resolves
		// against the working directory, and FileOutputStream throws if target does not exist
		// there.
		picture.compress(Bitmap.CompressFormat.PNG, 100, out);
		out.close();
		System.out.println("Picture: " + file.getAbsolutePath());
	}

	private static void print(View view) {
		// A view that is not VISIBLE is skipped along with its whole subtree. TextViews, including
		// Buttons, are printed only when their text is not empty.
		if (view.getVisibility() != View.VISIBLE) {
			return;
		}
		if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
			System.out.println("  [" + view.getClass().getSimpleName() + "] " + ((TextView) view).getText());
		}
		if (view instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
				print(((ViewGroup) view).getChildAt(i));
			}
		}
	}
}

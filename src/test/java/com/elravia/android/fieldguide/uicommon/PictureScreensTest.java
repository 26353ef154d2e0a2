/*
 * Tests the zoomable picture screens and the photo viewers. event builds multi-pointer
 * MotionEvents from flat x,y pairs, values reads the nine entries of a view's image matrix, and
 * checkPicture compares that matrix before and after a pause, a one-finger pan, a two-finger pinch
 * and, on screens without double tap, a single tap. Further tests fix a small screen size to check
 * fit-to-height scaling, check that pausing drops each viewer's drawable, and step the photo
 * viewer through its list of photos.
 */
package com.elravia.android.fieldguide.uicommon;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.elravia.android.coloradofieldguidedemo.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class PictureScreensTest {

	private static MotionEvent event(int action, float... xy) {
		// Coordinates come in x,y pairs, so four floats make two pointers. Pointer ids are 0, 1
		// and so on, in the order the pairs are given.
		int count = xy.length / 2;
		MotionEvent.PointerProperties[] properties = new MotionEvent.PointerProperties[count];
		MotionEvent.PointerCoords[] coords = new MotionEvent.PointerCoords[count];
		for (int i = 0; i < count; i++) {
			properties[i] = new MotionEvent.PointerProperties();
			properties[i].id = i;
			coords[i] = new MotionEvent.PointerCoords();
			coords[i].x = xy[2 * i];
			coords[i].y = xy[2 * i + 1];
		}
		// Down time and event time are both the current uptime, so events built one after another
		// arrive with no time between them, as far as gesture detection can tell.
		long now = SystemClock.uptimeMillis();
		// The trailing arguments are metaState 0, buttonState 0, x and y precision 1, deviceId 0,
		// edgeFlags 0, source 0 and flags 0.
		return MotionEvent.obtain(now, now, action, count, properties, coords, 0, 0, 1, 1, 0, 0, 0, 0);
	}

	private static float[] values(ImageView view) {
		float[] values = new float[9];
		// getValues fills the array in row order: index 0 is the x scale, 2 the x translation, 4
		// the y scale and 5 the y translation.
		view.getImageMatrix().getValues(values);
		return values;
	}

	private static int pointerDown(int index) {
		// The pointer's index is placed in the bits above ACTION_POINTER_INDEX_SHIFT, so
		// pointerDown(1) reports that the second pointer went down.
		return MotionEvent.ACTION_POINTER_DOWN | (index << MotionEvent.ACTION_POINTER_INDEX_SHIFT);
	}

	/** The picture shows; pause and resume keep it; a pan, a pinch and (where offered) a double tap move it. */
	private static void checkPicture(Class<? extends Activity> screen, boolean doubleTap) {
		ActivityController<? extends Activity> controller = Robolectric.buildActivity(screen).setup();
		ImageView image = (ImageView) controller.get().findViewById(R.id.map_image);
		// Each screen's picture is decoded 600 pixels wide. fitted records the matrix the screen
		// set when it loaded.
		assertEquals(600, ((BitmapDrawable) image.getDrawable()).getBitmap().getWidth());
		float[] fitted = values(image);

		controller.pause().resume();
		// After pause and resume the view is looked up again, and its matrix must match the one
		// from the first load within 0.001.
		image = (ImageView) controller.get().findViewById(R.id.map_image);
		assertArrayEquals(fitted, values(image), 0.001f);

		image.dispatchTouchEvent(event(MotionEvent.ACTION_DOWN, 100, 100));
		image.dispatchTouchEvent(event(MotionEvent.ACTION_MOVE, 140, 130));
		image.dispatchTouchEvent(event(MotionEvent.ACTION_UP, 140, 130));
		float[] panned = values(image);
		// A drag from (100,100) to (140,130) must move the translation by exactly 40 and 30, so a
		// pan adds the finger's movement with no scaling.
		assertEquals(fitted[2] + 40, panned[2], 0.001f);
		assertEquals(fitted[5] + 30, panned[5], 0.001f);

		image.dispatchTouchEvent(event(MotionEvent.ACTION_DOWN, 100, 100));
		image.dispatchTouchEvent(event(pointerDown(1), 100, 100, 200, 100));
		// The fingers start 100 apart, at x 100 and 200, and spread to 50 and 250, now 200 apart.
		// That doubles the scale: 2 times the panned scale, or 4 times on the double-tap screens.
		image.dispatchTouchEvent(event(MotionEvent.ACTION_MOVE, 50, 100, 250, 100));
		assertEquals(doubleTap ? 4 * panned[0] : 2 * panned[0], values(image)[0], 0.001f);
		image.dispatchTouchEvent(event(MotionEvent.ACTION_UP, 50, 100));

		// On the screen without double tap, a quick down and up at one point must leave the scale
		// unchanged.
		if (!doubleTap) {
			float before = values(image)[0];
			image.dispatchTouchEvent(event(MotionEvent.ACTION_DOWN, 100, 100));
			image.dispatchTouchEvent(event(MotionEvent.ACTION_UP, 100, 100));
			assertEquals(before, values(image)[0], 0.001f);
		}
	}

	@Test
	public void pictureScreensShowPanAndZoom() {
		// The first down of the pinch in the double-tap screens follows the pan's down at once,
		// so it doubles the scale before the pinch doubles it again.
		checkPicture(FloraBasicsActivity.class, true);
		checkPicture(LeafShapesActivity.class, true);
		checkPicture(GrassAnatomyActivity.class, true);
		checkPicture(StaticMapActivity.class, false);
	}

	@Test
	@Config(qualifiers = "w280dp-h150dp")
	public void aPictureLargerThanTheScreenFitsItsHeight() {
		// 600 by 400 pictures on a 280 by 150 screen
		for (Class<? extends Activity> screen : Arrays.asList(FloraBasicsActivity.class, LeafShapesActivity.class,
				GrassAnatomyActivity.class, StaticMapActivity.class)) {
			// Fitting to height gives a 400 pixel tall picture on a 150 pixel tall screen a scale
			// of 150/400 = 0.375.
			assertEquals(150f / 400, values((ImageView) Robolectric.buildActivity(screen).setup().get().findViewById(R.id.map_image))[0], 0.001f);
		}
		// the photo viewer keeps 82 pixels of the height free, the html picture viewer 32
		assertEquals(68f / 240, values((ImageView) Robolectric.buildActivity(ItemViewImage.class, photo("aquilegia/columbine1.jpg"))
				.setup().get().findViewById(R.id.flora_flower_image))[0], 0.001f);
		assertEquals(118f / 200, values((ImageView) Robolectric.buildActivity(ItemViewHtmlImage.class, new Intent(RuntimeEnvironment.getApplication(),
				ItemViewHtmlImage.class).putExtra("ImageName", "flower_parts.jpg")).setup().get().findViewById(R.id.flora_flower_image))[0], 0.001f);
	}

	private static Intent photo(String name) {
		// The intent describes a single photo: a path list, a caption list of the same length, and
		// position 0.
		return new Intent(RuntimeEnvironment.getApplication(), ItemViewImage.class)
				.putExtra("ImageArray", new ArrayList<String>(Arrays.asList(name)))
				.putExtra("CaptionArray", new ArrayList<String>(Arrays.asList("Flowers"))).putExtra("ImagePosition", 0);
	}

	@Test
	public void pausedScreensLetGoOfTheirRecycledBitmaps() {
		ActivityController<StaticMapActivity> controller = Robolectric.buildActivity(StaticMapActivity.class).setup();
		controller.pause();
		// Once paused, each screen has removed the drawable from its image view, so the recycled
		// bitmap is no longer referenced by the view.
		assertEquals(null, ((ImageView) controller.get().findViewById(R.id.map_image)).getDrawable());
		ActivityController<ItemViewImage> viewer = Robolectric.buildActivity(ItemViewImage.class, photo("aquilegia/columbine1.jpg")).setup();
		viewer.pause();
		assertEquals(null, ((ImageView) viewer.get().findViewById(R.id.flora_flower_image)).getDrawable());
		ActivityController<ItemViewHtmlImage> html = Robolectric.buildActivity(ItemViewHtmlImage.class,
				new Intent(RuntimeEnvironment.getApplication(), ItemViewHtmlImage.class).putExtra("ImageName", "flower_parts.jpg")).setup();
		html.pause();
		assertEquals(null, ((ImageView) html.get().findViewById(R.id.flora_flower_image)).getDrawable());

		// a photo that cannot be opened shows nothing, and the viewer still pauses and resumes
		RuntimeEnvironment.getApplication().getSharedPreferences("FloraAppPrefs", 0).edit()
				.putString("MOUNTEDOBBPATH", RuntimeEnvironment.getApplication().getFilesDir().getPath()).commit();
		// With MOUNTEDOBBPATH pointing at the app's files directory, the named photo cannot be
		// opened. The viewer still sets a BitmapDrawable, but with a null bitmap.
		ActivityController<ItemViewImage> missing = Robolectric.buildActivity(ItemViewImage.class, photo("aquilegia/missing.jpg")).setup();
		assertEquals(null, ((BitmapDrawable) ((ImageView) missing.get().findViewById(R.id.flora_flower_image)).getDrawable()).getBitmap());
		missing.pause().resume();
	}

	@Test
	public void imageViewerShowsThePhotoAndStepsThroughTheList() {
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), ItemViewImage.class)
				.putExtra("ImageArray", new ArrayList<String>(Arrays.asList("aquilegia/columbine1.jpg", "aquilegia/columbine2.jpg")))
				.putExtra("CaptionArray", new ArrayList<String>(Arrays.asList("Flowers", "<b>Leaves</b>")))
				.putExtra("ImagePosition", 1);
		// Started at position 1, the last of two photos, the viewer shows the second one, whose
		// bitmap is 320 wide. It shows that photo's caption without the bold markup and hides the
		// next button.
		ItemViewImage viewer = Robolectric.buildActivity(ItemViewImage.class, intent).setup().get();
		assertEquals(320, ((BitmapDrawable) ((ImageView) viewer.findViewById(R.id.flora_flower_image)).getDrawable())
				.getBitmap().getWidth());
		assertEquals("Leaves", ((TextView) viewer.findViewById(R.id.flora_flower_caption)).getText().toString());
		assertEquals(View.INVISIBLE, viewer.findViewById(R.id.view_button_next1).getVisibility());

		// Next at the end of the list changes nothing and the screen stays. Previous finishes this
		// screen and starts a fresh viewer at position 0, so the photo is not swapped in place.
		viewer.findViewById(R.id.view_button_next1).performClick();
		assertFalse(viewer.isFinishing());
		viewer.findViewById(R.id.view_button_previous1).performClick();
		assertTrue(viewer.isFinishing());
		Intent previous = shadowOf(viewer).getNextStartedActivity();
		assertEquals(0, previous.getIntExtra("ImagePosition", -1));
		ItemViewImage first = Robolectric.buildActivity(ItemViewImage.class, previous).setup().get();
		assertEquals("Flowers", ((TextView) first.findViewById(R.id.flora_flower_caption)).getText().toString());
		// At position 0 the previous button is hidden and next is shown.
		assertEquals(View.INVISIBLE, first.findViewById(R.id.view_button_previous1).getVisibility());
		assertEquals(View.VISIBLE, first.findViewById(R.id.view_button_next1).getVisibility());
	}

	@Test
	public void htmlImageViewerShowsTheNamedPicture() {
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), ItemViewHtmlImage.class)
				.putExtra("ImageName", "flower_parts.jpg");
		// Given only an image name, the viewer shows that asset picture, 300 pixels wide, and
		// hides both step buttons.
		ItemViewHtmlImage viewer = Robolectric.buildActivity(ItemViewHtmlImage.class, intent).setup().get();
		BitmapDrawable drawable = (BitmapDrawable) ((ImageView) viewer.findViewById(R.id.flora_flower_image)).getDrawable();
		assertNotNull(drawable);
		assertEquals(300, drawable.getBitmap().getWidth());
		assertEquals(View.INVISIBLE, viewer.findViewById(R.id.view_button_previous1).getVisibility());
		assertEquals(View.INVISIBLE, viewer.findViewById(R.id.view_button_next1).getVisibility());
	}
}

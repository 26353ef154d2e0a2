/*
 * Robolectric tests for the search-by-characteristic screen, where the category gallery decides
 * which attribute galleries show and each pick updates an "N Found" count. A category is picked
 * first, then rows are tapped one option at a time, and a second tap on the same option clears it.
 * Other tests check that view results passes the chosen filters to the list screen, that reset
 * restarts the screen, and that the instructions dialog and the first-run coach mark open and
 * close. The "is_first" preference is set before each build, because it decides whether the coach
 * mark appears.
 */
package com.elravia.android.fieldguide.uicommon;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.Gallery;
import android.widget.TextView;

import com.elravia.android.coloradofieldguidedemo.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class SearchByCharacteristicTest {

	/**
	 * Rows expected at start and after category 0. The three arrays match the picks made by
	 * categories 0, 3 and 4 below.
	 */
	private static final int[] FLOWER_ROWS = { R.id.gallery_color, R.id.gallery_flowershape, R.id.gallery_fruitseed,
			R.id.gallery_leafshape, R.id.gallery_arrangement, R.id.gallery_texture, R.id.gallery_size,
			R.id.gallery_habitat, R.id.gallery_elevation, R.id.gallery_flowering, R.id.gallery_origin };
	private static final int[] CONIFER_ROWS = { R.id.gallery_coniferconefruit, R.id.gallery_coniferneedle,
			R.id.gallery_conifertreeshrub };
	private static final int[] OTHER_ROWS = { R.id.gallery_texture, R.id.gallery_size, R.id.gallery_habitat,
			R.id.gallery_elevation };

	private SearchByCharacteristic search;

	@Before
	public void open() {
		// Clearing the first-run flag before the build keeps the coach mark from opening over the
		// screen.
		RuntimeEnvironment.getApplication().getSharedPreferences("FloraAppPrefs", Context.MODE_PRIVATE).edit()
				.putBoolean("is_first", false).commit();
		search = Robolectric.buildActivity(SearchByCharacteristic.class).setup().get();
	}

	private int found() {
		// The label reads like "16 Found", and the count is the text before the first space. Any
		// other ending fails the assert, with the label as its message.
		String text = ((TextView) search.findViewById(R.id.search_text_matches)).getText().toString();
		assertTrue(text, text.endsWith(" Found"));
		return Integer.parseInt(text.substring(0, text.indexOf(' ')));
	}

	private void pick(int galleryId, int position) {
		Gallery gallery = (Gallery) search.findViewById(galleryId);
		// Builds the item's view through the adapter and passes the position as the item id, so
		// the gallery's click listener fires without the gallery being laid out.
		View item = gallery.getAdapter().getView(position, null, gallery);
		gallery.performItemClick(item, position, position);
	}

	private List<Integer> visibleRows() {
		List<Integer> rows = new ArrayList<Integer>();
		// Covers every attribute row, including some that no category used here shows, so any row
		// wrongly left visible breaks the equality with the expected list.
		for (int id : new int[] { R.id.gallery_color, R.id.gallery_flowershape, R.id.gallery_fruitseed,
				R.id.gallery_numberpetals, R.id.gallery_leaftype, R.id.gallery_leafshape, R.id.gallery_leafmargin,
				R.id.gallery_arrangement, R.id.gallery_texture, R.id.gallery_size, R.id.gallery_habitat,
				R.id.gallery_elevation, R.id.gallery_flowering, R.id.gallery_origin, R.id.gallery_coniferconefruit,
				R.id.gallery_coniferneedle, R.id.gallery_conifertreeshrub, R.id.gallery_grassauricle,
				R.id.gallery_grasssheathhairy }) {
			if (search.findViewById(id).getVisibility() == View.VISIBLE) {
				rows.add(id);
			}
		}
		return rows;
	}

	private static List<Integer> list(int... ids) {
		List<Integer> rows = new ArrayList<Integer>();
		for (int id : ids) {
			rows.add(id);
		}
		return rows;
	}

	/** In each row some pick narrows the count without emptying it, and a second tap clears it. */
	private void checkRowsNarrow(int category, int[] rows) {
		// The count right after the category pick is the baseline. The asserts then check that the
		// category shows exactly the given rows, in order.
		pick(R.id.gallery_category, category);
		int all = found();
		assertEquals(list(rows), visibleRows());
		for (int row : rows) {
			Gallery gallery = (Gallery) search.findViewById(row);
			boolean narrowed = false;
			// Tries options in turn until one gives a count above 0 and below the baseline. Every
			// option is tapped twice so the count comes back to the baseline before the next try.
			for (int position = 0; position < gallery.getAdapter().getCount() && !narrowed; position++) {
				pick(row, position);
				int count = found();
				assertTrue(count <= all);
				narrowed = count > 0 && count < all;
				pick(row, position);
				assertEquals(all, found());
			}
			assertTrue("row " + search.getResources().getResourceEntryName(row), narrowed);
		}
	}

	@Test
	public void categoriesShowTheirRowsAndEveryPickNarrowsTheCount() {
		// Sixteen organisms match before any pick.
		assertEquals(16, found());
		assertEquals(list(FLOWER_ROWS), visibleRows());
		checkRowsNarrow(0, FLOWER_ROWS);
		// After all row picks are cleared, category 0 alone leaves 6 matches.
		assertEquals(6, found());
		checkRowsNarrow(3, CONIFER_ROWS);
		assertEquals(5, found());
		checkRowsNarrow(4, OTHER_ROWS);
		assertEquals(2, found());
		// Tapping the selected category again clears it: the count returns to 16 and the flower
		// rows come back.
		pick(R.id.gallery_category, 4);
		assertEquals(16, found());
		assertEquals(list(FLOWER_ROWS), visibleRows());
	}

	@Test
	public void viewResultsOpensTheListWithTheChosenFilters() {
		pick(R.id.gallery_category, 3);
		pick(R.id.gallery_coniferneedle, 0);
		// Category 3 with the first needle option leaves a single organism.
		assertEquals(1, found());
		assertEquals("Needles in 2s or 3s", ((TextView) search.findViewById(R.id.select_coniferneedle)).getText().toString());
		search.findViewById(R.id.search_button_view).performClick();
		Intent results = shadowOf(search).getNextStartedActivity();
		assertEquals(ItemListActivity.class.getName(), results.getComponent().getClassName());
		// Filters travel as resource ids written as decimal strings, not as the resources' text.
		assertEquals(String.valueOf(R.string.cat5_code), results.getStringExtra("CategoryID"));
		assertEquals(String.valueOf(R.string.coniferneedleneed23_code), results.getStringExtra("ConiferNeedle"));
		ItemListActivity list = Robolectric.buildActivity(ItemListActivity.class, results).setup().get();
		// The list built from the intent shows the same single match the count reported.
		assertEquals(1, list.getListAdapter().getCount());
	}

	@Test
	public void resetStartsTheScreenAfresh() {
		pick(R.id.gallery_category, 0);
		search.findViewById(R.id.search_button_reset).performClick();
		// Reset finishes this instance and starts a new one. Building from that intent shows a
		// count back at 16 with no filters.
		assertTrue(search.isFinishing());
		Intent again = shadowOf(search).getNextStartedActivity();
		assertEquals(SearchByCharacteristic.class.getName(), again.getComponent().getClassName());
		search = Robolectric.buildActivity(SearchByCharacteristic.class, again).setup().get();
		assertEquals(16, found());
	}

	@Test
	public void instructionsDialogOpensAndCloses() {
		search.findViewById(R.id.searchbychar_instructionsbutton).performClick();
		Dialog dialog = ShadowDialog.getLatestDialog();
		assertTrue(dialog.isShowing());
		assertEquals(search.getString(R.string.searchbychar_longinstructions2),
				((TextView) dialog.findViewById(R.id.instructions_textview2)).getText().toString());
		dialog.findViewById(R.id.search_button_done).performClick();
		assertFalse(dialog.isShowing());
	}

	@Test
	public void coachMarkShowsOnTheFirstRunOnly() {
		// Sets the first-run flag again, so the next build shows the coach mark.
		RuntimeEnvironment.getApplication().getSharedPreferences("FloraAppPrefs", Context.MODE_PRIVATE).edit()
				.putBoolean("is_first", true).commit();
		search = Robolectric.buildActivity(SearchByCharacteristic.class).setup().get();
		Dialog coachMark = ShadowDialog.getLatestDialog();
		assertNotNull(coachMark.findViewById(R.id.coach_mark_master_view));
		// The dismissal is posted, so the looper must idle before the dialog stops showing.
		coachMark.findViewById(R.id.coach_mark_master_view).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		assertFalse(coachMark.isShowing());
		Robolectric.buildActivity(SearchByCharacteristic.class).setup();
		// No new dialog appears on the second build, so the first run cleared the flag.
		assertEquals(coachMark, ShadowDialog.getLatestDialog());
	}
}

/*
 * Drives the organism list screen and the screens it links to under Robolectric. Each list is
 * built through setup, then the main looper is idled so that posted work has run before the result
 * count, the rows or the started intents are read. Rows are rendered by asking the adapter for a
 * fresh view. Taps go through the ListView so that the activity's own item-click handling starts
 * the profile intent, which the shadow records. The shared preferences file FloraAppPrefs carries
 * the sort choice and the favourites between screens. One test uses ShadowCloseGuard to check that
 * each screen closes the cursors it opens.
 */
package com.elravia.android.fieldguide.uicommon;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.SearchManager;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;

import com.elravia.android.coloradofieldguidedemo.R;
import com.elravia.android.fieldguide.constants.FieldGuideData;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowCloseGuard;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class BrowseListTest {

	private static Intent intent(String action) {
		// The list is opened with an explicit component and a given action, because it is started
		// with MAIN, SEARCH and VIEW in these tests.
		return new Intent(RuntimeEnvironment.getApplication(), ItemListActivity.class).setAction(action);
	}

	private static ItemListActivity open(Intent intent) {
		ItemListActivity list = Robolectric.buildActivity(ItemListActivity.class, intent).setup().get();
		// Idling after setup runs what the activity posted to the main looper while it was being
		// created, so the screen is settled when it is read.
		shadowOf(Looper.getMainLooper()).idle();
		return list;
	}

	private static String results(ItemListActivity list) {
		// The count is read from the text of the instructions view, such as "16 results" or "1
		// result".
		return ((TextView) list.findViewById(R.id.search_instructions)).getText().toString();
	}

	private static String row(ItemListActivity list, int position) {
		// A new row view is built with no view to recycle, so its text reflects the adapter's data
		// at that position and not whatever the ListView happens to have laid out.
		return ((TextView) list.getListAdapter().getView(position, null, list.getListView()).findViewById(R.id.label))
				.getText().toString();
	}

	/** Taps a row and returns the profile intent it starts. */
	private static Intent tapRow(ItemListActivity list, int position) {
		ListView listView = list.getListView();
		// performItemClick passes a position and the adapter's id for that row, the same values a
		// real tap hands to the item-click listener. getNextStartedActivity returns null if
		// nothing was started.
		listView.performItemClick(list.getListAdapter().getView(position, null, listView), position,
				list.getListAdapter().getItemId(position));
		return shadowOf(list).getNextStartedActivity();
	}

	@Test
	public void listShowsAllOrganismsAndARowOpensItsProfileWithTheListsIds() {
		ItemListActivity list = open(intent(Intent.ACTION_MAIN));
		assertEquals(16, list.getListAdapter().getCount());
		assertEquals("16 results", results(list));
		assertEquals("Arnica, Heartleaf", row(list, 0));
		Intent profile = tapRow(list, 1);
		assertEquals(ItemProfileActivity.class.getName(), profile.getComponent().getClassName());
		// The profile receives the tapped row's id, its position and, under IntArray, the ids of
		// every row in list order. The ids are compared as Numbers so that Integer and Long
		// entries compare alike.
		assertEquals(list.getListAdapter().getItemId(1), profile.getLongExtra("_id", -1));
		assertEquals(1, profile.getIntExtra("POSITION", -1));
		List ids = (List) profile.getSerializableExtra("IntArray");
		assertEquals(16, ids.size());
		assertEquals((long) list.getListAdapter().getItemId(15), ((Number) ids.get(15)).longValue());
	}

	@Test
	public void spinnerSortsTheListAndTheChoiceIsStored() {
		ItemListActivity list = open(intent(Intent.ACTION_MAIN));
		Spinner spinner = (Spinner) list.findViewById(R.id.spinner_sort);
		// Position 1 of the sort spinner orders the list by scientific name. The choice is stored
		// under ORDERBY, and a list built afterwards reads it back and opens with the spinner on
		// the same position.
		spinner.setSelection(1);
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals("ScientificName", list.getSharedPreferences("FloraAppPrefs", Context.MODE_PRIVATE).getString("ORDERBY", ""));
		assertEquals("Acer glabrum", row(list, 0));
		assertEquals("Thermopsis montana", row(list, 15));

		ItemListActivity reopened = open(intent(Intent.ACTION_MAIN));
		assertEquals(1, ((Spinner) reopened.findViewById(R.id.spinner_sort)).getSelectedItemPosition());
		assertEquals("Acer glabrum", row(reopened, 0));
	}

	@Test
	public void filtersFromTheSearchScreenNarrowTheList() {
		// Filter extras use the same resource-id strings as the database filters. A row tapped in
		// a filtered list passes these same extras on to the profile.
		Intent conifersInForest = intent(Intent.ACTION_MAIN)
				.putExtra("CategoryID", String.valueOf(R.string.cat5_code))
				.putExtra("Habitat", String.valueOf(R.string.forest_code));
		ItemListActivity list = open(conifersInForest);
		assertEquals("3 results", results(list));
		Intent profile = tapRow(list, 0);
		assertEquals(String.valueOf(R.string.cat5_code), profile.getStringExtra("CategoryID"));
		assertEquals(String.valueOf(R.string.forest_code), profile.getStringExtra("Habitat"));

		// A single match is reported in the singular, "1 result".
		assertEquals("1 result", results(open(intent(Intent.ACTION_MAIN).putExtra("Native", String.valueOf(R.string.invasiveplant_code)))));
	}

	@Test
	public void textSearchListsTheMatchesInListOrder() {
		// The sort order is stored before the search opens, so the matches come back by scientific
		// name.
		RuntimeEnvironment.getApplication().getSharedPreferences("FloraAppPrefs", Context.MODE_PRIVATE).edit()
				.putString("ORDERBY", "ScientificName").commit();
		ItemListActivity list = open(intent(Intent.ACTION_SEARCH).putExtra(SearchManager.QUERY, "pine"));
		assertEquals("3 results", results(list));
		assertEquals(Arrays.asList("Pinus flexilis", "Pinus ponderosa", "Pseudotsuga menziesii"),
				Arrays.asList(row(list, 0), row(list, 1), row(list, 2)));
		// the profile steps through the plants in the order they are listed, not the provider's
		ArrayList ids = (ArrayList) tapRow(list, 0).getSerializableExtra("IntArray");
		// The ids follow the rows as shown: 13, 10, 12.
		assertEquals(Arrays.asList(13L, 10L, 12L), Arrays.asList(((Number) ids.get(0)).longValue(),
				((Number) ids.get(1)).longValue(), ((Number) ids.get(2)).longValue()));
	}

	/** Taps a view of the shown list and lets the list lay out again. */
	private static void tap(ItemListActivity list, int id) {
		list.findViewById(id).performClick();
		shadowOf(Looper.getMainLooper()).idle();
	}

	@Test
	public void favoritesListTheStoredOnesAndResetClearsThem() {
		SharedPreferences prefs = RuntimeEnvironment.getApplication().getSharedPreferences("FloraAppPrefs", Context.MODE_PRIVATE);
		// Favourites are stored as a comma-separated list of ids, so "1,2" gives two rows. The
		// favourites panel starts hidden, and pressing browse hides it again.
		prefs.edit().putString("Favorite", "1,2").commit();
		ItemListActivity list = open(intent(Intent.ACTION_MAIN));
		assertEquals(View.GONE, list.findViewById(R.id.favorites_panel).getVisibility());
		tap(list, R.id.button_favorite);
		assertEquals("2 results", results(list));
		assertEquals("Arnica, Heartleaf", row(list, 0));

		tap(list, R.id.spinnerResetButton);
		((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals("", prefs.getString("Favorite", null));
		assertEquals("0 results", results(list));

		tap(list, R.id.button_browse);
		assertEquals("16 results", results(list));
		assertEquals("Arnica, Heartleaf", row(list, 0));
		assertEquals(View.GONE, list.findViewById(R.id.favorites_panel).getVisibility());
	}

	/** Reloads each screen once more and closes it: no cursor it opened is left open. */
	@Test
	public void screensCloseTheCursorsTheyOpen() {
		// Clears the close-guard errors left by earlier tests, so that only cursors left open by
		// this test are counted.
		ShadowCloseGuard.reset();
		List<ActivityController<? extends Activity>> screens = Arrays.asList(
				Robolectric.buildActivity(ItemListActivity.class, intent(Intent.ACTION_MAIN)),
				Robolectric.buildActivity(ItemListActivity.class, intent(Intent.ACTION_SEARCH).putExtra(SearchManager.QUERY, "pine")),
				Robolectric.buildActivity(FamilyListActivity.class), Robolectric.buildActivity(GlossaryListActivity.class));
		for (ActivityController<? extends Activity> screen : screens) {
			// Pausing and resuming after setup makes each screen load a second time, so a cursor
			// opened by the first load and dropped by the reload would still be caught at destroy.
			screen.setup().pause().resume();
			shadowOf(Looper.getMainLooper()).idle();
			screen.pause().stop().destroy();
			// Activity.onDestroy closes the managed cursors; Robolectric keeps them in its shadow instead
			for (Cursor managed : shadowOf(screen.get()).getManagedCursors()) {
				managed.close();
			}
		}

		// The profile is opened for id 2 and its action bar tabs 1 and 2 are selected, with a
		// click on a referenced species in between. The cursors opened by those tabs and that
		// click are therefore covered when the profile is destroyed.
		ActivityController<ItemProfileActivity> profile = Robolectric.buildActivity(ItemProfileActivity.class,
				new Intent(RuntimeEnvironment.getApplication(), ItemProfileActivity.class).putExtra("_id", 2L)).setup();
		profile.get().getActionBar().setSelectedNavigationItem(1);
		shadowOf(Looper.getMainLooper()).idle();
		profile.get().findViewById(R.id.flora_text_referencedspecies2).performClick();
		profile.get().getActionBar().setSelectedNavigationItem(2);
		shadowOf(Looper.getMainLooper()).idle();
		profile.pause().stop().destroy();

		// Close-guard errors about other resources are let through; only a message that mentions
		// Cursor fails the test.
		for (Throwable open : ShadowCloseGuard.getErrors()) {
			assertFalse(open.getMessage(), open.getMessage().contains("Cursor"));
		}
	}

	@Test
	public void suggestionOpensItsProfile() {
		// A VIEW intent whose data is the content URI with an id appended, as a chosen suggestion
		// delivers, makes the list start the profile for that id and finish itself.
		ItemListActivity list = open(intent(Intent.ACTION_VIEW).setData(Uri.parse(FieldGuideData.contentUri + "/8")));
		Intent profile = shadowOf(list).getNextStartedActivity();
		assertEquals(ItemProfileActivity.class.getName(), profile.getComponent().getClassName());
		assertEquals(8L, profile.getLongExtra("_id", -1));
		assertTrue(list.isFinishing());
	}

	@Test
	public void familyRowOpensTheListOfThatFamily() {
		FamilyListActivity families = Robolectric.buildActivity(FamilyListActivity.class).setup().get();
		ListView listView = families.getListView();
		// Row 6 of the family list holds Pinaceae. Clicking it starts the organism list with
		// FamilyName set, which narrows the list to that family's 3 organisms.
		listView.performItemClick(families.getListAdapter().getView(6, null, listView), 6, 6);
		Intent family = shadowOf(families).getNextStartedActivity();
		assertEquals("Pinaceae", family.getStringExtra("FamilyName"));
		ItemListActivity list = open(family);
		assertEquals("3 results", results(list));
	}
}

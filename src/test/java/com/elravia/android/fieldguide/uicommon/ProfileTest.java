/*
 * Robolectric tests drive the organism profile screen through its three action-bar tabs, its next
 * and previous buttons, photo taps, family and species links, info icons and options menu,
 * checking shown text, visibility and the intents it starts. Each profile opens from an intent
 * carrying the organism id, its index in a list of ids and that list. Every helper that acts on
 * the screen idles the main looper afterwards, so work posted by the screen has run before the
 * asserts read its views.
 */
package com.elravia.android.fieldguide.uicommon;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.elravia.android.coloradofieldguidedemo.R;
import com.elravia.android.fieldguide.database.FieldGuideOrganismDbAdapter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class ProfileTest {

	/**
	 * The id list goes in as an ArrayList so it travels as a serializable extra, and position must
	 * index the id in that list. For example, profile(2, 1, 1, 2, 3) opens organism 2 at index 1
	 * of [1, 2, 3], so previous leads to 1 and next leads to 3.
	 */
	private static Intent profile(long id, int position, Integer... ids) {
		return new Intent(RuntimeEnvironment.getApplication(), ItemProfileActivity.class).putExtra("_id", id)
				.putExtra("POSITION", position).putExtra("IntArray", new ArrayList<Integer>(Arrays.asList(ids)));
	}

	private static ItemProfileActivity open(Intent intent) {
		// setup() takes the activity through create, start and resume. The idle afterwards runs
		// tasks the screen posted while starting, such as filling its pages.
		ItemProfileActivity profile = Robolectric.buildActivity(ItemProfileActivity.class, intent).setup().get();
		idle();
		return profile;
	}

	private static void idle() {
		// Runs every task now queued on the main looper, so posted UI updates land before the next
		// assert.
		shadowOf(Looper.getMainLooper()).idle();
	}

	private static void tab(ItemProfileActivity profile, int tab) {
		// Tabs are the action bar's navigation items 0 to 2, and each tab's views carry ids ending
		// in 1, 2 or 3.
		profile.getActionBar().setSelectedNavigationItem(tab);
		idle();
	}

	private static void click(Activity activity, int id) {
		activity.findViewById(id).performClick();
		idle();
	}

	private static String text(Activity activity, int id) {
		return ((TextView) activity.findViewById(id)).getText().toString();
	}

	/**
	 * INVISIBLE and GONE both count as hidden.
	 */
	private static boolean shown(Activity activity, int id) {
		return activity.findViewById(id).getVisibility() == View.VISIBLE;
	}

	/**
	 * Reads the most recent dialog and expects an AlertDialog; any other dialog type makes the
	 * cast throw.
	 */
	private static String dialogTitle() {
		return shadowOf((AlertDialog) ShadowDialog.getLatestDialog()).getTitle().toString();
	}

	@Test
	public void tabsShowTheOrganismAndStepThroughTheListInStep() {
		ItemProfileActivity profile = open(profile(2, 1, 1, 2, 3));
		assertEquals("Heartleaf Arnica", text(profile, R.id.flora_text_commonname1));
		assertEquals("Asteraceae (Aster Family)", text(profile, R.id.flora_text_family1));
		assertEquals("Flower heads", text(profile, R.id.flora_flower_imagecaption1));
		tab(profile, 1);
		assertEquals("Bright yellow daisy heads over pairs of heart-shaped leaves.", text(profile, R.id.flora_text_description));
		assertEquals("May to July", text(profile, R.id.flora_text_flowering));
		tab(profile, 2);
		assertEquals("Spreads by underground stems and can carpet the forest floor.", text(profile, R.id.flora_text_tidbits));
		assertEquals("Use", text(profile, R.id.flora_text_moreinfo_title));

		// The next button on tab 3 moves to id 3, the last in the list, so that button then hides.
		click(profile, R.id.view_button_next3);
		assertEquals("Scarlet Gilia", text(profile, R.id.flora_text_commonname3));
		assertTrue(!shown(profile, R.id.view_button_next3));
		// Every tab follows the same current organism, so tab 1 now shows the organism reached
		// from tab 3.
		tab(profile, 0);
		assertEquals("Scarlet Gilia", text(profile, R.id.flora_text_commonname1));
		click(profile, R.id.view_button_previous1);
		assertEquals("Heartleaf Arnica", text(profile, R.id.flora_text_commonname1));
		tab(profile, 1);
		assertEquals("Heartleaf Arnica", text(profile, R.id.flora_text_commonname2));
		// From Heartleaf Arnica at index 1, previous goes to index 0, which is id 1.
		click(profile, R.id.view_button_previous2);
		assertEquals("Colorado Blue Columbine", text(profile, R.id.flora_text_commonname2));
		tab(profile, 2);
		assertEquals("Colorado Blue Columbine", text(profile, R.id.flora_text_commonname3));
		// The activity's own id and position track the stepping: it ends on id 1 at index 0.
		assertEquals(1L, profile.getItemId());
		assertEquals(0, profile.getPosition());
	}

	@Test
	public void photoOpensTheViewerAndTheRangeMapLegendFollowsABonapCaption() {
		ItemProfileActivity profile = open(profile(1, 0, 1));
		assertTrue(shown(profile, R.id.range_map_legend));
		click(profile, R.id.flora_flower_image2);
		// getNextStartedActivity takes the oldest intent started and not yet read, so each check
		// reads the intent from the click just before it.
		Intent viewer = shadowOf(profile).getNextStartedActivity();
		assertEquals(ItemViewImage.class.getName(), viewer.getComponent().getClassName());
		// The second image was tapped, so the viewer opens at index 1 and receives the full image
		// and caption lists.
		assertEquals(1, viewer.getIntExtra("ImagePosition", -1));
		List images = (List) viewer.getSerializableExtra("ImageArray");
		assertEquals("aquilegia/columbine2.jpg", images.get(1));
		assertEquals("rangemaplegend/range_map_key_redone600.jpg", images.get(3));
		assertEquals("Leaves", ((List) viewer.getSerializableExtra("CaptionArray")).get(1));

		// Organism 2 opens with no range map legend, while organism 1 above shows one.
		ItemProfileActivity arnica = open(profile(2, 0, 2));
		assertTrue(!shown(arnica, R.id.range_map_legend));
	}

	@Test
	public void pagesMarkedVisibleBeforeTheyAreAttachedWaitForTheirResume() {
		// Page fragments here belong to no activity. The loop has no asserts, so it passes as long
		// as marking each page visible before it is attached does not throw.
		ItemPagerAdapter pager = new ItemPagerAdapter(null, 2, 0);
		for (int page = 0; page < pager.getCount(); page++) {
			pager.getItem(page).setUserVisibleHint(true);
		}
	}

	@Test
	public void aPhotoOnlyInTheExpansionFileAsAPngShowsInTheProfileAndTheViewer() throws Exception {
		Context app = RuntimeEnvironment.getApplication();
		// Builds a fake mounted expansion folder and puts a JPEG asset there under a .png name, so
		// the photo exists only outside the assets.
		File obb = new File(app.getFilesDir(), "obb");
		new File(obb, "images/arnica").mkdirs();
		Files.copy(app.getAssets().open("images/arnica/arnica1.jpg"), new File(obb, "images/arnica/arnica3.png").toPath());
		// The preference must point at the folder before the profile opens, because the screen
		// looks up photos by that path.
		app.getSharedPreferences("FloraAppPrefs", 0).edit().putString("MOUNTEDOBBPATH", obb.getPath()).commit();
		// Opening and closing the adapter creates fieldguide.db, so the raw insert below has a
		// table to write to.
		new FieldGuideOrganismDbAdapter(app).open().close();
		SQLiteDatabase database = SQLiteDatabase.openDatabase(app.getDatabasePath("fieldguide.db").getPath(), null,
				SQLiteDatabase.OPEN_READWRITE);
		// Adds a third image row for organism 2. The row's name, "Arnica3", differs in case from
		// the file and carries no extension, so the screen has to match it to arnica3.png in the
		// folder.
		database.execSQL("INSERT INTO OrganismImages (OrganismID, ImageName, Caption) VALUES (?, ?, ?)",
				new Object[] { 2, "Arnica3", "Seeds" });
		database.close();

		ItemProfileActivity profile = open(profile(2, 0, 2));
		// the caption shows only when its photo loaded
		assertEquals("Seeds", text(profile, R.id.flora_flower_imagecaption3));
		click(profile, R.id.flora_flower_image3);
		ItemViewImage viewer = Robolectric.buildActivity(ItemViewImage.class, shadowOf(profile).getNextStartedActivity()).setup().get();
		// The viewer built from the started intent has to decode the same copied file into a
		// bitmap.
		assertEquals(320, ((BitmapDrawable) ((ImageView) viewer.findViewById(R.id.flora_flower_image)).getDrawable()).getBitmap().getWidth());
	}

	@Test
	public void familyAndReferencedSpeciesLinksOpenTheirScreens() {
		ItemProfileActivity profile = open(profile(2, 1, 1, 2, 3));
		tab(profile, 1);
		click(profile, R.id.flora_text_family2);
		Intent family = shadowOf(profile).getNextStartedActivity();
		assertEquals(FamilyListActivity.class.getName(), family.getComponent().getClassName());
		// The family extra holds only the name, without the parenthesised text shown on screen.
		assertEquals("Asteraceae", family.getStringExtra("FamilyName"));

		assertEquals("Canada Thistle", text(profile, R.id.flora_text_referencedspecies2));
		click(profile, R.id.flora_text_referencedspecies2);
		Intent referenced = shadowOf(profile).getNextStartedActivity();
		assertEquals(ItemProfileActivity.class.getName(), referenced.getComponent().getClassName());
		// A referenced species opens a fresh profile whose id list holds just that species.
		assertEquals(4L, referenced.getLongExtra("_id", -1));
		assertEquals(Arrays.asList(4), referenced.getSerializableExtra("IntArray"));
		// open() builds a separate activity, so this profile keeps its state for the next steps.
		assertEquals("Canada Thistle", text(open(referenced), R.id.flora_text_commonname1));

		// this page keeps its own list: next still goes on to Scarlet Gilia
		click(profile, R.id.view_button_next2);
		assertEquals("Scarlet Gilia", text(profile, R.id.flora_text_commonname2));
		assertEquals("Many-flowered Gilia", text(profile, R.id.flora_text_referencedspecies1));
		// Scarlet Gilia has a first referenced species but no second, so the second link hides.
		assertTrue(!shown(profile, R.id.flora_text_referencedspecies2));
	}

	@Test
	public void iconsOpenTheirInfoDialogs() {
		ItemProfileActivity profile = open(profile(1, 0, 1));
		tab(profile, 1);
		click(profile, R.id.flora_distinct_image);
		// The distinct-plant icon titles its dialog with a string resource, while the later icons
		// build their titles from the organism's values.
		assertEquals(profile.getString(R.string.distinctplant), dialogTitle());

		tab(profile, 2);
		click(profile, R.id.flora_native_image);
		assertEquals("Origin: Native", dialogTitle());
		click(profile, R.id.flora_elevation_image);
		assertEquals("Elevation: Montane to Subalpine", dialogTitle());
		// The trait icon is the second child of its row.
		ViewGroup traits = (ViewGroup) profile.findViewById(R.id.linearlayout_searchchar1);
		traits.getChildAt(1).performClick();
		assertEquals("Category: Wildflowers", dialogTitle());
		// The conifer row stays hidden for this wildflower and shows only for organism 10 below.
		assertTrue(!shown(profile, R.id.linearlayout_conifer1));

		ItemProfileActivity pine = open(profile(10, 0, 10));
		tab(pine, 2);
		ViewGroup conifer = (ViewGroup) pine.findViewById(R.id.linearlayout_conifer1);
		assertTrue(conifer.getVisibility() == View.VISIBLE);
		conifer.getChildAt(1).performClick();
		assertEquals("Cone or Fruit: Woody Cone", dialogTitle());
	}

	@Test
	public void profileMenuOpensHomeSearchAndAbout() {
		ItemProfileActivity profile = open(profile(1, 0, 1));
		// clickMenuItem returns true only when the activity handles the item.
		assertTrue(shadowOf(profile).clickMenuItem(R.id.menu_home));
		assertEquals(HomeActivity.class.getName(), shadowOf(profile).getNextStartedActivity().getComponent().getClassName());
		assertTrue(shadowOf(profile).clickMenuItem(R.id.menu_help));
		assertEquals("file:///android_asset/html/about.htm", shadowOf(profile).getNextStartedActivity().getStringExtra("DOCUMENT"));
		// Search is checked only for being handled, not for what it starts.
		assertTrue(shadowOf(profile).clickMenuItem(R.id.menu_search));
	}
}

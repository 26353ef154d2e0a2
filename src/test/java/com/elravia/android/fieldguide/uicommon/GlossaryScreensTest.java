/*
 * Checks the glossary side of the app: the screen or document started by each home button, the
 * glossary term list with its alphabetical section index, the family list's species counts and
 * highlighting, and the HTML viewer loading asset pages. Each screen is built with setup and
 * inspected through its views and Robolectric shadows. A click is judged by the intent the
 * activity records as started, without opening the next screen.
 */
package com.elravia.android.fieldguide.uicommon;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.webkit.WebView;
import android.widget.ListAdapter;
import android.widget.SectionIndexer;
import android.widget.TextView;

import com.elravia.android.coloradofieldguidedemo.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class GlossaryScreensTest {

	private static Intent clickAndGetStarted(Activity activity, int buttonId) {
		// performClick runs the listener synchronously, so the started intent is already recorded
		// when the shadow is asked. getNextStartedActivity removes the entry it returns, so each
		// button is judged only by its own intent, and one that starts nothing yields null.
		activity.findViewById(buttonId).performClick();
		return shadowOf(activity).getNextStartedActivity();
	}

	@Test
	public void glossaryHomeButtonsOpenTheirScreens() {
		GlossaryHomeActivity home = Robolectric.buildActivity(GlossaryHomeActivity.class).setup().get();
		assertEquals(FloraBasicsActivity.class.getName(),
				clickAndGetStarted(home, R.id.btn_glossary_flowerbasics).getComponent().getClassName());
		assertEquals(LeafShapesActivity.class.getName(),
				clickAndGetStarted(home, R.id.btn_glossary_leafshapes).getComponent().getClassName());
		assertEquals(GrassAnatomyActivity.class.getName(),
				clickAndGetStarted(home, R.id.btn_glossary_grassanatomy).getComponent().getClassName());
		assertEquals(FamilyListActivity.class.getName(),
				clickAndGetStarted(home, R.id.btn_glossary_families).getComponent().getClassName());
		assertEquals(GlossaryListActivity.class.getName(),
				clickAndGetStarted(home, R.id.btn_glossary_glossary).getComponent().getClassName());
		// Buttons for documents pass an asset URL in the DOCUMENT extra. Resources is also checked
		// to name HtmlDocumentActivity as its component.
		assertEquals("file:///android_asset/html/biogeography.htm",
				clickAndGetStarted(home, R.id.btn_glossary_wasatchbio).getStringExtra("DOCUMENT"));
		assertEquals("file:///android_asset/html/basics.htm",
				clickAndGetStarted(home, R.id.btn_glossary_basics).getStringExtra("DOCUMENT"));
		Intent resources = clickAndGetStarted(home, R.id.btn_glossary_resources);
		assertEquals(HtmlDocumentActivity.class.getName(), resources.getComponent().getClassName());
		assertEquals("file:///android_asset/html/resources.htm", resources.getStringExtra("DOCUMENT"));
	}

	@Test
	public void glossaryListShowsEveryTermInOrderWithSections() {
		GlossaryListActivity list = Robolectric.buildActivity(GlossaryListActivity.class).setup().get();
		ListAdapter adapter = list.getListAdapter();
		assertEquals(12, adapter.getCount());
		View row = adapter.getView(3, null, list.getListView());
		assertEquals("bract", ((TextView) row.findViewById(R.id.label)).getText().toString());
		// The term's second text line is fixed at an opaque, near-black colour.
		assertEquals(0xFF1A1A1A, ((TextView) row.findViewById(R.id.label2)).getCurrentTextColor());
		SectionIndexer sections = (SectionIndexer) adapter;
		// "C" is section 3 of " ABC...": Catkin is the fifth term
		assertEquals(4, sections.getPositionForSection(3));
		// The last term, at position 11, lies in section 23. On the " ABC..." list, with the space
		// at index 0, that is the letter W.
		assertEquals(23, sections.getSectionForPosition(11));
	}

	@Test
	public void familyListCountsSpeciesAndHighlightsTheGivenFamily() {
		// FamilyName names the family whose row is highlighted. Positions 6 and 9 of this list
		// hold Pinaceae and Rosaceae.
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), FamilyListActivity.class)
				.putExtra("FamilyName", "Pinaceae");
		FamilyListActivity list = Robolectric.buildActivity(FamilyListActivity.class, intent).setup().get();
		ListAdapter adapter = list.getListAdapter();
		assertEquals(12, adapter.getCount());
		View pines = adapter.getView(6, null, list.getListView());
		// Each row shows the scientific name, the common name in parentheses and then the species
		// count. A family with no organisms still gets a row, reading 0 species.
		assertEquals("Pinaceae (Pine Family) -- 3 species",
				((TextView) pines.findViewById(R.id.label)).getText().toString());
		View roses = adapter.getView(9, null, list.getListView());
		assertEquals("Rosaceae (Rose Family) -- 0 species",
				((TextView) roses.findViewById(R.id.label)).getText().toString());
		int highlight = ((ColorDrawable) pines.getBackground()).getColor();
		// The named family's row gets a background of 0x999bbb59, which is partly transparent with
		// alpha 0x99. Other rows carry a different colour.
		assertEquals(0x999bbb59, highlight);
		assertNotEquals(highlight, ((ColorDrawable) roses.getBackground()).getColor());
		// the rows sit on parchment in either theme, so their text stays dark
		assertEquals(0xFF1A1A1A, ((TextView) pines.findViewById(R.id.label)).getCurrentTextColor());
	}

	@Test
	public void htmlViewerLoadsTheDocumentItIsGiven() throws Exception {
		for (String name : new String[] { "about", "howto_guide", "basics", "biogeography", "resources" }) {
			// Each page is loaded from the URL given in DOCUMENT. The shadow WebView only records
			// that URL, so opening the asset afterwards checks that the file exists.
			String url = "file:///android_asset/html/" + name + ".htm";
			Intent intent = new Intent(RuntimeEnvironment.getApplication(), HtmlDocumentActivity.class)
					.putExtra("DOCUMENT", url);
			HtmlDocumentActivity viewer = Robolectric.buildActivity(HtmlDocumentActivity.class, intent).setup().get();
			WebView webView = (WebView) viewer.findViewById(R.id.any_html);
			assertEquals(url, shadowOf(webView).getLastLoadedUrl());
			viewer.getAssets().open("html/" + name + ".htm").close();
		}
		// GlossaryActivity is given no extra; it chooses the glossary page itself, which is
		// checked by the end of the URL.
		GlossaryActivity glossary = Robolectric.buildActivity(GlossaryActivity.class).setup().get();
		assertTrue(shadowOf((WebView) glossary.findViewById(R.id.any_html)).getLastLoadedUrl().endsWith("html/glossary.htm"));
		glossary.getAssets().open("html/glossary.htm").close();
	}
}

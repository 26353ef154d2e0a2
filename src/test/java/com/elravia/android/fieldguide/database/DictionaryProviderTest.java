/*
 * Queries the app's search content provider through the application's ContentResolver. It covers
 * the plain text search, which returns organism ids, the null result when nothing matches, and the
 * search suggestion path, whose rows carry a display name and an id for the intent they launch.
 */
package com.elravia.android.fieldguide.database;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.app.SearchManager;
import android.content.ContentResolver;
import android.database.Cursor;
import android.net.Uri;

import com.elravia.android.fieldguide.constants.FieldGuideData;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class DictionaryProviderTest {

	private final ContentResolver resolver = RuntimeEnvironment.getApplication().getContentResolver();

	@Test
	public void textSearchReturnsMatchingIdsFromTheFirstRow() {
		// The search text travels as the first selection argument. getInt is read before any move,
		// so the provider must hand the cursor back already on its first row.
		Cursor cursor = resolver.query(FieldGuideData.contentUri, null, null, new String[] { "juniper" }, null);
		assertEquals(2, cursor.getCount());
		assertEquals(11, cursor.getInt(0));
		cursor.moveToNext();
		assertEquals(14, cursor.getInt(0));
		// family names match too
		assertEquals(3, resolver.query(FieldGuideData.contentUri, null, null, new String[] { "Aster" }, null).getCount());
	}

	@Test
	public void textThatMatchesNothingGivesNull() {
		assertNull(resolver.query(FieldGuideData.contentUri, null, null, new String[] { "orchid" }, null));
	}

	@Test
	public void suggestionsCarryNamesAndTheOrganismId() {
		Uri uri = Uri.parse("content://" + FieldGuideData.providerAuthority + "/" + SearchManager.SUGGEST_URI_PATH_QUERY);
		// The suggestion id column is read as a string, so organism 8 comes back as the text "8".
		Cursor cursor = resolver.query(uri, null, " ?", new String[] { "aspen" }, null);
		assertEquals(1, cursor.getCount());
		assertEquals("Quaking Aspen", cursor.getString(cursor.getColumnIndexOrThrow(SearchManager.SUGGEST_COLUMN_TEXT_1)));
		assertEquals("8", cursor.getString(cursor.getColumnIndexOrThrow(SearchManager.SUGGEST_COLUMN_INTENT_DATA_ID)));
	}
}

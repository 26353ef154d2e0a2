/*
 * Exercises the organism database adapter against the bundled data, opening it before each test
 * and closing it after. A filter set is a 29-slot string array: slot 0 holds the sort column and
 * every other slot stays empty unless the test sets it. group and groupIds spread that array
 * across the adapter's 29 positional parameters. column reads one named column from every row and
 * then closes the cursor.
 */
package com.elravia.android.fieldguide.database;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.database.Cursor;

import com.elravia.android.coloradofieldguidedemo.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class FieldGuideOrganismDbAdapterTest {

	private FieldGuideOrganismDbAdapter database;

	@Before
	public void open() {
		database = new FieldGuideOrganismDbAdapter(RuntimeEnvironment.getApplication()).open();
	}

	@After
	public void close() {
		database.close();
	}

	/** The filters as the list screen hands them on: string resource ids, "" for none. */
	private static String[] filters(String... pairs) {
		// Arguments are read as index-then-value pairs, so filters("1", x, "16", "Pinaceae") sets
		// slot 1 to x and slot 16 to "Pinaceae". An odd number of arguments makes the last pair
		// read past the end of the array and throw.
		String[] values = new String[29];
		Arrays.fill(values, "");
		values[0] = "ScientificName";
		for (int i = 0; i < pairs.length; i += 2) {
			values[Integer.parseInt(pairs[i])] = pairs[i + 1];
		}
		return values;
	}

	private static String id(int resource) {
		// The value is the decimal text of the resource id itself, not the text of the string it
		// names.
		return String.valueOf(resource);
	}

	private Cursor group(String[] f) {
		// Slot i goes to parameter i, so the array layout must track fetchGroup's parameter order
		// exactly. A shifted index would move a filter onto another trait.
		return database.fetchGroup(f[0], f[1], f[2], f[3], f[4], f[5], f[6], f[7], f[8], f[9], f[10], f[11], f[12],
				f[13], f[14], f[15], f[16], f[17], f[18], f[19], f[20], f[21], f[22], f[23], f[24], f[25], f[26], f[27], f[28]);
	}

	private Cursor groupIds(String[] f) {
		return database.fetchGroupIds(f[0], f[1], f[2], f[3], f[4], f[5], f[6], f[7], f[8], f[9], f[10], f[11], f[12],
				f[13], f[14], f[15], f[16], f[17], f[18], f[19], f[20], f[21], f[22], f[23], f[24], f[25], f[26], f[27], f[28]);
	}

	private static List<String> column(Cursor cursor, String name) {
		List<String> values = new ArrayList<String>();
		// column moves to the first row itself, so it does not depend on where the cursor was
		// returned. It also closes the cursor, so callers must not use that cursor again.
		for (cursor.moveToFirst(); !cursor.isAfterLast(); cursor.moveToNext()) {
			values.add(cursor.getString(cursor.getColumnIndexOrThrow(name)));
		}
		cursor.close();
		return values;
	}

	@Test
	public void listFiltersByCategoryColourMonthAndFamily() {
		// With every trait slot empty, all 16 organisms are returned.
		assertEquals(16, column(group(filters()), "_id").size());
		assertEquals(Arrays.asList("Juniperus communis", "Juniperus scopulorum", "Pinus flexilis", "Pinus ponderosa",
				"Pseudotsuga menziesii"), column(group(filters("1", id(R.string.cat5_code))), "ScientificName"));
		assertEquals(Arrays.asList("Arnica cordifolia", "Taraxacum officinale", "Thermopsis montana"),
				column(group(filters("2", id(R.string.color2_code))), "ScientificName"));
		// March falls only inside the dandelion's season (3 to 10)
		assertEquals(Arrays.asList("Taraxacum officinale"),
				column(group(filters("14", id(R.string.march_code))), "ScientificName"));
		assertEquals(Arrays.asList("Pinus flexilis", "Pinus ponderosa", "Pseudotsuga menziesii"),
				column(group(filters("16", "Pinaceae")), "ScientificName"));
	}

	@Test
	public void severalCodesOfOneTraitMatchAny() {
		// Several codes for one trait share a single slot, separated by commas. A row that matches
		// any of them is kept: here, berries or samaras.
		String both = id(R.string.berry_code) + "," + id(R.string.samara_code);
		assertEquals(Arrays.asList("Acer glabrum", "Juniperus communis", "Juniperus scopulorum", "Ribes cereum"),
				column(group(filters("4", both)), "ScientificName"));
	}

	@Test
	public void featureFiltersChooseTheImageColourColumn() {
		// A flower shape alone matches the colour against FlowerColor, a fruit alone against FruitColor
		String[] shapeAndColour = filters("3", id(R.string.longstalk_code), "2", id(R.string.color4_code));
		assertEquals(Arrays.asList("Ribes cereum"), column(group(shapeAndColour), "ScientificName"));
		String[] fruitAndColour = filters("4", id(R.string.berry_code), "2", id(R.string.color4_code));
		assertEquals(0, group(fruitAndColour).getCount());
		// Changing only the colour, to code 7, brings back the two junipers. So the empty result
		// above came from the colour check, not from the berry filter.
		String[] fruitAndBlue = filters("4", id(R.string.berry_code), "2", id(R.string.color7_code));
		assertEquals(Arrays.asList("Juniperus communis", "Juniperus scopulorum"),
				column(group(fruitAndBlue), "ScientificName"));
	}

	@Test
	public void searchCountIdsFollowTheListAndMatchCommonFamilyName() {
		String[] trees = filters("1", id(R.string.cat4_code), "12", id(R.string.stream_code));
		assertEquals(column(group(trees), "_id"), column(groupIds(trees), "_id"));
		// groupIds matches the family slot against the common family name. "Pine" gives ids 13, 10
		// and 12 in list order, while "Pinaceae", which fetchGroup accepts, gives nothing here.
		assertEquals(Arrays.asList("13", "10", "12"), column(groupIds(filters("16", "Pine")), "_id"));
		assertEquals(0, groupIds(filters("16", "Pinaceae")).getCount());
	}

	@Test
	public void glossaryIsSortedWithoutRegardToCase() {
		List<String> terms = column(database.fetchGlossary(), "Term");
		assertEquals(12, terms.size());
		// Case is ignored when sorting, so the lower-case "bract" falls between "Awn" and "Catkin"
		// instead of after every capitalised term.
		assertEquals(Arrays.asList("Achene", "Alternate", "Awn", "bract", "Catkin"), terms.subList(0, 5));
	}

	@Test
	public void familiesCountTheirOrganisms() {
		Cursor families = database.fetchFamilies();
		List<String> counts = new ArrayList<String>();
		// The cursor is read from where it was returned, with no moveToFirst, so fetchFamilies
		// must hand it back on its first row. A family with no organisms still has a row with
		// count 0.
		for (; !families.isAfterLast(); families.moveToNext()) {
			counts.add(families.getString(1) + "=" + families.getInt(families.getColumnIndexOrThrow("FamilyCount")));
		}
		families.close();
		assertEquals(12, counts.size());
		assertTrue(counts.contains("Asteraceae=3"));
		assertTrue(counts.contains("Pinaceae=3"));
		assertTrue(counts.contains("Rosaceae=0"));
	}

	@Test
	public void itemAndItsImagesInDisplayOrder() {
		Cursor item = database.fetchItem(1);
		// fetchItem returns every column of the row, 44 of them. An unknown id gives an empty
		// cursor, not null, as id 99 shows below.
		assertEquals(44, item.getColumnCount());
		assertEquals("Aquilegia coerulea", item.getString(item.getColumnIndexOrThrow("ScientificName")));
		item.close();
		assertEquals(Arrays.asList("Columbine1", "Columbine2", "Columbine3"),
				column(database.fetchImages(1), "ImageName"));
		assertTrue(database.itemExists(15));
		assertFalse(database.itemExists(99));
		assertEquals(0, database.fetchItem(99).getCount());
	}

	@Test
	public void listOfGivenIdsIsSorted() {
		// The ids are given out of order as raw Integers, and the rows come back sorted by the
		// named column. That is why id 13 (Pinus flexilis) follows id 2 (Arnica cordifolia).
		ArrayList ids = new ArrayList();
		ids.add(13);
		ids.add(2);
		assertEquals(Arrays.asList("Arnica cordifolia", "Pinus flexilis"),
				column(database.fetchGroupBasedOnIds("ScientificName", ids), "ScientificName"));
	}
}

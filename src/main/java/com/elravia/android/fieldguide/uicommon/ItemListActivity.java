/*
 * Lists organisms from the field guide database: filtered by attribute strings from the launching
 * intent, limited to stored favorites, or narrowed to search results. onCreate builds the views
 * and reads the saved sort column and the filters. onResume then chooses a path from the intent
 * action: MAIN and PICK call reloadList, SEARCH calls search, and VIEW jumps straight to one
 * profile and finishes. Each list build opens the database adapter, takes a cursor, wraps it in a
 * FloraCursorAdapter, records the row ids in list order in intArray and closes the adapter.
 * Tapping a row opens ItemProfileActivity with the id, position, id list and filters.
 */
package com.elravia.android.fieldguide.uicommon;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.app.SearchManager;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RadioGroup;
import android.widget.Spinner;
import android.widget.TextView;

import com.elravia.android.coloradofieldguidedemo.R;
import com.elravia.android.fieldguide.constants.FieldGuideData;
import com.elravia.android.fieldguide.database.FieldGuideOrganismDbAdapter;

import java.util.ArrayList;

/**
 * Activity used to display the list of organisms.
 */
public class ItemListActivity extends BaseListActivity implements View.OnClickListener, RadioGroup.OnCheckedChangeListener {

	boolean initialized;
	private FieldGuideOrganismDbAdapter database;
	/**
	 * First visible row, saved in onPause and restored in onResume when it is still in range.
	 */
	private int listPosition;

	/**
	 * loadExtras resets this and every filter field below to "" and then fills them from matching
	 * intent extras. reloadList passes them to fetchGroup, and onListItemClick forwards them to
	 * the profile.
	 */
	private String categoryId;
	private String flowerShape; // flower shape
	private String fruitSeed; // fruit type

	private String numberPetals; // number of petals
	private String leafType; // leaf type
	private String leafShape; // leaf shape
	private String leafMargin; // leaf margin
	private String leafArrangement; // leaf arrangement
	private String leafStemTexture; // leaf stem texture
	private String size; // size
	private String habitat; // habitat
	private String elevation; // elevation range
	private String month; // months
	private String nativeStatus; // native status
	private String familyName; // family name
	private String thumbnailColor;

	private String grassPlantAppearance;
	private String grassSeedhead;
	private String grassAuricle;
	private String grassSheathMargin;
	private String grassSheathMarginHair;
	private String grassLigule;
	private String grassAwn;
	private String grassBladeWidth;
	private String grassBladeTexture;

	private String coniferConeFruit;
	private String coniferNeedle;
	private String coniferTreeShrub;

	/**
	 * Row ids in the order the list shows them, rebuilt by each list build. Index i holds the id
	 * at list position i, and the profile screen receives the list as IntArray.
	 */
	private ArrayList intArray;

	/**
	 * Sort column name from the ORDERBY preference. It is passed to every fetch and to the
	 * adapter.
	 */
	String orderBy;

	/**
	 * Favorite preference string, read again on each favorites reload and passed unchanged to
	 * fetchThumbnails.
	 */
	private String favoriteId;
	/**
	 * Set by the Browse/Favorites radio group; decides which query reloadList runs.
	 */
	private boolean showFavorites;
	private View favoritesPanel;
	private Cursor cursor;
	/**
	 * Holds every cursor given to the list adapter. Nothing is ever removed, so each list build
	 * adds one entry, and onDestroy closes them all.
	 */
	private ArrayList<Cursor> shownCursors = new ArrayList<Cursor>();
	private Button resetButton;

	private TextView searchInstructions;
	
	/**
	 * Builds the list for a search query. The content provider at FieldGuideData.contentUri gets
	 * the query as its only selection argument. The ids it returns are then looked up in the
	 * database and shown sorted by orderBy.
	 */
	private void search(String query) {
		// get a cursor for species keys
		Cursor idCursor = managedQuery(FieldGuideData.contentUri, null, null, new String[]{query}, null);

		// we want to make an array list of integer id's from the cursors
		if (idCursor != null) {
			
			// The count is shown before any rows are read: 1 gives "1 result", and 0 or any larger
			// count uses the plural.
			int count = idCursor.getCount();
			
			if (count == 1)
				searchInstructions.setText("" + count + " result");
			else
				searchInstructions.setText("" + count + " results");
			
			intArray = new ArrayList();
			for (int i = 0; i < idCursor.getCount(); i++) {
				int id = idCursor.getInt(0); // id is column 0
				intArray.add(id);

				// The cursor moves only while it is not on the last row, so it never goes past the
				// end; the loop runs getCount times.
				if (!idCursor.isLast()) idCursor.moveToNext();
			}

			// open the database and get a cursor
			database = new FieldGuideOrganismDbAdapter(ItemListActivity.this);
	        database.open();
	        
			// fetchGroupBasedOnIds returns the rows for these ids, sorted by orderBy.
			Cursor c = database.fetchGroupBasedOnIds(orderBy, intArray);
			startManagingCursor(c);		

			// The profile steps through the list as shown, so the ids follow the sorted cursor.
			intArray = new ArrayList();
			// Example: the provider returns ids 42, 7 and 19, and sorting shows 7, 19, 42.
			// intArray becomes [7, 19, 42], so tapping position 1 passes id 19 along with a
			// matching list.
			for (c.moveToFirst(); !c.isAfterLast(); c.moveToNext()) {
				intArray.add(c.getInt(0));
			}
	
			// set the adapter using this cursor
			// at this point the database has to be open
			FloraCursorAdapter descApt;
			descApt = new FloraCursorAdapter(ItemListActivity.this, c, orderBy);
			setListAdapter(descApt);
			// The fast scroller may still read any list shown before, so every cursor stays open
			// until the screen closes.
			shownCursors.add(c);
			
			// Managing stops once the adapter holds the cursor, so stopping and restarting the
			// activity no longer deactivates or requeries it. Its closing is left to shownCursors
			// and onDestroy.
			if (c != null) stopManagingCursor(c);

			
			// close the database
			database.close();
			database = null;
		}		
	}
	
	/**
	 * Resets intArray to null and every filter to "" before reading the extras, so a key missing
	 * from this intent leaves an empty filter rather than an earlier value. Each key is read only
	 * when it is present in the bundle.
	 */
	private void loadExtras() {

		intArray = null;
		categoryId = "";
		thumbnailColor = "";
		flowerShape = "";
		fruitSeed = "";

		numberPetals = "";
		leafType = "";
		leafShape = "";
		leafMargin = "";
		leafArrangement = "";
		leafStemTexture = "";
		size = "";
		habitat = "";
		elevation = "";
		month = "";
		nativeStatus = "";
		familyName = "";

		grassPlantAppearance = "";
		grassSeedhead = "";
		grassAuricle = "";
		grassSheathMargin = "";
		grassSheathMarginHair = "";
		grassLigule = "";
		grassAwn = "";
		grassBladeWidth = "";
		grassBladeTexture = "";

		coniferConeFruit = "";
		coniferNeedle = "";
		coniferTreeShrub = "";

		Bundle extras = getIntent().getExtras();
		if (extras != null) {

			if (extras.get("CategoryID") != null)
				categoryId = extras.getString("CategoryID");
			if (extras.get("ThumbnailColor") != null)
				thumbnailColor = extras.getString("ThumbnailColor");
			if (extras.get("FlowerShape") != null)
				flowerShape = extras.getString("FlowerShape");
			if (extras.get("FruitSeed") != null)
				fruitSeed = extras.getString("FruitSeed");

			if (extras.get("NumberPetals") != null)
				numberPetals = extras.getString("NumberPetals");
			if (extras.get("LeafType") != null)
				leafType = extras.getString("LeafType");
			if (extras.get("LeafShape") != null)
				leafShape = extras.getString("LeafShape");
			if (extras.get("LeafMargin") != null)
				leafMargin = extras.getString("LeafMargin");
			if (extras.get("LeafArrangement") != null)
				leafArrangement = extras.getString("LeafArrangement");
			if (extras.get("LeafStemTexture") != null)
				leafStemTexture = extras.getString("LeafStemTexture");
			if (extras.get("Size") != null)
				size = extras.getString("Size");
			if (extras.get("Habitat") != null)
				habitat = extras.getString("Habitat");
			if (extras.get("Elevation") != null)
				elevation = extras.getString("Elevation");
			if (extras.get("Month") != null)
				month = extras.getString("Month");
			if (extras.get("Native") != null)
				nativeStatus = extras.getString("Native");
			if (extras.get("FamilyName") != null)
				familyName = extras.getString("FamilyName");

			if (extras.get("GrassPlantAppearance") != null)
				grassPlantAppearance = extras.getString("GrassPlantAppearance");
			if (extras.get("GrassSeedhead") != null)
				grassSeedhead = extras.getString("GrassSeedhead");
			if (extras.get("GrassAuricle") != null)
				grassAuricle = extras.getString("GrassAuricle");
			if (extras.get("GrassSheathMargin") != null)
				grassSheathMargin = extras.getString("GrassSheathMargin");
			if (extras.get("GrassSheathMarginHair") != null)
				grassSheathMarginHair = extras.getString("GrassSheathMarginHair");
			if (extras.get("GrassLigule") != null)
				grassLigule = extras.getString("GrassLigule");
			if (extras.get("GrassAwn") != null)
				grassAwn = extras.getString("GrassAwn");
			if (extras.get("GrassBladeWidth") != null)
				grassBladeWidth = extras.getString("GrassBladeWidth");
			if (extras.get("GrassBladeTexture") != null)
				grassBladeTexture = extras.getString("GrassBladeTexture");

			if (extras.get("ConiferConeFruit") != null)
				coniferConeFruit = extras.getString("ConiferConeFruit");
			if (extras.get("ConiferNeedle") != null)
				coniferNeedle = extras.getString("ConiferNeedle");
			if (extras.get("ConiferTreeShrub") != null)
				coniferTreeShrub = extras.getString("ConiferTreeShrub");
		}
	}

	/**
	 * Rebuilds the list for the current mode and filters. It is called from onResume,
	 * onCheckedChanged and resetFavorites, and other classes in the package can also call it.
	 */
	final void reloadList() {
		// open the database and get a cursor
		database = new FieldGuideOrganismDbAdapter(this);
		database.open();

		// Favorites mode ignores every filter and shows only what the Favorite preference names,
		// which is "" when none is saved. It also shows the favorites panel and its reset button.
		if (showFavorites) {
			SharedPreferences prefs = this.getSharedPreferences("FloraAppPrefs", Context.MODE_PRIVATE);
			favoriteId = prefs.getString("Favorite", "");
			
			cursor = database.fetchThumbnails(orderBy, favoriteId);
			View spinnerResetButton = favoritesPanel.findViewById(R.id.spinnerResetButton);
			spinnerResetButton.setVisibility(View.VISIBLE);
			favoritesPanel.setVisibility(View.VISIBLE);
		}
		else {
			// Browse mode hides the panel and its reset button, skipping both when the layout gave
			// no favorites_panel.
			if (favoritesPanel != null) {
				View spinnerResetButton = favoritesPanel.findViewById(R.id.spinnerResetButton);
				spinnerResetButton.setVisibility(View.GONE);
				favoritesPanel.setVisibility(View.GONE);
			}			
			// Every filter goes to fetchGroup by position after orderBy, so this argument order
			// must match the adapter method's parameter list.
			cursor = database.fetchGroup(orderBy, categoryId, thumbnailColor, flowerShape, fruitSeed, numberPetals, leafType, leafShape, leafMargin,
					leafArrangement, leafStemTexture, size, habitat, elevation, month, nativeStatus, familyName,
					grassPlantAppearance, grassSeedhead, grassAuricle, grassSheathMargin, grassSheathMarginHair, grassLigule, grassAwn,
					grassBladeWidth, grassBladeTexture, coniferConeFruit, coniferNeedle, coniferTreeShrub);
		}
		startManagingCursor(cursor);

		// set the adapter using this cursor
		// at this point the database has to be open
		FloraCursorAdapter descApt = new FloraCursorAdapter(ItemListActivity.this, cursor, orderBy);
		setListAdapter(descApt);
		// The fast scroller may still read any list shown before, so every cursor stays open
		// until the screen closes.
		shownCursors.add(cursor);
		
		descApt.notifyDataSetChanged();
		
		// The count comes from the new cursor and uses the same singular/plural rule as search.
		int count = cursor.getCount();
		
		if (count == 1)
			searchInstructions.setText("" + count + " result");
		else
			searchInstructions.setText("" + count + " results");

		// we want to make an array list of integer id's from the cursor
		intArray = new ArrayList();
		// Same walk as in search: getCount ids read from column 0, without moving past the last
		// row. This cursor is already in list order, so no second pass is needed.
		for (int i = 0; i < cursor.getCount(); i++) {
			int id = cursor.getInt(0);
			intArray.add(id);

			if (!cursor.isLast()) cursor.moveToNext();
		}
		
		// The field is cleared once managing stops; the cursor stays reachable only through the
		// adapter and shownCursors.
		if (cursor != null) {
			stopManagingCursor(cursor);
			cursor = null;
		}
				
		// close the database
		database.close();
		database = null;
		
	}

	/**
	 * Fills the sort spinner from R.array.sort_array and preselects the entry matching orderBy, so
	 * orderBy must be set first. CommonName maps to 0, ScientificName to 1, FamilyName to 2 and
	 * CommonFamilyName to 3. Any other value, such as the default IndexName, selects nothing here
	 * and leaves the spinner on its first entry.
	 */
	private void setupSortSpinner() {
		Spinner spinner = (Spinner)findViewById(R.id.spinner_sort);
		ArrayAdapter<CharSequence> adapter = ArrayAdapter.createFromResource(this, R.array.sort_array, android.R.layout.simple_spinner_item);
		adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		spinner.setAdapter(adapter);
		spinner.setOnItemSelectedListener(new OrderBySelectedListener(this));

		// configure spinner
		if (orderBy.equals("CommonName"))
			spinner.setSelection(0);
		else if (orderBy.equals("ScientificName"))
			spinner.setSelection(1);
		else if (orderBy.equals("FamilyName"))
			spinner.setSelection(2);
		else if (orderBy.equals("CommonFamilyName"))
			spinner.setSelection(3);
	}

	/**
	 * Clears the Favorite preference and rebuilds the list. commit returns after the write, so
	 * reloadList then reads the cleared value.
	 */
	protected void resetFavorites() {
		SharedPreferences prefs = this.getSharedPreferences("FloraAppPrefs", Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = prefs.edit();
		editor.putString("Favorite", "");
		editor.commit();
		
		reloadList();
	}
	
	@Override
	public void onCheckedChanged(RadioGroup group, int checkedId) {
		// Only the two known ids change the mode. Any other id, such as -1 when the group is
		// cleared, keeps the current mode but still reloads.
		if (checkedId == R.id.button_browse) {
			showFavorites = false;
			
		} else if (checkedId == R.id.button_favorite) {
			showFavorites = true; 
		}
		
		reloadList();
	}
		
	@Override
	public void onClick(View view) {
		// Is the view the reset button?
		if (view.equals(resetButton)) {
			// One ItemListConfirmListener serves both dialog buttons; nothing changes until one of
			// them is pressed.
			ItemListConfirmListener listener = new ItemListConfirmListener(this);
			
			 new AlertDialog.Builder(this)
		    .setMessage("Are you sure you want to reset favorites?")
		    .setPositiveButton("Yes", listener)
		    .setNegativeButton("No", listener)
		    .show();
		}
	}

	/**
	 * NewApi is suppressed because setFastScrollAlwaysVisible is guarded by the SDK check below.
	 */
	@SuppressLint("NewApi")
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		initialized = true;
		
		DisplayHelper.applyTheme(this);
		setContentView(R.layout.flora_list);
		
		getListView().setDividerHeight(2);

		ImageView imageView = (ImageView)findViewById(R.id.image_root);
		
		if (DisplayHelper.getThemeMode() == 1) {
			imageView.setImageResource(R.drawable.parchment2);	
		}		
				
		getListView().setFastScrollEnabled(true);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
        	// only available on 3.0 and above
        	getListView().setFastScrollAlwaysVisible(true);
        }

		SharedPreferences prefs = this.getSharedPreferences("FloraAppPrefs", Context.MODE_PRIVATE);
		// IndexName is the default when no sort has been saved.
		orderBy = prefs.getString("ORDERBY", "IndexName");

		searchInstructions = (TextView)findViewById(R.id.search_instructions);

		// Browse and Favorites switch the list; the reset button asks before clearing favorites.
		favoritesPanel = findViewById(R.id.favorites_panel);
		// The reset button is inside the favorites panel, which reloadList shows or hides;
		// searching the whole activity finds it in either state.
		resetButton = (Button)findViewById(R.id.spinnerResetButton);
		resetButton.setOnClickListener(this);
		((RadioGroup)findViewById(R.id.segment_browse_favorites)).setOnCheckedChangeListener(this);
		
		// setupSortSpinner needs the orderBy read above, and loadExtras must finish before
		// onResume runs reloadList or search.
		setupSortSpinner();
		loadExtras();
	}

	/**
	 * If an item from the list is pressed, go to the item profile activity, passing on the
	 * current filters.
	 */
	@Override
	protected void onListItemClick(ListView l, View v, int position, long id) {
		super.onListItemClick(l, v, position, id);
		
		// id is the row id from the adapter's cursor, and position is the list index, which
		// indexes into intArray.
		Intent intent = new Intent(this, ItemProfileActivity.class);
		intent.putExtra("_id", id);
		intent.putExtra("POSITION", position);
		// intArray is null only when no list has been built since loadExtras ran.
		if (intArray != null)
			intent.putExtra("IntArray", intArray);
		// Filters still holding the "" literal assigned in loadExtras are left out of the intent.
		if (categoryId != "")
			intent.putExtra("CategoryID", categoryId);
		if (thumbnailColor != "")
			intent.putExtra("ThumbnailColor", thumbnailColor);
		if (flowerShape != "")
			intent.putExtra("FlowerShape", flowerShape);
		if (fruitSeed != "")
			intent.putExtra("FruitSeed", fruitSeed);
		if (numberPetals != "")
			intent.putExtra("NumberPetals", numberPetals);
		if (leafType != "")
			intent.putExtra("LeafType", leafType);
		if (leafShape != "")
			intent.putExtra("LeafShape", leafShape);
		if (leafMargin != "")
			intent.putExtra("LeafMargin", leafMargin);
		if (leafArrangement != "")
			intent.putExtra("LeafArrangement", leafArrangement);
		if (leafStemTexture != "")
			intent.putExtra("LeafStemTexture", leafStemTexture);
		if (size != "")
			intent.putExtra("Size", size);
		if (habitat != "")
			intent.putExtra("Habitat", habitat);
		if (elevation != "")
			intent.putExtra("Elevation", elevation);
		if (month != "")
			intent.putExtra("Month", month);
		if (nativeStatus != "")
			intent.putExtra("Native", nativeStatus);
		// familyName, read from the FamilyName extra, is passed on under the key CommonFamilyName.
		if (familyName != "")
			intent.putExtra("CommonFamilyName", familyName);

		if (grassPlantAppearance != "")
			intent.putExtra("GrassPlantAppearance", grassPlantAppearance);
		if (grassSeedhead != "")
			intent.putExtra("GrassSeedhead", grassSeedhead);
		if (grassAuricle != "")
			intent.putExtra("GrassAuricle", grassAuricle);
		if (grassSheathMargin != "")
			intent.putExtra("GrassSheathMargin", grassSheathMargin);
		if (grassSheathMarginHair != "")
			intent.putExtra("GrassSheathMarginHair", grassSheathMarginHair);
		if (grassLigule != "")
			intent.putExtra("GrassLigule", grassLigule);
		if (grassAwn != "")
			intent.putExtra("GrassAwn", grassAwn);
		if (grassBladeWidth != "")
			intent.putExtra("GrassBladeWidth", grassBladeWidth);
		if (grassBladeTexture != "")
			intent.putExtra("GrassBladeTexture", grassBladeTexture);

		if (coniferConeFruit != "")
			intent.putExtra("ConiferConeFruit", coniferConeFruit);
		if (coniferNeedle != "")
			intent.putExtra("ConiferNeedle", coniferNeedle);
		if (coniferTreeShrub != "")
			intent.putExtra("ConiferTreeShrub", coniferTreeShrub);

		startActivity(intent);
	}

	@Override
	protected void onPause() {
		super.onPause();
		
		// Remembers the top visible row for onResume, which rebuilds the list.
		listPosition = getListView().getFirstVisiblePosition();
	}

	@Override
	protected void onDestroy() {
		// Closes every cursor handed to an adapter during this screen's life, including the one
		// still on display.
		super.onDestroy();
		// Every list shown closes its cursor with the screen; VIEW never builds one.
		for (Cursor shown : shownCursors)
			shown.close();
	}

	@Override
	protected void onResume() {
		super.onResume();
		// Runs on every resume, not only the first. Returning from a profile therefore rebuilds
		// the list or reruns the search, and adds another cursor to shownCursors.
		Intent intent = getIntent();

		if (Intent.ACTION_MAIN.equals(intent.getAction())) {
			reloadList();
		} else if (Intent.ACTION_PICK.equals(intent.getAction())) {
            // Opens the search UI and still builds the browse list beneath it.
            onSearchRequested();
			reloadList();
		} else if (Intent.ACTION_SEARCH.equals(intent.getAction())) {
			// The query text comes from the SearchManager.QUERY extra of the search intent.
			String query = intent.getStringExtra(SearchManager.QUERY);
			search(query);
			
			InputMethodManager imm = (InputMethodManager) this.getSystemService(Context.INPUT_METHOD_SERVICE);
			// Hides the soft keyboard left open by the search entry; the instructions view
			// supplies the window token.
			imm.hideSoftInputFromWindow(searchInstructions.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
		} else if (Intent.ACTION_VIEW.equals(intent.getAction())) {
			Intent profileIntent = new Intent(this, ItemProfileActivity.class);
			
			Uri uri = intent.getData();
			// The last path segment of the URI must be a decimal id. For a URI ending in /57,
			// lastLong is 57 and the profile gets IntArray [57].
			String lastSegment = uri.getLastPathSegment();
			long lastLong = Long.parseLong(lastSegment);
			
			profileIntent.putExtra("_id", lastLong);
			intArray = new ArrayList();
			intArray.add((int)lastLong);
			profileIntent.putExtra("IntArray", intArray);
			
			startActivity(profileIntent);
			// This screen finishes right after starting the profile, so Back from the profile does
			// not return to this list.
			this.finish();
			
			InputMethodManager imm = (InputMethodManager) this.getSystemService(Context.INPUT_METHOD_SERVICE);
			imm.hideSoftInputFromWindow(searchInstructions.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
		}
		
		// The saved row is restored only when it is past the top and still inside the rebuilt
		// list. For example, a saved 12 is skipped when the new list has 5 rows.
		if (listPosition > 0 && listPosition < this.getListView().getCount())
			this.getListView().setSelection(listPosition);
	}
}

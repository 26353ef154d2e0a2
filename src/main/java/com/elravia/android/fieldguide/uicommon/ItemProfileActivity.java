package com.elravia.android.fieldguide.uicommon;

import android.app.ActionBar;
import android.app.FragmentTransaction;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;

import com.elravia.android.coloradofieldguidedemo.R;

/**
 * The main activity used to display details on an organism.
 */
public class ItemProfileActivity extends FragmentActivity implements ActionBar.TabListener, ImagePageListener, ImageChangeListener, TidbitPageListener {

	private ViewPager viewPager;
	ActionBar actionBar;
	private ItemPagerAdapter pagerAdapter;
	
	private long itemId;
	private int position;
	
	/**
	 * Index order is shared by tab, pager page and the casts in onTabSelected: 0 images, 1
	 * description, 2 tidbits.
	 */
	private String[] tabTitles = new String[3];
	
	/**
	 * Retrieves information passed to the activity.
	 */
	private void readExtras() {
		
		// position falls back to 0 without the extra; itemId keeps its field value, 0 on a new
		// instance.
		position = 0;
		
		Bundle extras = getIntent().getExtras();
		if (extras != null) {
			if (extras.get("_id") != null)
				itemId = extras.getLong("_id");
			if (extras.get("POSITION") != null)
				position = extras.getInt("POSITION");
		}
	}
	
	/**
	 * Opens the home screen upon selection.
	 */
	private void openHome() {
		Intent intent = new Intent(this, HomeActivity.class);
		startActivity(intent);
	}

	/**
	 * Opens the "about" document upon selection.
	 */
	private void openAbout() {
		Intent intent = new Intent(this, HtmlDocumentActivity.class);
		String url = "file:///android_asset/html/about.htm";
		intent.putExtra("DOCUMENT", url);
		startActivity(intent);
	}

	/**
	 * Act upon image changes of a page.
	 */
	@Override
	public void onImagePageChanged(long id, int position) {
		// These callbacks keep itemId and position current, so tab switches and saved state use
		// the latest selection.
		this.itemId = id;
		this.position = position;
	}

	/**
	 * Act upon image changes.
	 */
	@Override
	public void onImageChanged(long id, int position) {
		this.itemId = id;
		this.position = position;
	}

	/**
	 * Act upon tidbit page changes.
	 */
	@Override
	public void onTidbitPageChanged(long id, int position) {
		this.itemId = id;
		this.position = position;
	}

	public long getItemId() {
		return itemId;
	}

	public int getPosition() {
		return position;
	}

	/**
	 * When the activity is created, the current item is restored and the pager and
	 * action bar tabs are set up.
	 */
	@Override
    protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		DisplayHelper.applyTheme(this);
            	
        setContentView(R.layout.item_profile);
        
		readExtras();
		// Saved state wins over the launch extras, so a recreated screen shows the item the user
		// moved to. The values are stored with putInt and putLong, so they come back boxed as
		// Integer and Long.
		if (savedInstanceState != null) {
			if (savedInstanceState.getSerializable("POSITION") != null)
				position = (Integer)savedInstanceState.getSerializable("POSITION");
			if (savedInstanceState.getSerializable("_id") != null)
				itemId = (Long)savedInstanceState.getSerializable("_id");
		}

		viewPager = (ViewPager)findViewById(R.id.pager);
		viewPager.setOffscreenPageLimit(0);

		actionBar = getActionBar();
        // Built after readExtras and the saved-state restore, so the pager starts on the right
        // item.
        pagerAdapter = new ItemPagerAdapter(getSupportFragmentManager(), itemId, position);

        viewPager.setAdapter(pagerAdapter);
        viewPager.setOnPageChangeListener(new ItemProfilePageChangeListener(this));

		actionBar.setHomeButtonEnabled(false);
        actionBar.setNavigationMode(ActionBar.NAVIGATION_MODE_TABS);
        actionBar.setDisplayHomeAsUpEnabled(true);

		// Tab titles
		tabTitles[0] = getResources().getString(R.string.tab_images);
		tabTitles[1] = getResources().getString(R.string.tab_description);
		tabTitles[2] = getResources().getString(R.string.tab_tidbits);

		// Add tabs to action bar
        for (String tabTitle : tabTitles) {
            // Adding the first tab in tab mode selects it and calls onTabSelected. viewPager and
            // pagerAdapter must be set before this loop.
            actionBar.addTab(actionBar.newTab().setText(tabTitle).setTabListener(this));
        }

	}

	/**
	 * Sets up the options menu.
	 */
	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		MenuInflater inflater = getMenuInflater();
	    inflater.inflate(R.menu.options_menu, menu);
	    return true;
	}
	
	/**
	 * If an item is selected from the options menu.
	 */
	@Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Handle item selection
        switch (item.getItemId()) {
        case android.R.id.home:
            // app icon in action bar clicked; close this screen
            finish();
            return true;
        case R.id.menu_home:
        	openHome();
        	return true;
        case R.id.menu_search:
            onSearchRequested();
        	return true;
        case R.id.menu_help:
        	openAbout();
        	return true;
        default:
            return super.onOptionsItemSelected(item);
        }
	}
	
	/**
	 * Saves the current item and position.
	 */
	@Override
	protected void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		// These keys must match the ones read back in onCreate.
		outState.putInt("POSITION", position);
		outState.putLong("_id", itemId);
	}

	@Override
	public void onTabReselected(ActionBar.Tab tab, FragmentTransaction ft) {
		// Do nothing
	}

	/**
	 * When a tab is selected, swipe to the correct fragment.
	 */
	@Override
	public void onTabSelected(ActionBar.Tab tab, FragmentTransaction ft) {
		int pagePosition = tab.getPosition();

		// on tab selected, show respective fragment view
		viewPager.setCurrentItem(pagePosition);

		// The current item and position are pushed into the fragment for the chosen page before it
		// loads.
		if (pagePosition == 0) {
			FragmentItemImages fragmentImages = (FragmentItemImages)pagerAdapter.getItem(0);
			fragmentImages.setSelection(itemId, position);
			fragmentImages.loadSpecies();
		} else if (pagePosition == 1) {
			FragmentItemDescription fragmentDescription = (FragmentItemDescription)pagerAdapter.getItem(1);
			fragmentDescription.setSelection(itemId, position);
			fragmentDescription.loadDetails();
		} else if (pagePosition == 2) {
			FragmentItemTidbits fragmentTidbits = (FragmentItemTidbits)pagerAdapter.getItem(2);
			fragmentTidbits.setSpecies(itemId, position);
			fragmentTidbits.loadTidbits();
		}
	}

	@Override
	public void onTabUnselected(ActionBar.Tab tab, FragmentTransaction ft) {
		// Do nothing
	}
}

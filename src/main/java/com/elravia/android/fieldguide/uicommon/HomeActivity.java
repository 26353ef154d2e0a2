/*
 * Runs the app's start screen. onCreate applies the theme, inflates the home layout, attaches a
 * prebuilt click listener to each of seven buttons, and then runs the EULA check. The options menu
 * opens a new home screen, the search UI, the how-to HTML page or a theme toggle, and
 * onPrepareOptionsMenu refreshes the toggle icon. onPause drops the background image and hides the
 * buttons. onResume sets the background again by theme mode and shows every button that was found.
 */
package com.elravia.android.fieldguide.uicommon;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import com.elravia.android.coloradofieldguidedemo.R;

/**
 * The home activity for the flora app, which allows the user to select browse mode, search, etc.
 */
public class HomeActivity extends Activity {

	ImageView imageRoot;
	Button upgradeButton;
	Button attributeButton;
	Button searchButton;
    Button botanicalHelpButton;
    Button glossaryMapButton;
    Button introButton;
	Button aboutButton;
	
	// Button listeners
	
	private View.OnClickListener upgradeClickListener = new HomeUpgradeClickListener(this);
	/**
	 * Every listener is created with a reference to this activity while the object is being built,
	 * before onCreate runs. None is attached to a button until setContentView has inflated the
	 * layout.
	 */
	private View.OnClickListener attributeClickListener = new OpenItemListListener(this);
	private View.OnClickListener searchClickListener = new OpenSearchListener(this);
	private View.OnClickListener botanicalHelpClickListener = new OpenGlossaryListener(this);
    private View.OnClickListener glossaryMapClickListener = new OpenMapListener(this);
    private View.OnClickListener introClickListener = new OpenHowToListener(this);
	private View.OnClickListener aboutClickListener = new OpenAboutListener(this);
	
	/**
	 * Sets the background image based on the current theme mode (parchment or default).
	 */
	private void applyBackground() {
		// The view is looked up again on each call, so imageRoot is set once onResume has run;
		// onPause depends on that field.
		imageRoot = (ImageView)findViewById(R.id.image_root);

		// Mode 1 picks parchment2, and every other mode value falls back to background1.
		if (DisplayHelper.getThemeMode() == 1) {
			imageRoot.setImageResource(R.drawable.parchment2);
		} else {
			imageRoot.setImageResource(R.drawable.background1);
		}		
	}
	
	/**
	 * If item is selected from the options menu.
	 */
	private void openHome() {
		// Starts HomeActivity again from itself, with no intent flags; the menu_home option leads
		// here.
		Intent intent = new Intent(this, HomeActivity.class);
		startActivity(intent);
	}
	
	private void openHowTo() {
		// HtmlDocumentActivity reads the DOCUMENT extra and loads that asset URL in its WebView,
		// so the key string must match on both sides.
		Intent intent = new Intent(this, HtmlDocumentActivity.class);
		String url = "file:///android_asset/html/howto_guide.htm";
		intent.putExtra("DOCUMENT", url);
		startActivity(intent);
	}

	/**
	 * If item is selected from the options menu.
	 */
	private void toggleTheme() {
		DisplayHelper.toggleTheme(this);
	}

    /**
     * Get PackageInfo object for this app's package.
     *
     * @return A PackageInfo object if found; null if an exception occurred. 
     */
    final PackageInfo getPackageInfo() {
    	PackageInfo pInfo = null;
    	
        try {
			// GET_ACTIVITIES asks the package manager to also fill in the activities array of the
			// returned PackageInfo.
			pInfo = getPackageManager().getPackageInfo(
				getPackageName(), PackageManager.GET_ACTIVITIES);
		} catch (PackageManager.NameNotFoundException e) {
			e.printStackTrace();
		}
        
        return pInfo;
    }

	/**
	 * Sets the view for the activity, and prepares the listeners.
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		DisplayHelper.applyTheme(this);
		
		setContentView(R.layout.home);
		DisplayHelper.setHomeUpEnabled(this, false);
		
		ImageView imageView = (ImageView)findViewById(R.id.image_root);
		
		// Only mode 1 changes the image here. Otherwise the layout's own image stays until
		// applyBackground in onResume sets background1.
		if (DisplayHelper.getThemeMode() == 1) {
			imageView.setImageResource(R.drawable.parchment2);	
		}
		
		// Each button is wired in its own try block. If the layout lacks the id, findViewById
		// yields null, the field stays null, and the NullPointerException from setOnClickListener
		// is swallowed without affecting the other buttons. The null checks in onPause and
		// onResume rely on this.
		try {
			upgradeButton = (Button)this.findViewById(R.id.home_btn_upgrade);
			upgradeButton.setOnClickListener(upgradeClickListener);
		}
		catch (Exception e) {
			
		}

		try {
			attributeButton = (Button)this.findViewById(R.id.home_btn_attribute);
			attributeButton.setOnClickListener(attributeClickListener);
		}
		catch (Exception e) {
			
		}
		
		try {
			searchButton = (Button)this.findViewById(R.id.home_btn_search);
			searchButton.setOnClickListener(searchClickListener);
		}
		catch (Exception e) {
			
		}
		
		try {
			botanicalHelpButton = (Button)this.findViewById(R.id.home_btn_botanicalhelp);
			botanicalHelpButton.setOnClickListener(botanicalHelpClickListener);
		}
		catch (Exception e) {
			
		}
		
		try {
			glossaryMapButton = (Button)this.findViewById(R.id.btn_glossary_map);
			glossaryMapButton.setOnClickListener(glossaryMapClickListener);
		}
		catch (Exception e) {
			
		}

		try {
			introButton = (Button)this.findViewById(R.id.home_btn_intro);
			introButton.setOnClickListener(introClickListener);
		}
		catch (Exception e) {
			
		}

		try {
			aboutButton = (Button)this.findViewById(R.id.btn_glossary_about);
			aboutButton.setOnClickListener(aboutClickListener);
		}
		catch (Exception e) {
			
		}
		
		// The EULA check runs last, once the layout and all listeners are in place.
		EulaChecker eulaChecker = new EulaChecker(this, this);
		eulaChecker.showEulaIfNeeded();
		
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		MenuInflater inflater = getMenuInflater();
	    inflater.inflate(R.menu.options_menu_full, menu);
	    return true;
	}
	
	/**
	 *  If an item is selected from the options menu.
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
            // onSearchRequested is the platform's search entry point; its boolean result, whether
            // search started, is not used here.
            onSearchRequested();
        	return true;
        case R.id.menu_help:
        	openHowTo();
        	return true;
        case R.id.menu_toggle:
        	// Flips the stored theme mode through DisplayHelper; the toggle icon changes the next
        	// time the menu is prepared.
        	toggleTheme();
            return true;
        default:
            return super.onOptionsItemSelected(item);
        }
	}
	
	@Override
	public void onPause() {
		super.onPause();

		// Clears the background while paused. onResume restores it through applyBackground, so
		// this depends on onResume having set imageRoot earlier.
		imageRoot.setImageBitmap(null);
		
		// Buttons that were not found in the layout stay null, so each one is checked before use.
		if (upgradeButton != null)
			upgradeButton.setVisibility(View.INVISIBLE);
		
		if (attributeButton != null)
			attributeButton.setVisibility(View.INVISIBLE);
		
		if (searchButton != null)
			searchButton.setVisibility(View.INVISIBLE);
		
		if (botanicalHelpButton != null)
			botanicalHelpButton.setVisibility(View.INVISIBLE);
		
		if (glossaryMapButton != null)
			glossaryMapButton.setVisibility(View.INVISIBLE);
		
		if (introButton != null)
			introButton.setVisibility(View.INVISIBLE);
		
		if (aboutButton != null)
			aboutButton.setVisibility(View.INVISIBLE);
	}

	@Override
	public boolean onPrepareOptionsMenu(Menu menu) {
		// Runs before each display of the menu, so the toggle icon follows the current theme mode.
		DisplayHelper.updateToggleIcon(menu);
		return true;
	}

	@Override
	public void onResume() {
		super.onResume();

		// Runs on every resume. It undoes the clear done in onPause and picks up a theme that was
		// toggled on another screen.
		applyBackground();
		
		if (upgradeButton != null)
			upgradeButton.setVisibility(View.VISIBLE);
		
		if (attributeButton != null)
			attributeButton.setVisibility(View.VISIBLE);
		
		if (searchButton != null)
			searchButton.setVisibility(View.VISIBLE);
		
		if (botanicalHelpButton != null)
			botanicalHelpButton.setVisibility(View.VISIBLE);
		
		if (glossaryMapButton != null)
			glossaryMapButton.setVisibility(View.VISIBLE);
		
		if (introButton != null)
			introButton.setVisibility(View.VISIBLE);

		if (aboutButton != null)
			aboutButton.setVisibility(View.VISIBLE);		
	}
}

/*
 * Lets the user narrow a database of organisms by tapping pictures in a stack of horizontal
 * galleries, one gallery per characteristic, and shows how many rows match. Each characteristic
 * has a filter string, a selected index, a gallery, a label and a thumbnail, all kept in
 * package-visible fields. Each gallery's adapter and click listener receives this activity.
 * onCreate binds the views, clears filters to "" and indices to -1, wires the galleries and
 * buttons, opens the database, counts matches and shows the flower rows. updateSearchResults sends
 * the filters to one fetchGroupIds query. The show*Filters methods swap the visible rows after
 * clearing selections, and onDestroy closes the database.
 */
package com.elravia.android.fieldguide.uicommon;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.database.Cursor;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.Html;
import android.text.SpannableString;
import android.text.style.UnderlineSpan;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewGroup.MarginLayoutParams;
import android.view.Window;
import android.widget.Button;
import android.widget.Gallery;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import com.elravia.android.coloradofieldguidedemo.R;
import com.elravia.android.fieldguide.database.FieldGuideOrganismDbAdapter;

// Screen for searching organisms by characteristic, i.e. what the organism looks like:
// color, leaf shape, habitat, months it flowers in...


public class SearchByCharacteristic extends BaseActivity {

	/**
	 * Holds one filter value per characteristic. "" is the cleared value set by clearAllFilters
	 * and the clear methods. updateSearchResults passes each of these fields into the count query
	 * whether or not its row is visible. The fields are package-visible, so classes in this
	 * package that hold the activity can read or set them.
	 */
	String categoryFilter;
	String colorFilter;
	String flowerShapeFilter;
	String fruitSeedFilter;
	String numberPetalsFilter;
	String leafTypeFilter;
	String leafShapeFilter;
	String leafMarginFilter;
	String arrangementFilter;
	String textureFilter;
	String sizeFilter;
	String habitatFilter;
	String elevationFilter;
	String monthsFilter;
	String originFilter;
	String coniferConeFruitFilter;
	String coniferNeedleFilter;
	String coniferTreeShrubFilter;
	String grassPlantAppearanceFilter;
	String grassSeedHeadFilter;
	String grassAuricleFilter;
	String grassSheathMarginFilter;
	String grassSheathHairyFilter;
	String grassLiguleFilter;
	String grassAwnFilter;
	String grassBladeWidthFilter;
	String grassBladeTextureFilter;

	/**
	 * Holds the thumbnail for each characteristic. resetGallery empties it and collapses it to
	 * 0×0. scaleImage sizes it from its drawable, so the view must have a drawable before
	 * scaleImage runs on it.
	 */
	ImageView categoryImage;
	ImageView colorImage;
	ImageView flowerShapeImage;
	ImageView fruitSeedImage;
	ImageView numberPetalsImage;
	ImageView leafTypeImage;
	ImageView leafShapeImage;
	ImageView leafMarginImage;
	ImageView arrangementImage;
	ImageView textureImage;
	ImageView sizeImage;
	ImageView habitatImage;
	ImageView elevationImage;
	ImageView monthsImage;
	ImageView originImage;
	ImageView coniferConeFruitImage;
	ImageView coniferNeedleImage;
	ImageView coniferTreeShrubImage;
	ImageView grassPlantAppearanceImage;
	ImageView grassSeedHeadImage;
	ImageView grassAuricleImage;
	ImageView grassSheathMarginImage;
	ImageView grassSheathHairyImage;
	ImageView grassLiguleImage;
	ImageView grassAwnImage;
	ImageView grassBladeWidthImage;
	ImageView grassBladeTextureImage;


	/**
	 * Holds the container row for each characteristic, which the show*Filters methods hide or
	 * reveal. Category has no layout field, so none of those methods toggles a category row.
	 */
	LinearLayout colorLayout;
	LinearLayout flowerShapeLayout;
	LinearLayout fruitSeedLayout;
	LinearLayout numberPetalsLayout;
	LinearLayout leafTypeLayout;
	LinearLayout leafShapeLayout;
	LinearLayout leafMarginLayout;
	LinearLayout arrangementLayout;
	LinearLayout textureLayout;
	LinearLayout sizeLayout;
	LinearLayout habitatLayout;
	LinearLayout elevationLayout;
	LinearLayout monthsLayout;
	LinearLayout originLayout;
	LinearLayout coniferConeFruitLayout;
	LinearLayout coniferNeedleLayout;
	LinearLayout coniferTreeShrubLayout;
	LinearLayout grassPlantAppearanceLayout;
	LinearLayout grassSeedHeadLayout;
	LinearLayout grassAuricleLayout;
	LinearLayout grassSheathMarginLayout;
	LinearLayout grassSheathHairyLayout;
	LinearLayout grassLiguleLayout;
	LinearLayout grassAwnLayout;
	LinearLayout grassBladeWidthLayout;
	LinearLayout grassBladeTextureLayout;


	/**
	 * Holds the horizontal picker for each characteristic. Its setup method, called from onCreate,
	 * gives it spacing, opacity, a negative left margin, an adapter and an item-click listener.
	 */
	Gallery categoryGallery;
	Gallery colorGallery;
	Gallery flowerShapeGallery;
	Gallery fruitSeedGallery;
	Gallery numberPetalsGallery;
	Gallery leafTypeGallery;
	Gallery leafShapeGallery;
	Gallery leafMarginGallery;
	Gallery arrangementGallery;
	Gallery textureGallery;
	Gallery sizeGallery;
	Gallery habitatGallery;
	Gallery elevationGallery;
	Gallery monthsGallery;
	Gallery originGallery;
	Gallery coniferConeFruitGallery;
	Gallery coniferNeedleGallery;
	Gallery coniferTreeShrubGallery;
	Gallery grassPlantAppearanceGallery;
	Gallery grassSeedHeadGallery;
	Gallery grassAuricleGallery;
	Gallery grassSheathMarginGallery;
	Gallery grassSheathHairyGallery;
	Gallery grassLiguleGallery;
	Gallery grassAwnGallery;
	Gallery grassBladeWidthGallery;
	Gallery grassBladeTextureGallery;


	/**
	 * Holds the definition text for each characteristic, which resetGallery clears when it is
	 * passed in. Color, size, months, grass blade width and grass blade texture have no field
	 * here, so their rows show and hide without a definition view.
	 */
	TextView categoryDefinition;
	TextView flowerShapeDefinition;
	TextView fruitSeedDefinition;
	TextView numberPetalsDefinition;
	TextView leafTypeDefinition;
	TextView leafShapeDefinition;
	TextView leafMarginDefinition;
	TextView arrangementDefinition;
	TextView textureDefinition;
	TextView habitatDefinition;
	TextView elevationDefinition;
	TextView originDefinition;
	TextView coniferConeFruitDefinition;
	TextView coniferNeedleDefinition;
	TextView coniferTreeShrubDefinition;
	TextView grassPlantAppearanceDefinition;
	TextView grassSeedHeadDefinition;
	TextView grassAuricleDefinition;
	TextView grassSheathMarginDefinition;
	TextView grassSheathHairyDefinition;
	TextView grassLiguleDefinition;
	TextView grassAwnDefinition;

	/**
	 * Holds the text showing the chosen value for each characteristic. resetGallery sets it to ""
	 * and dereferences it without a null check, so each label must be bound.
	 */
	TextView categoryLabel;
	TextView colorLabel;
	TextView flowerShapeLabel;
	TextView fruitSeedLabel;
	TextView numberPetalsLabel;
	TextView leafTypeLabel;
	TextView leafShapeLabel;
	TextView leafMarginLabel;
	TextView arrangementLabel;
	TextView textureLabel;
	TextView sizeLabel;
	TextView habitatLabel;
	TextView elevationLabel;
	TextView monthsLabel;
	TextView originLabel;
	TextView coniferConeFruitLabel;
	TextView coniferNeedleLabel;
	TextView coniferTreeShrubLabel;
	TextView grassPlantAppearanceLabel;
	TextView grassSeedHeadLabel;
	TextView grassAuricleLabel;
	TextView grassSheathMarginLabel;
	TextView grassSheathHairyLabel;
	TextView grassLiguleLabel;
	TextView grassAwnLabel;
	TextView grassBladeWidthLabel;
	TextView grassBladeTextureLabel;


	/**
	 * Holds the position of the chosen gallery item for each characteristic. -1 is the cleared
	 * value set by clearAllIndices and by the clear methods.
	 */
	int categoryIndex;
	int colorIndex;
	int flowerShapeIndex;
	int fruitSeedIndex;
	int numberPetalsIndex;
	int leafTypeIndex;
	int leafShapeIndex;
	int leafMarginIndex;
	int arrangementIndex;
	int textureIndex;
	int sizeIndex;
	int habitatIndex;
	int elevationIndex;
	int monthsIndex;
	int originIndex;
	int coniferConeFruitIndex;
	int coniferNeedleIndex;
	int coniferTreeShrubIndex;
	int grassPlantAppearanceIndex;
	int grassSeedHeadIndex;
	int grassAuricleIndex;
	int grassSheathMarginIndex;
	int grassSheathHairyIndex;
	int grassLiguleIndex;
	int grassAwnIndex;
	int grassBladeWidthIndex;
	int grassBladeTextureIndex;

	Drawable placeholderDrawable;
	/**
	 * Set in onCreate from shared preferences. It is true when the stored "is_first" flag is
	 * absent or true, and in that case onCreate shows the coach mark.
	 */
	boolean isFirstRun;
	/**
	 * Holds the most recent dialog built by showInstructionsDialog. Each call replaces it, and it
	 * stays null until the first call.
	 */
	AlertDialog instructionsDialog;

	/**
	 * Opened in onCreate before the first count and closed in onDestroy. updateSearchResults
	 * queries through it, so that method may only run between those two points.
	 */
	private FieldGuideOrganismDbAdapter database;
	/**
	 * Holds the cursor from the last count query. updateSearchResults closes it right after
	 * reading the row count, so between calls the field refers to a closed cursor.
	 */
	private Cursor cursor;
	/**
	 * These click handlers are created once per activity instance at field initialization, each
	 * given this activity. onCreate attaches the reset and view handlers to the two buttons.
	 * updateSearchResults attaches the instructions handler each time it runs, and
	 * showInstructionsDialog attaches the done handler to each new dialog's button.
	 */
	private View.OnClickListener resetClickListener = new ClearSearchListener( this );
	private View.OnClickListener viewResultsClickListener = new SearchClickListener( this );
	private View.OnClickListener instructionsClickListener = new InstructionsClickListener( this );
	private View.OnClickListener doneClickListener = new DismissDialogClickListener( this );

	/**
	 * Gives the conifer needle gallery 1-pixel spacing and draws unselected items fully opaque
	 * (alpha 1). It sets a left margin of minus 67% of the display width, then attaches an adapter
	 * and item-click listener built with this activity. bindViews must have run first, because the
	 * gallery field is dereferenced immediately.
	 */
	private void setupConiferNeedleGallery() {
		coniferNeedleGallery.setSpacing( 1 );
		coniferNeedleGallery.setUnselectedAlpha( 1 );
		// getMetrics fills dm with the display size in pixels at the time of the call, so the
		// margin follows the orientation the activity was created in.
		DisplayMetrics dm = new DisplayMetrics();
		getWindowManager().getDefaultDisplay().getMetrics(dm);
		// The cast needs the gallery's parent layout to supply margin-capable params. A parent
		// that gives plain ViewGroup.LayoutParams would throw ClassCastException here.
		MarginLayoutParams mlp = (MarginLayoutParams) coniferNeedleGallery.getLayoutParams();
		// Multiplying before dividing keeps precision in integer math. A 480-pixel-wide display
		// gives 480*67 = 32160, and /100 = 321, so the left margin becomes -321 while the top,
		// right and bottom margins keep their layout values. The params object is changed in
		// place, and because this runs from onCreate, before the first layout pass, the new margin
		// applies when the screen is first drawn.
		mlp.setMargins( -( dm.widthPixels*67/100 ), mlp.topMargin, mlp.rightMargin, mlp.bottomMargin);
		// The adapter receives the activity in both of its constructor arguments; the listener
		// receives it once.
		coniferNeedleGallery.setAdapter(new ConiferNeedleGalleryAdapter( this, this ));
		coniferNeedleGallery.setOnItemClickListener( new ConiferNeedleClickListener( this ));
	}

	/**
	 * Applies the same spacing, opacity and margin pattern to coniferTreeShrubGallery. On a
	 * 720-pixel display the margin is -(720*67/100): 48240/100 truncates to 482, giving -482.
	 */
	private void setupConiferTreeShrubGallery() {
		coniferTreeShrubGallery.setSpacing( 1 );
		coniferTreeShrubGallery.setUnselectedAlpha( 1 );
		DisplayMetrics dm = new DisplayMetrics();
		getWindowManager().getDefaultDisplay().getMetrics(dm);
		MarginLayoutParams mlp = (MarginLayoutParams) coniferTreeShrubGallery.getLayoutParams();
		mlp.setMargins( -( dm.widthPixels*67/100 ), mlp.topMargin, mlp.rightMargin, mlp.bottomMargin);
		coniferTreeShrubGallery.setAdapter(new ConiferTreeShrubGalleryAdapter( this, this ));
		coniferTreeShrubGallery.setOnItemClickListener( new ConiferTreeShrubGalleryClickListener( this ));
	}

	/**
	 * Applies the same pattern to grassPlantAppearanceGallery. On a 1080-pixel display, 72360/100
	 * gives a left margin of -723.
	 */
	private void setupGrassPlantAppearanceGallery() {
		grassPlantAppearanceGallery.setSpacing( 1 );
		grassPlantAppearanceGallery.setUnselectedAlpha( 1 );
		DisplayMetrics dm = new DisplayMetrics();
		getWindowManager().getDefaultDisplay().getMetrics(dm);
		MarginLayoutParams mlp = (MarginLayoutParams) grassPlantAppearanceGallery.getLayoutParams();
		mlp.setMargins( -( dm.widthPixels*67/100 ), mlp.topMargin, mlp.rightMargin, mlp.bottomMargin);
		grassPlantAppearanceGallery.setAdapter(new GrassPlantAppearanceGalleryAdapter( this, this ));
		grassPlantAppearanceGallery.setOnItemClickListener( new GrassPlantAppearanceGalleryClickListener( this ));
	}

	/**
	 * Applies the same pattern to grassSeedHeadGallery, although its adapter and listener classes
	 * spell Seedhead with a lower-case h. On a 320-pixel display, 21440/100 truncates to 214,
	 * giving a margin of -214.
	 */
	private void setupGrassSeedHeadGallery() {
		grassSeedHeadGallery.setSpacing( 1 );
		grassSeedHeadGallery.setUnselectedAlpha( 1 );
		DisplayMetrics dm = new DisplayMetrics();
		getWindowManager().getDefaultDisplay().getMetrics(dm);
		MarginLayoutParams mlp = (MarginLayoutParams) grassSeedHeadGallery.getLayoutParams();
		mlp.setMargins( -( dm.widthPixels*67/100 ), mlp.topMargin, mlp.rightMargin, mlp.bottomMargin);
		grassSeedHeadGallery.setAdapter(new GrassSeedheadGalleryAdapter( this, this ));
		grassSeedHeadGallery.setOnItemClickListener( new GrassSeedheadGalleryClickListener( this ));
	}

	/**
	 * Applies the same pattern to grassAuricleGallery. On a 540-pixel display, 36180/100 truncates
	 * to 361, giving a left margin of -361.
	 */
	private void setupGrassAuricleGallery() {
		grassAuricleGallery.setSpacing( 1 );
		grassAuricleGallery.setUnselectedAlpha( 1 );
		DisplayMetrics dm = new DisplayMetrics();
		getWindowManager().getDefaultDisplay().getMetrics(dm);
		MarginLayoutParams mlp = (MarginLayoutParams) grassAuricleGallery.getLayoutParams();
		mlp.setMargins( -( dm.widthPixels*67/100 ), mlp.topMargin, mlp.rightMargin, mlp.bottomMargin);
		grassAuricleGallery.setAdapter(new GrassAuricleGalleryAdapter( this, this ));
		grassAuricleGallery.setOnItemClickListener( new GrassAuricleGalleryClickListener( this ));
	}
	
	/**
	 * Applies the same pattern to grassSheathMarginGallery. On a 600-pixel display the left margin
	 * is exactly -402, because 40200/100 has no remainder.
	 */
	private void setupGrassSheathMarginGallery() {
		grassSheathMarginGallery.setSpacing( 1 );
		grassSheathMarginGallery.setUnselectedAlpha( 1 );
		DisplayMetrics dm = new DisplayMetrics();
		getWindowManager().getDefaultDisplay().getMetrics(dm);
		MarginLayoutParams mlp = (MarginLayoutParams) grassSheathMarginGallery.getLayoutParams();
		mlp.setMargins( -( dm.widthPixels*67/100 ), mlp.topMargin, mlp.rightMargin, mlp.bottomMargin);
		grassSheathMarginGallery.setAdapter(new GrassSheathMarginGalleryAdapter( this, this ));
		grassSheathMarginGallery.setOnItemClickListener( new GrassSheathMarginGalleryClickListener( this ));
	}

	/**
	 * Applies the same pattern to grassSheathHairyGallery. On a 768-pixel display, 51456/100
	 * truncates to 514, giving a margin of -514.
	 */
	private void setupGrassSheathHairyGallery() {
		grassSheathHairyGallery.setSpacing( 1 );
		grassSheathHairyGallery.setUnselectedAlpha( 1 );
		DisplayMetrics dm = new DisplayMetrics();
		getWindowManager().getDefaultDisplay().getMetrics(dm);
		MarginLayoutParams mlp = (MarginLayoutParams) grassSheathHairyGallery.getLayoutParams();
		mlp.setMargins( -( dm.widthPixels*67/100 ), mlp.topMargin, mlp.rightMargin, mlp.bottomMargin);
		grassSheathHairyGallery.setAdapter(new GrassSheathHairyGalleryAdapter( this, this ));
		grassSheathHairyGallery.setOnItemClickListener( new GrassSheathHairyGalleryClickListener( this ));
	}
	
	/**
	 * Applies the same pattern to grassLiguleGallery. An 800-pixel display gives 53600/100, a left
	 * margin of -536.
	 */
	private void setupGrassLiguleGallery() {
		grassLiguleGallery.setSpacing( 1 );
		grassLiguleGallery.setUnselectedAlpha( 1 );
		DisplayMetrics dm = new DisplayMetrics();
		getWindowManager().getDefaultDisplay().getMetrics(dm);
		MarginLayoutParams mlp = (MarginLayoutParams) grassLiguleGallery.getLayoutParams();
		mlp.setMargins( -( dm.widthPixels*67/100 ), mlp.topMargin, mlp.rightMargin, mlp.bottomMargin);
		grassLiguleGallery.setAdapter(new GrassLiguleGalleryAdapter( this, this ));
		grassLiguleGallery.setOnItemClickListener( new GrassLiguleGalleryClickListener( this ));
	}

	/**
	 * Applies the same pattern to grassAwnGallery. A 1200-pixel display gives 80400/100, a left
	 * margin of -804.
	 */
	private void setupGrassAwnGallery() {
		grassAwnGallery.setSpacing( 1 );
		grassAwnGallery.setUnselectedAlpha( 1 );
		DisplayMetrics dm = new DisplayMetrics();
		getWindowManager().getDefaultDisplay().getMetrics(dm);
		MarginLayoutParams mlp = (MarginLayoutParams) grassAwnGallery.getLayoutParams();
		mlp.setMargins( -( dm.widthPixels*67/100 ), mlp.topMargin, mlp.rightMargin, mlp.bottomMargin);
		grassAwnGallery.setAdapter(new GrassAwnGalleryAdapter( this, this ));
		grassAwnGallery.setOnItemClickListener( new GrassAwnGalleryClickListener( this ));
	}

	/**
	 * Applies the same pattern to grassBladeWidthGallery. On a 1280-pixel display, 85760/100
	 * truncates to 857, giving a margin of -857.
	 */
	private void setupGrassBladeWidthGallery() {
		grassBladeWidthGallery.setSpacing( 1 );
		grassBladeWidthGallery.setUnselectedAlpha( 1 );
		DisplayMetrics dm = new DisplayMetrics();
		getWindowManager().getDefaultDisplay().getMetrics(dm);
		MarginLayoutParams mlp = (MarginLayoutParams) grassBladeWidthGallery.getLayoutParams();
		mlp.setMargins( -( dm.widthPixels*67/100 ), mlp.topMargin, mlp.rightMargin, mlp.bottomMargin);
		grassBladeWidthGallery.setAdapter(new GrassBladeWidthGalleryAdapter( this, this ));
		grassBladeWidthGallery.setOnItemClickListener( new GrassBladeWidthGalleryClickListener( this ));
	}

	/**
	 * Applies the same pattern to grassBladeTextureGallery. On a 1440-pixel display, 96480/100
	 * truncates to 964, giving a margin of -964.
	 */
	private void setupGrassBladeTextureGallery() {
		grassBladeTextureGallery.setSpacing( 1 );
		grassBladeTextureGallery.setUnselectedAlpha( 1 );
		DisplayMetrics dm = new DisplayMetrics();
		getWindowManager().getDefaultDisplay().getMetrics(dm);
		MarginLayoutParams mlp = (MarginLayoutParams) grassBladeTextureGallery.getLayoutParams();
		mlp.setMargins( -( dm.widthPixels*67/100 ), mlp.topMargin, mlp.rightMargin, mlp.bottomMargin);
		grassBladeTextureGallery.setAdapter(new GrassBladeTextureGalleryAdapter( this, this ));
		grassBladeTextureGallery.setOnItemClickListener( new GrassBladeTextureGalleryClickListener( this ));
	}


	/**
	 * Returns one characteristic row to its unselected look. Each attached gallery child gets the
	 * searchnotselectedbackground drawable, the label is emptied, the definition is emptied when
	 * one is given, and the thumbnail is cleared and collapsed. It does not touch the filter
	 * string or index; the clear methods set those themselves right after each call.
	 */
	private void resetGallery (Gallery gallery, TextView label, TextView description, ImageView imageView)
	{
		// getChildCount counts only the item views the gallery has currently created, not every
		// adapter item. Before the first layout pass it is 0 and the loop does nothing. Items
		// created later take whatever background their adapter gives them.
		for ( int i = 0; i < gallery.getChildCount(); i++ ) 
		{
			// Each child is cast to ImageView, so the gallery's adapter must produce ImageView
			// items or this cast throws.
			ImageView v = (ImageView) gallery.getChildAt( i );
			if ( null != v )
			{
				// The same not-selected background is applied to each attached child, whichever
				// one had been selected.
				v.setBackgroundDrawable( getResources().getDrawable( R.drawable.searchnotselectedbackground ) );
			}
		}
		// label is set without a null check, unlike description, so callers must always pass a
		// bound label.
		label.setText("");
		// Callers pass null here for color, size, months and the grass rows, so those rows skip
		// this step and keep any definition text they had.
		if ( null != description) {
			description.setText("");
		}
		// Drops the bitmap first. collapseImage then gives the view 0×0 params so the empty image
		// takes no room in its row.
		imageView.setImageBitmap(null);
		collapseImage( imageView );
	}

	/**
	 * Sizes the given ImageView to a fraction of its drawable's minimum size: 60% on extra-large
	 * screens and 40% otherwise. The parameter shadows the categoryImage field, so it acts on
	 * whatever view is passed in. The view must already have a drawable, or getDrawable() returns
	 * null and the first line throws.
	 */
	void scaleImage(ImageView categoryImage) {
		int width = categoryImage.getDrawable().getMinimumWidth();
		int height = categoryImage.getDrawable().getMinimumHeight();
		float scaleFactor;
		// Extra-large screens get a bigger image
		if ((getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK) == Configuration.SCREENLAYOUT_SIZE_XLARGE) {
			scaleFactor = 0.6f;
		}
		else
		{
			// Every screen-size class below extra-large, including large, uses 0.4.
			scaleFactor = 0.4f;
		}
		// The casts truncate. A 201×150 drawable on a normal screen gives 0.4*201 = 80.4, which
		// becomes 80, and 0.4*150 = 60, so the view becomes 80×60 pixels; on an extra-large screen
		// it would be 120×90. The new LinearLayout params replace any earlier ones, including the
		// 0×0 set by collapseImage, which reopens a collapsed thumbnail.
		LinearLayout.LayoutParams glp = new LinearLayout.LayoutParams( (int)(scaleFactor*width), (int)(scaleFactor*height));
		categoryImage.setLayoutParams( glp );
	}

	/**
	 * Builds and shows a cancelable dialog from the instructions layout. Each of the three
	 * arguments is parsed as HTML and placed in its own text view, so tags in the strings render
	 * as styling. Each call inflates a fresh view, creates a new dialog and stores it in
	 * instructionsDialog, replacing any earlier reference.
	 */
	final void showInstructionsDialog( String instruction1, String instruction2, String instruction3 ) {
			// A null root is passed because the view has no parent yet; it is handed to the
			// builder below as the dialog's content.
			View instructionsView = LayoutInflater.from(this).inflate(R.layout.instructions, null);
			TextView textView = (TextView) instructionsView.findViewById( R.id.instructions_textview1 );
			textView.setText(Html.fromHtml( instruction1 ));
			textView = (TextView) instructionsView.findViewById( R.id.instructions_textview2 );
			textView.setText(Html.fromHtml( instruction2 ));
			textView = (TextView) instructionsView.findViewById( R.id.instructions_textview3 );
			textView.setText(Html.fromHtml( instruction3 ));
			// The done button gets the shared doneClickListener created at field initialization,
			// not a listener tied to this particular dialog.
			Button doneButton = (Button) instructionsView.findViewById( R.id.search_button_done );
			doneButton.setOnClickListener( doneClickListener );
						
			AlertDialog.Builder builder = new AlertDialog.Builder(this);
			// Because the dialog is cancelable, the back key dismisses it without going through
			// the done button.
			builder.setCancelable( true );
			builder.setIcon( R.drawable.info );
			builder.setTitle( "Search by Characteristics Instructions:" );
			// The reference is stored in the field before show(), so it is available while the
			// dialog is on screen.
			instructionsDialog = builder.setView(instructionsView).create();
			instructionsDialog.show();
		}

	/**
	 * Runs the count query for the current filter fields and writes "<count> Found" into the
	 * matches text. It then re-underlines and re-wires the instructions link and puts either the
	 * instructions string or the show-reset string into the hint text. It needs database open, so
	 * it may only run after onCreate opens it and before onDestroy closes it.
	 */
	void updateSearchResults( boolean showInstructions ) {
		// The arguments are positional. "CommonName" comes first, then category through origin,
		// then a literal empty string, then the nine grass filters, then the three conifer
		// filters, which differs from the field declaration order. Any change to fetchGroupIds's
		// parameter list must be matched here slot by slot. onCreate sets every filter to ""
		// before the first call, so no null field reaches it.
		cursor = database.fetchGroupIds( "CommonName", categoryFilter, colorFilter, flowerShapeFilter, fruitSeedFilter, numberPetalsFilter, leafTypeFilter, leafShapeFilter, leafMarginFilter, arrangementFilter, textureFilter, sizeFilter, habitatFilter, elevationFilter, monthsFilter, originFilter, "", grassPlantAppearanceFilter, grassSeedHeadFilter, grassAuricleFilter, grassSheathMarginFilter, grassSheathHairyFilter, grassLiguleFilter, grassAwnFilter, grassBladeWidthFilter, grassBladeTextureFilter, coniferConeFruitFilter, coniferNeedleFilter, coniferTreeShrubFilter);
		// The count is taken directly from the cursor. A query returning 12 rows shows "12 Found",
		// and an empty result shows "0 Found".
		Integer result = cursor.getCount();
		TextView textView = (TextView)findViewById( R.id.search_text_matches );
		textView.setText( result + " Found" );
		textView = (TextView)findViewById( R.id.searchbychar_instructionsbutton );
		// The link text is read from resources on every call, so the span below is applied to a
		// fresh SpannableString each time.
		String itxt = getResources().getString( R.string.searchbychar_instructionsbutton );
		SpannableString ss = new SpannableString(itxt);
		// Underlines from index 1 up to length-1 exclusive, leaving the first and last characters
		// plain; for a 10-character string, characters 1 through 8 are underlined. The resource
		// string needs at least two characters, because with fewer the end falls before the start
		// and setSpan throws.
		ss.setSpan(new UnderlineSpan(), 1, itxt.length()-1, 0);
	    textView.setText(ss);
		// Re-sets the same listener object on each call, replacing the previous assignment with
		// itself.
		textView.setOnClickListener( instructionsClickListener );				
		textView = (TextView)findViewById( R.id.searchbychar_instructions );
		// onCreate passes true, so the first screen shows the instructions text. Callers passing
		// false get the show-reset string instead.
		if ( showInstructions ) {
			textView.setText( getResources().getString( R.string.searchbychar_instructions ) );
		} else {
			textView.setText( getResources().getString( R.string.searchbychar_showreset ) );
		}
		// The cursor is closed as soon as the count is read, so each call opens and releases its
		// own cursor.
		cursor.close();
	}

	/**
	 * Hides an image without changing its visibility by giving it 0×0 LinearLayout params, so it
	 * takes no space in its row. scaleImage later replaces these params with a real size.
	 */
	final void collapseImage( final ImageView image ) {
		LinearLayout.LayoutParams glp = new LinearLayout.LayoutParams( 0, 0);
		image.setLayoutParams( glp );
	}


	/**
	 * Looks up each characteristic's gallery, image, layout, label and definition view in the
	 * search_by_char layout and stores them in fields. It must run after setContentView and before
	 * any setup, clear or show method, since those dereference the fields directly. An id absent
	 * from the layout leaves its field null, and the failure then appears later rather than here.
	 */
	private void bindViews() {
		categoryGallery = (Gallery) findViewById( R.id.gallery_category);
		colorGallery = (Gallery) findViewById( R.id.gallery_color );
		flowerShapeGallery = (Gallery) findViewById( R.id.gallery_flowershape );
		fruitSeedGallery = (Gallery) findViewById( R.id.gallery_fruitseed );
		numberPetalsGallery = (Gallery) findViewById( R.id.gallery_numberpetals );
		leafTypeGallery = (Gallery) findViewById( R.id.gallery_leaftype );
		leafShapeGallery = (Gallery) findViewById( R.id.gallery_leafshape );
		leafMarginGallery = (Gallery) findViewById( R.id.gallery_leafmargin );
		arrangementGallery = (Gallery) findViewById( R.id.gallery_arrangement );
		textureGallery = (Gallery) findViewById( R.id.gallery_texture );
		sizeGallery = (Gallery) findViewById( R.id.gallery_size );
		habitatGallery = (Gallery) findViewById( R.id.gallery_habitat );
		elevationGallery = (Gallery) findViewById( R.id.gallery_elevation );
		// The months gallery is bound to the gallery_flowering id, while its image, layout and
		// label use months ids.
		monthsGallery = (Gallery) findViewById(R.id.gallery_flowering );
		originGallery = (Gallery) findViewById( R.id.gallery_origin );
		coniferConeFruitGallery = (Gallery) findViewById( R.id.gallery_coniferconefruit );
		coniferNeedleGallery = (Gallery) findViewById( R.id.gallery_coniferneedle );
		coniferTreeShrubGallery = (Gallery) findViewById( R.id.gallery_conifertreeshrub );
		grassPlantAppearanceGallery = (Gallery) findViewById( R.id.gallery_grassplantappearance );
		grassSeedHeadGallery = (Gallery) findViewById( R.id.gallery_grassseedhead );
		grassAuricleGallery = (Gallery) findViewById(  R.id.gallery_grassauricle );
		grassSheathMarginGallery = (Gallery) findViewById( R.id.gallery_grasssheathmargin );
		grassSheathHairyGallery = (Gallery) findViewById( R.id.gallery_grasssheathhairy );
		grassLiguleGallery = (Gallery) findViewById( R.id.gallery_grassligule );
		grassAwnGallery = (Gallery) findViewById( R.id.gallery_grassawn );
		grassBladeWidthGallery = (Gallery) findViewById( R.id.gallery_grassbladewidth );
		grassBladeTextureGallery = (Gallery) findViewById( R.id.gallery_grassbladetexture );

		categoryImage = (ImageView) findViewById(R.id.searchby_image_category);
		colorImage = (ImageView) findViewById(R.id.searchby_image_color);
		flowerShapeImage = (ImageView) findViewById(R.id.searchby_image_flowershape);
		fruitSeedImage = (ImageView) findViewById(R.id.searchby_image_fruitseed);
		numberPetalsImage = (ImageView) findViewById(R.id.searchby_image_numberpetals);
		leafTypeImage = (ImageView) findViewById(R.id.searchby_image_leaftype);
		leafShapeImage = (ImageView) findViewById(R.id.searchby_image_leafshape);
		leafMarginImage = (ImageView) findViewById(R.id.searchby_image_leafmargin);
		// The arrangement image uses the searchby_image_leafarrangement id, while its gallery,
		// layout and label use arrangement ids.
		arrangementImage = (ImageView) findViewById(R.id.searchby_image_leafarrangement);
		textureImage = (ImageView) findViewById(R.id.searchby_image_texture);
		sizeImage = (ImageView) findViewById(R.id.searchby_image_size);
		habitatImage = (ImageView) findViewById(R.id.searchby_image_habitat);
		elevationImage = (ImageView) findViewById(R.id.searchby_image_elevation);
		monthsImage = (ImageView) findViewById(R.id.searchby_image_months);
		originImage = (ImageView) findViewById(R.id.searchby_image_origin);
		coniferConeFruitImage = (ImageView) findViewById(R.id.searchby_image_coniferconefruit);
		coniferNeedleImage = (ImageView) findViewById(R.id.searchby_image_coniferneedle);
		coniferTreeShrubImage = (ImageView) findViewById(R.id.searchby_image_conifertreeshrub);
		grassPlantAppearanceImage = (ImageView) findViewById(R.id.searchby_image_grassplantappearance);
		grassSeedHeadImage = (ImageView) findViewById(R.id.searchby_image_grassseedhead);
		grassAuricleImage = (ImageView) findViewById(R.id.searchby_image_grassauricle);
		grassSheathMarginImage = (ImageView) findViewById(R.id.searchby_image_grasssheathmargin);
		grassSheathHairyImage = (ImageView) findViewById(R.id.searchby_image_grasssheathhairy);
		grassLiguleImage = (ImageView) findViewById(R.id.searchby_image_grassligule);
		grassAwnImage = (ImageView) findViewById(R.id.searchby_image_grassawn);
		grassBladeWidthImage = (ImageView) findViewById(R.id.searchby_image_grassbladewidth);
		grassBladeTextureImage = (ImageView) findViewById(R.id.searchby_image_grassbladetexture);

		colorLayout = (LinearLayout) findViewById(R.id.layout_color);
		flowerShapeLayout = (LinearLayout) findViewById(R.id.layout_flowershape);
		fruitSeedLayout = (LinearLayout) findViewById(R.id.layout_fruitseed);
		numberPetalsLayout = (LinearLayout) findViewById(R.id.layout_numberpetals);
		leafTypeLayout = (LinearLayout) findViewById(R.id.layout_leaftype);
		leafShapeLayout = (LinearLayout) findViewById(R.id.layout_leafshape);
		leafMarginLayout = (LinearLayout) findViewById(R.id.layout_leafmargin);
		arrangementLayout = (LinearLayout) findViewById(R.id.layout_arrangement);
		textureLayout = (LinearLayout) findViewById(R.id.layout_texture);
		sizeLayout = (LinearLayout) findViewById(R.id.layout_size);
		habitatLayout = (LinearLayout) findViewById(R.id.layout_habitat);
		elevationLayout = (LinearLayout) findViewById(R.id.layout_elevation);
		monthsLayout = (LinearLayout) findViewById(R.id.layout_months);
		originLayout = (LinearLayout) findViewById(R.id.layout_origin);
		coniferConeFruitLayout = (LinearLayout) findViewById(R.id.layout_coniferconefruit);
		coniferNeedleLayout = (LinearLayout) findViewById(R.id.layout_coniferneedle);
		coniferTreeShrubLayout = (LinearLayout) findViewById(R.id.layout_conifertreeshrub);
		grassPlantAppearanceLayout = (LinearLayout) findViewById(R.id.layout_grassplantappearance);
		grassSeedHeadLayout = (LinearLayout) findViewById(R.id.layout_grassseedhead);
		grassAuricleLayout = (LinearLayout) findViewById(R.id.layout_grassauricle);
		grassSheathMarginLayout = (LinearLayout) findViewById(R.id.layout_grasssheathmargin);
		grassSheathHairyLayout = (LinearLayout) findViewById(R.id.layout_grasssheathhairy);
		grassLiguleLayout = (LinearLayout) findViewById(R.id.layout_grassligule);
		grassAwnLayout = (LinearLayout) findViewById(R.id.layout_grassawn);
		grassBladeWidthLayout = (LinearLayout) findViewById(R.id.layout_grassbladewidth);
		grassBladeTextureLayout = (LinearLayout) findViewById(R.id.layout_grassbladetexture);

		categoryLabel = (TextView) findViewById(R.id.select_category);
		colorLabel = (TextView) findViewById(R.id.select_color);
		flowerShapeLabel = (TextView) findViewById(R.id.select_flowershape);
		fruitSeedLabel = (TextView) findViewById(R.id.select_fruitseed);
		numberPetalsLabel = (TextView) findViewById(R.id.select_numberpetals);
		leafTypeLabel = (TextView) findViewById(R.id.select_leaftype);
		leafShapeLabel = (TextView) findViewById(R.id.select_leafshape);
		leafMarginLabel = (TextView) findViewById(R.id.select_leafmargin);
		arrangementLabel = (TextView) findViewById(R.id.select_arrangement);
		textureLabel = (TextView) findViewById(R.id.select_texture);
		sizeLabel = (TextView) findViewById(R.id.select_size);
		habitatLabel = (TextView) findViewById(R.id.select_habitat);
		elevationLabel = (TextView) findViewById(R.id.select_elevation);
		monthsLabel = (TextView) findViewById(R.id.select_months);
		originLabel = (TextView) findViewById(R.id.select_origin);
		coniferConeFruitLabel = (TextView) findViewById(R.id.select_coniferconefruit);
		coniferNeedleLabel = (TextView) findViewById(R.id.select_coniferneedle);
		coniferTreeShrubLabel = (TextView) findViewById(R.id.select_conifertreeshrub);
		grassPlantAppearanceLabel = (TextView) findViewById(R.id.select_grassplantappearance);
		grassSeedHeadLabel = (TextView) findViewById(R.id.select_grassseedhead);
		grassAuricleLabel = (TextView) findViewById(R.id.select_grassauricle);
		grassSheathMarginLabel = (TextView) findViewById(R.id.select_grasssheathmargin);
		grassSheathHairyLabel = (TextView) findViewById(R.id.select_grasssheathhairy);
		grassLiguleLabel = (TextView) findViewById(R.id.select_grassligule);
		grassAwnLabel = (TextView) findViewById(R.id.select_grassawn);
		grassBladeWidthLabel = (TextView) findViewById(R.id.select_grassbladewidth);
		grassBladeTextureLabel = (TextView) findViewById(R.id.select_grassbladetexture);

		categoryDefinition = (TextView) findViewById(R.id.select_categorydefinition);
		flowerShapeDefinition = (TextView) findViewById(R.id.select_flowershapedefinition);
		fruitSeedDefinition = (TextView) findViewById(R.id.select_fruitseeddefinition);
		numberPetalsDefinition = (TextView) findViewById(R.id.select_numberpetalsdefinition);
		leafTypeDefinition = (TextView) findViewById(R.id.select_leaftypedefinition);
		leafShapeDefinition = (TextView) findViewById(R.id.select_leafshapedefinition);
		leafMarginDefinition = (TextView) findViewById(R.id.select_leafmargindefinition);
		arrangementDefinition = (TextView) findViewById(R.id.select_arrangementdefinition);
		textureDefinition = (TextView) findViewById(R.id.select_texturedefinition);
		habitatDefinition = (TextView) findViewById(R.id.select_habitatdefinition);
		elevationDefinition = (TextView) findViewById(R.id.select_elevationdefinition);
		originDefinition = (TextView) findViewById(R.id.select_origindefinition);
		coniferConeFruitDefinition = (TextView) findViewById(R.id.select_coniferconefruitdefinition);
		coniferNeedleDefinition = (TextView) findViewById(R.id.select_coniferneedledefinition);
		coniferTreeShrubDefinition = (TextView) findViewById(R.id.select_conifertreeshrubdefinition);
		grassPlantAppearanceDefinition = (TextView) findViewById(R.id.select_grassplantappearancedefinition);
		grassSeedHeadDefinition = (TextView) findViewById(R.id.select_grassseedheaddefinition);
		grassAuricleDefinition = (TextView) findViewById(R.id.select_grassauricledefinition);
		grassSheathMarginDefinition = (TextView) findViewById(R.id.select_grasssheathmargindefinition);
		grassSheathHairyDefinition = (TextView) findViewById(R.id.select_grasssheathhairydefinition);
		grassLiguleDefinition = (TextView) findViewById(R.id.select_grassliguledefinition);
		grassAwnDefinition = (TextView) findViewById(R.id.select_grassawndefinition);
	}

	/**
	 * Resets every characteristic row except category: it calls resetGallery on the row's views,
	 * then sets the filter to "" and the index to -1. The category filter and index keep their
	 * values when the show*Filters methods call this.
	 */
	private void clearSelections()
	{
		// Each row follows the same three steps: reset the views, empty the filter, set the index
		// to -1. A new characteristic needs its own three lines here and in
		// clearConiferAndGrassSelections if it is a conifer or grass row. It also needs an entry
		// in clearAllFilters and clearAllIndices.
		resetGallery( colorGallery, colorLabel, null, colorImage );
		colorFilter = "";
		colorIndex = -1;
		resetGallery( flowerShapeGallery, flowerShapeLabel, flowerShapeDefinition, flowerShapeImage );
		flowerShapeFilter = "";
		flowerShapeIndex = -1;
		resetGallery( fruitSeedGallery, fruitSeedLabel, fruitSeedDefinition, fruitSeedImage );
		fruitSeedFilter = "";
		fruitSeedIndex = -1;
		resetGallery( numberPetalsGallery, numberPetalsLabel, numberPetalsDefinition, numberPetalsImage );
		numberPetalsFilter = "";
		numberPetalsIndex = -1;
		resetGallery( leafTypeGallery, leafTypeLabel, leafTypeDefinition, leafTypeImage );
		leafTypeFilter = "";
		leafTypeIndex = -1;
		resetGallery( leafShapeGallery, leafShapeLabel, leafShapeDefinition, leafShapeImage );
		leafShapeFilter = "";
		leafShapeIndex = -1;
		resetGallery( leafMarginGallery, leafMarginLabel, leafMarginDefinition, leafMarginImage );
		leafMarginFilter = "";
		leafMarginIndex = -1;
		resetGallery( arrangementGallery, arrangementLabel, arrangementDefinition, arrangementImage );
		arrangementFilter = "";
		arrangementIndex = -1;
		resetGallery( textureGallery, textureLabel, textureDefinition, textureImage );
		textureFilter = "";
		textureIndex = -1;
		resetGallery( sizeGallery, sizeLabel, null, sizeImage );
		sizeFilter = "";
		sizeIndex = -1;
		resetGallery( habitatGallery, habitatLabel, habitatDefinition, habitatImage );
		habitatFilter = "";
		habitatIndex = -1;
		resetGallery( elevationGallery, elevationLabel, elevationDefinition, elevationImage );
		elevationFilter = "";
		elevationIndex = -1;
		resetGallery( monthsGallery, monthsLabel, null, monthsImage );
		monthsFilter = "";
		monthsIndex = -1;
		resetGallery( originGallery, originLabel, originDefinition, originImage );
		originFilter = "";
		originIndex = -1;
		resetGallery( coniferConeFruitGallery, coniferConeFruitLabel, coniferConeFruitDefinition, coniferConeFruitImage );
		coniferConeFruitFilter = "";
		coniferConeFruitIndex = -1;
		resetGallery( coniferNeedleGallery, coniferNeedleLabel, coniferNeedleDefinition, coniferNeedleImage );
		coniferNeedleFilter = "";
		coniferNeedleIndex = -1;
		resetGallery( coniferTreeShrubGallery, coniferTreeShrubLabel, coniferTreeShrubDefinition, coniferTreeShrubImage );
		coniferTreeShrubFilter = "";
		coniferTreeShrubIndex = -1;
		resetGallery( grassPlantAppearanceGallery, grassPlantAppearanceLabel, null, grassPlantAppearanceImage );
		grassPlantAppearanceFilter = "";
		grassPlantAppearanceIndex = -1;
		resetGallery( grassSeedHeadGallery, grassSeedHeadLabel, null, grassSeedHeadImage );
		grassSeedHeadFilter = "";
		grassSeedHeadIndex = -1;
		resetGallery( grassAuricleGallery, grassAuricleLabel, null, grassAuricleImage );
		grassAuricleFilter = "";
		grassAuricleIndex = -1;
		resetGallery( grassSheathMarginGallery, grassSheathMarginLabel, null, grassSheathMarginImage );
		grassSheathMarginFilter = "";
		grassSheathMarginIndex = -1;
		resetGallery( grassSheathHairyGallery, grassSheathHairyLabel, null, grassSheathHairyImage );
		grassSheathHairyFilter = "";
		grassSheathHairyIndex = -1;
		resetGallery( grassLiguleGallery, grassLiguleLabel, null, grassLiguleImage );
		grassLiguleFilter = "";
		grassLiguleIndex = -1;
		resetGallery( grassAwnGallery, grassAwnLabel, null, grassAwnImage );
		grassAwnFilter = "";
		grassAwnIndex = -1;
		resetGallery( grassBladeWidthGallery, grassBladeWidthLabel, null, grassBladeWidthImage );
		grassBladeWidthFilter = "";
		grassBladeWidthIndex = -1;
		resetGallery( grassBladeTextureGallery, grassBladeTextureLabel, null, grassBladeTextureImage );
		grassBladeTextureFilter = "";
		grassBladeTextureIndex = -1;
	}
	
	/**
	 * Does the same reset as clearSelections but limited to the three conifer rows and nine grass
	 * rows. showFlowerFilters uses it so those rows stop contributing values to the count query
	 * while flower-related selections are kept.
	 */
	private void clearConiferAndGrassSelections()
	{

		resetGallery( coniferConeFruitGallery, coniferConeFruitLabel, coniferConeFruitDefinition, coniferConeFruitImage );
		coniferConeFruitFilter = "";
		coniferConeFruitIndex = -1;
		resetGallery( coniferNeedleGallery, coniferNeedleLabel, coniferNeedleDefinition, coniferNeedleImage );
		coniferNeedleFilter = "";
		coniferNeedleIndex = -1;
		resetGallery( coniferTreeShrubGallery, coniferTreeShrubLabel, coniferTreeShrubDefinition, coniferTreeShrubImage );
		coniferTreeShrubFilter = "";
		coniferTreeShrubIndex = -1;
		resetGallery( grassPlantAppearanceGallery, grassPlantAppearanceLabel, null, grassPlantAppearanceImage );
		grassPlantAppearanceFilter = "";
		grassPlantAppearanceIndex = -1;
		resetGallery( grassSeedHeadGallery, grassSeedHeadLabel, null, grassSeedHeadImage );
		grassSeedHeadFilter = "";
		grassSeedHeadIndex = -1;
		resetGallery( grassAuricleGallery, grassAuricleLabel, null, grassAuricleImage );
		grassAuricleFilter = "";
		grassAuricleIndex = -1;
		resetGallery( grassSheathMarginGallery, grassSheathMarginLabel, null, grassSheathMarginImage );
		grassSheathMarginFilter = "";
		grassSheathMarginIndex = -1;
		resetGallery( grassSheathHairyGallery, grassSheathHairyLabel, null, grassSheathHairyImage );
		grassSheathHairyFilter = "";
		grassSheathHairyIndex = -1;
		resetGallery( grassLiguleGallery, grassLiguleLabel, null, grassLiguleImage );
		grassLiguleFilter = "";
		grassLiguleIndex = -1;
		resetGallery( grassAwnGallery, grassAwnLabel, null, grassAwnImage );
		grassAwnFilter = "";
		grassAwnIndex = -1;
		resetGallery( grassBladeWidthGallery, grassBladeWidthLabel, null, grassBladeWidthImage );
		grassBladeWidthFilter = "";
		grassBladeWidthIndex = -1;
		resetGallery( grassBladeTextureGallery, grassBladeTextureLabel, null, grassBladeTextureImage );
		grassBladeTextureFilter = "";
		grassBladeTextureIndex = -1;
	}

	/**
	 * Sets all 27 filter strings to "", category included, without touching any view. onCreate
	 * calls it before the first query so no filter field is still null.
	 */
	private void clearAllFilters()
	{
		categoryFilter = "";
		colorFilter = "";
		flowerShapeFilter = "";
		fruitSeedFilter = "";
		numberPetalsFilter = "";
		leafTypeFilter = "";
		leafShapeFilter = "";
		leafMarginFilter = "";
		arrangementFilter = "";
		textureFilter = "";
		sizeFilter = "";
		habitatFilter = "";
		elevationFilter = "";
		monthsFilter = "";
		originFilter = "";
		coniferConeFruitFilter = "";
		coniferNeedleFilter = "";
		coniferTreeShrubFilter = "";
		grassPlantAppearanceFilter = "";
		grassSeedHeadFilter = "";
		grassAuricleFilter = "";
		grassSheathMarginFilter = "";
		grassSheathHairyFilter = "";
		grassLiguleFilter = "";
		grassAwnFilter = "";
		grassBladeWidthFilter = "";
		grassBladeTextureFilter = "";
	}
	
	/**
	 * Sets every selected index, category included, to -1 without changing any view. onCreate
	 * pairs it with clearAllFilters so indices and filters start out in agreement.
	 */
	private void clearAllIndices()
	{
		categoryIndex = -1;
		colorIndex = -1;
		flowerShapeIndex = -1;
		fruitSeedIndex = -1;
		numberPetalsIndex = -1;
		leafTypeIndex = -1;
		leafShapeIndex = -1;
		leafMarginIndex = -1;
		arrangementIndex = -1;
		textureIndex = -1;
		sizeIndex = -1;
		habitatIndex = -1;
		elevationIndex = -1;
		monthsIndex = -1;
		originIndex = -1;
		coniferConeFruitIndex = -1;
		coniferNeedleIndex = -1;
		coniferTreeShrubIndex = -1;
		grassPlantAppearanceIndex = -1;
		grassSeedHeadIndex = -1;
		grassAuricleIndex = -1;
		grassSheathMarginIndex = -1;
		grassSheathHairyIndex = -1;
		grassLiguleIndex = -1;
		grassAwnIndex = -1;
		grassBladeWidthIndex = -1;
		grassBladeTextureIndex = -1;
	}

	/**
	 * Relaunches this screen with the same intent and no transition animation. finish() is called
	 * before startActivity, so the current instance goes on to onDestroy and closes its own
	 * database. The new instance runs onCreate from scratch with cleared filters, indices and
	 * views.
	 */
	final void restartActivity() {
		Intent intent = getIntent();
		// The flag is added to the intent this activity was started with, so any extras from the
		// original launch carry into the new instance.
		intent.addFlags( Intent.FLAG_ACTIVITY_NO_ANIMATION );
		finish();
		startActivity(intent);
	}

	/**
	 * Applies the same gallery pattern to the category gallery, with CategoryGalleryAdapter and
	 * CategoryClickListener. On a 360-pixel display, 24120/100 truncates to 241, giving a margin
	 * of -241. Its row has no layout field, and no show*Filters method changes its visibility.
	 */
	private void setupCategoryGallery() {
		categoryGallery.setSpacing( 1 );
		categoryGallery.setUnselectedAlpha( 1 );
		DisplayMetrics dm = new DisplayMetrics();
		getWindowManager().getDefaultDisplay().getMetrics(dm);
		MarginLayoutParams mlp = (MarginLayoutParams) categoryGallery.getLayoutParams();
		mlp.setMargins( -( dm.widthPixels*67/100 ), mlp.topMargin, mlp.rightMargin, mlp.bottomMargin);
		categoryGallery.setAdapter(new CategoryGalleryAdapter( this, this ));
		categoryGallery.setOnItemClickListener( new CategoryClickListener( this ));
	}

	/**
	 * Switches to the flower set of rows. It first clears the conifer and grass selections, so
	 * their filters do not stay in the query while their rows are hidden. It then shows color,
	 * flower shape, fruit/seed, leaf shape, arrangement, texture, size, habitat, elevation, months
	 * and origin, and hides each grass and conifer row. Number of petals, leaf type and leaf
	 * margin are not touched here, so they keep whatever visibility they already had.
	 */
	final void showFlowerFilters() {
		clearConiferAndGrassSelections();
		colorImage.setVisibility(View.VISIBLE );
		colorLayout.setVisibility(View.VISIBLE );
		colorGallery.setVisibility(View.VISIBLE );
		colorImage.setVisibility(View.VISIBLE );
		colorLayout.setVisibility(View.VISIBLE );
		colorGallery.setVisibility(View.VISIBLE );
		flowerShapeImage.setVisibility(View.VISIBLE );
		flowerShapeLayout.setVisibility(View.VISIBLE );
		flowerShapeDefinition.setVisibility(View.VISIBLE );
		flowerShapeGallery.setVisibility(View.VISIBLE );
		fruitSeedImage.setVisibility(View.VISIBLE );
		fruitSeedLayout.setVisibility(View.VISIBLE );
		fruitSeedDefinition.setVisibility(View.VISIBLE );
		fruitSeedGallery.setVisibility(View.VISIBLE );
		leafShapeImage.setVisibility(View.VISIBLE );
		leafShapeLayout.setVisibility(View.VISIBLE );
		leafShapeDefinition.setVisibility(View.VISIBLE );
		leafShapeGallery.setVisibility(View.VISIBLE );
		arrangementImage.setVisibility(View.VISIBLE );
		arrangementLayout.setVisibility(View.VISIBLE );
		arrangementDefinition.setVisibility(View.VISIBLE );
		arrangementGallery.setVisibility(View.VISIBLE );
		textureImage.setVisibility(View.VISIBLE );
		textureLayout.setVisibility(View.VISIBLE );
		textureDefinition.setVisibility(View.VISIBLE );
		textureGallery.setVisibility(View.VISIBLE );
		sizeImage.setVisibility(View.VISIBLE );
		sizeLayout.setVisibility(View.VISIBLE );
		sizeGallery.setVisibility(View.VISIBLE );
		habitatImage.setVisibility(View.VISIBLE );
		habitatLayout.setVisibility(View.VISIBLE );
		habitatDefinition.setVisibility(View.VISIBLE );
		habitatGallery.setVisibility(View.VISIBLE );
		elevationImage.setVisibility(View.VISIBLE );
		elevationLayout.setVisibility(View.VISIBLE );
		elevationDefinition.setVisibility(View.VISIBLE );
		elevationGallery.setVisibility(View.VISIBLE );
		monthsImage.setVisibility(View.VISIBLE );
		monthsLayout.setVisibility(View.VISIBLE );
		monthsGallery.setVisibility(View.VISIBLE );
		originImage.setVisibility(View.VISIBLE );
		originLayout.setVisibility(View.VISIBLE );
		originDefinition.setVisibility(View.VISIBLE );
		originGallery.setVisibility(View.VISIBLE );
		// Rows with no definition view, such as grass blade width and texture below, get three
		// visibility calls instead of four.
		grassPlantAppearanceImage.setVisibility(View.GONE );
		grassPlantAppearanceLayout.setVisibility(View.GONE );
		grassPlantAppearanceDefinition.setVisibility(View.GONE );
		grassPlantAppearanceGallery.setVisibility(View.GONE );
		grassSeedHeadImage.setVisibility(View.GONE );
		grassSeedHeadLayout.setVisibility(View.GONE );
		grassSeedHeadDefinition.setVisibility(View.GONE );
		grassSeedHeadGallery.setVisibility(View.GONE );
		grassAuricleImage.setVisibility(View.GONE );
		grassAuricleLayout.setVisibility(View.GONE );
		grassAuricleDefinition.setVisibility(View.GONE );
		grassAuricleGallery.setVisibility(View.GONE );
		grassSheathMarginImage.setVisibility(View.GONE );
		grassSheathMarginLayout.setVisibility(View.GONE );
		grassSheathMarginDefinition.setVisibility(View.GONE );
		grassSheathMarginGallery.setVisibility(View.GONE );
		grassSheathHairyImage.setVisibility(View.GONE );
		grassSheathHairyLayout.setVisibility(View.GONE );
		grassSheathHairyDefinition.setVisibility(View.GONE );
		grassSheathHairyGallery.setVisibility(View.GONE );
		grassLiguleImage.setVisibility(View.GONE );
		grassLiguleLayout.setVisibility(View.GONE );
		grassLiguleDefinition.setVisibility(View.GONE );
		grassLiguleGallery.setVisibility(View.GONE );
		grassAwnImage.setVisibility(View.GONE );
		grassAwnLayout.setVisibility(View.GONE );
		grassAwnDefinition.setVisibility(View.GONE );
		grassAwnGallery.setVisibility(View.GONE );
		grassBladeWidthImage.setVisibility(View.GONE );
		grassBladeWidthLayout.setVisibility(View.GONE );
		grassBladeWidthGallery.setVisibility(View.GONE );
		grassBladeTextureImage.setVisibility(View.GONE );
		grassBladeTextureLayout.setVisibility(View.GONE );
		grassBladeTextureGallery.setVisibility(View.GONE );
		coniferConeFruitImage.setVisibility(View.GONE );
		coniferConeFruitLayout.setVisibility(View.GONE );
		coniferConeFruitDefinition.setVisibility(View.GONE );
		coniferConeFruitGallery.setVisibility(View.GONE );
		coniferNeedleImage.setVisibility(View.GONE );
		coniferNeedleLayout.setVisibility(View.GONE );
		coniferNeedleDefinition.setVisibility(View.GONE );
		coniferNeedleGallery.setVisibility(View.GONE );
		coniferTreeShrubImage.setVisibility(View.GONE );
		coniferTreeShrubLayout.setVisibility(View.GONE );
		coniferTreeShrubDefinition.setVisibility(View.GONE );
		coniferTreeShrubGallery.setVisibility(View.GONE );		
	}

	/**
	 * Applies the standard gallery pattern to colorGallery, with ColorGalleryAdapter and
	 * ColorGalleryClickListener. On a 1536-pixel display, 102912/100 truncates to 1029, giving a
	 * margin of -1029.
	 */
	private void setupColorGallery() {
		colorGallery.setSpacing( 1 );
		colorGallery.setUnselectedAlpha( 1 );
		DisplayMetrics dm = new DisplayMetrics();
		getWindowManager().getDefaultDisplay().getMetrics(dm);
		MarginLayoutParams mlp = (MarginLayoutParams) colorGallery.getLayoutParams();
		mlp.setMargins( -( dm.widthPixels*67/100 ), mlp.topMargin, mlp.rightMargin, mlp.bottomMargin);
		colorGallery.setAdapter(new ColorGalleryAdapter( this, this ));
		colorGallery.setOnItemClickListener( new ColorGalleryClickListener( this ));
	}

	/**
	 * Applies the standard gallery pattern to flowerShapeGallery. On a 960-pixel display,
	 * 64320/100 truncates to 643, giving a margin of -643.
	 */
	private void setupFlowerShapeGallery() {
		flowerShapeGallery.setSpacing( 1 );
		flowerShapeGallery.setUnselectedAlpha( 1 );
		DisplayMetrics dm = new DisplayMetrics();
		getWindowManager().getDefaultDisplay().getMetrics(dm);
		MarginLayoutParams mlp = (MarginLayoutParams) flowerShapeGallery.getLayoutParams();
		mlp.setMargins( -( dm.widthPixels*67/100 ), mlp.topMargin, mlp.rightMargin, mlp.bottomMargin);
		flowerShapeGallery.setAdapter(new FlowerShapeGalleryAdapter( this, this ));
		flowerShapeGallery.setOnItemClickListener( new FlowerShapeGalleryClickListener( this ));
	}

	/**
	 * Applies the gallery pattern to fruitSeedGallery but with a margin of 13/20, or 65%, of the
	 * width instead of 67%. On a 480-pixel display that is 6240/20 = 312 rather than 321.
	 */
	private void setupFruitSeedGallery() {
		fruitSeedGallery.setSpacing( 1 );
		fruitSeedGallery.setUnselectedAlpha( 1 );
		DisplayMetrics dm = new DisplayMetrics();
		getWindowManager().getDefaultDisplay().getMetrics(dm);
		MarginLayoutParams mlp = (MarginLayoutParams) fruitSeedGallery.getLayoutParams();
		mlp.setMargins( -( dm.widthPixels*13/20 ), mlp.topMargin, mlp.rightMargin, mlp.bottomMargin);
		fruitSeedGallery.setAdapter(new FruitSeedGalleryAdapter( this, this ));
		fruitSeedGallery.setOnItemClickListener( new FruitSeedGalleryClickListener( this ));
	}

	/**
	 * Uses the same 13/20 ratio for numberPetalsGallery. On a 720-pixel display, 9360/20 gives a
	 * left margin of -468.
	 */
	private void setupNumberPetalsGallery() {
		numberPetalsGallery.setSpacing( 1 );
		numberPetalsGallery.setUnselectedAlpha( 1 );
		DisplayMetrics dm = new DisplayMetrics();
		getWindowManager().getDefaultDisplay().getMetrics(dm);
		MarginLayoutParams mlp = (MarginLayoutParams) numberPetalsGallery.getLayoutParams();
		mlp.setMargins( -( dm.widthPixels*13/20 ), mlp.topMargin, mlp.rightMargin, mlp.bottomMargin);
		numberPetalsGallery.setAdapter(new NumberPetalsGalleryAdapter( this, this ));
		numberPetalsGallery.setOnItemClickListener( new NumberPetalsGalleryClickListener( this ));
	}

	/**
	 * Uses a 16/25 ratio, or 64% of the width, for leafTypeGallery. On a 480-pixel display,
	 * 7680/25 = 307.2 truncates to 307, giving a margin of -307.
	 */
	private void setupLeafTypeGallery() {
		leafTypeGallery.setSpacing( 1 );
		leafTypeGallery.setUnselectedAlpha( 1 );
		DisplayMetrics dm = new DisplayMetrics();
		getWindowManager().getDefaultDisplay().getMetrics(dm);
		MarginLayoutParams mlp = (MarginLayoutParams) leafTypeGallery.getLayoutParams();
		mlp.setMargins( -( dm.widthPixels*16/25 ), mlp.topMargin, mlp.rightMargin, mlp.bottomMargin);
		leafTypeGallery.setAdapter(new LeafTypeGalleryAdapter( this, this ));
		leafTypeGallery.setOnItemClickListener( new LeafTypeGalleryClickListener( this ));
	}

	/**
	 * Uses the same 16/25 ratio for leafShapeGallery. On a 720-pixel display, 11520/25 = 460.8
	 * truncates to 460, giving a margin of -460.
	 */
	private void setupLeafShapeGallery() {
		leafShapeGallery.setSpacing( 1 );
		leafShapeGallery.setUnselectedAlpha( 1 );
		DisplayMetrics dm = new DisplayMetrics();
		getWindowManager().getDefaultDisplay().getMetrics(dm);
		MarginLayoutParams mlp = (MarginLayoutParams) leafShapeGallery.getLayoutParams();
		mlp.setMargins( -( dm.widthPixels*16/25 ), mlp.topMargin, mlp.rightMargin, mlp.bottomMargin);
		leafShapeGallery.setAdapter(new LeafShapeGalleryAdapter( this, this ));
		leafShapeGallery.setOnItemClickListener( new LeafShapeGalleryClickListener( this ));
	}

	/**
	 * Uses the same 16/25 ratio for leafMarginGallery. On a 1080-pixel display, 17280/25 = 691.2
	 * truncates to 691, giving a margin of -691.
	 */
	private void setupLeafMarginGallery() {
		leafMarginGallery.setSpacing( 1 );
		leafMarginGallery.setUnselectedAlpha( 1 );
		DisplayMetrics dm = new DisplayMetrics();
		getWindowManager().getDefaultDisplay().getMetrics(dm);
		MarginLayoutParams mlp = (MarginLayoutParams) leafMarginGallery.getLayoutParams();
		mlp.setMargins( -( dm.widthPixels*16/25 ), mlp.topMargin, mlp.rightMargin, mlp.bottomMargin);
		leafMarginGallery.setAdapter(new LeafMarginGalleryAdapter( this, this ));
		leafMarginGallery.setOnItemClickListener( new LeafMarginGalleryClickListener( this ));
	}

	/**
	 * Applies the 67% pattern to arrangementGallery, whose adapter and listener classes carry a
	 * LeafArrangement prefix. On a 640-pixel display, 42880/100 gives a margin of -428.
	 */
	private void setupArrangementGallery() {
		arrangementGallery.setSpacing( 1 );
		arrangementGallery.setUnselectedAlpha( 1 );
		DisplayMetrics dm = new DisplayMetrics();
		getWindowManager().getDefaultDisplay().getMetrics(dm);
		MarginLayoutParams mlp = (MarginLayoutParams) arrangementGallery.getLayoutParams();
		mlp.setMargins( -( dm.widthPixels*67/100 ), mlp.topMargin, mlp.rightMargin, mlp.bottomMargin);
		arrangementGallery.setAdapter(new LeafArrangementGalleryAdapter( this, this ));
		arrangementGallery.setOnItemClickListener( new LeafArrangementClickListener( this ));
	}

	/**
	 * Applies the 67% pattern to textureGallery, backed by LeafStemTextureGalleryAdapter. On an
	 * 854-pixel display, 57218/100 truncates to 572, giving a margin of -572.
	 */
	private void setupTextureGallery() {
		textureGallery.setSpacing( 1 );
		textureGallery.setUnselectedAlpha( 1 );
		DisplayMetrics dm = new DisplayMetrics();
		getWindowManager().getDefaultDisplay().getMetrics(dm);
		MarginLayoutParams mlp = (MarginLayoutParams) textureGallery.getLayoutParams();
		mlp.setMargins( -( dm.widthPixels*67/100 ), mlp.topMargin, mlp.rightMargin, mlp.bottomMargin);
		textureGallery.setAdapter(new LeafStemTextureGalleryAdapter( this, this ));
		textureGallery.setOnItemClickListener( new LeafStemTextureClickListener( this ));
	}

	/**
	 * Applies the 67% pattern to sizeGallery. On a 1024-pixel display, 68608/100 truncates to 686,
	 * giving a margin of -686.
	 */
	private void setupSizeGallery() {
		sizeGallery.setSpacing( 1 );
		sizeGallery.setUnselectedAlpha( 1 );
		DisplayMetrics dm = new DisplayMetrics();
		getWindowManager().getDefaultDisplay().getMetrics(dm);
		MarginLayoutParams mlp = (MarginLayoutParams) sizeGallery.getLayoutParams();
		mlp.setMargins( -( dm.widthPixels*67/100 ), mlp.topMargin, mlp.rightMargin, mlp.bottomMargin);
		sizeGallery.setAdapter(new SizeGalleryAdapter( this, this ));
		sizeGallery.setOnItemClickListener( new SizeClickListener( this ));
	}

	/**
	 * Applies the 67% pattern to habitatGallery. A 1600-pixel display gives 107200/100, a left
	 * margin of -1072.
	 */
	private void setupHabitatGallery() {
		habitatGallery.setSpacing( 1 );
		habitatGallery.setUnselectedAlpha( 1 );
		DisplayMetrics dm = new DisplayMetrics();
		getWindowManager().getDefaultDisplay().getMetrics(dm);
		MarginLayoutParams mlp = (MarginLayoutParams) habitatGallery.getLayoutParams();
		mlp.setMargins( -( dm.widthPixels*67/100 ), mlp.topMargin, mlp.rightMargin, mlp.bottomMargin);
		habitatGallery.setAdapter(new HabitatGalleryAdapter( this, this ));
		habitatGallery.setOnItemClickListener( new HabitatClickListener( this ));
	}

	/**
	 * Applies the 67% pattern to elevationGallery. On a 2048-pixel display, 137216/100 truncates
	 * to 1372, giving a margin of -1372.
	 */
	private void setupElevationGallery() {
		elevationGallery.setSpacing( 1 );
		elevationGallery.setUnselectedAlpha( 1 );
		DisplayMetrics dm = new DisplayMetrics();
		getWindowManager().getDefaultDisplay().getMetrics(dm);
		MarginLayoutParams mlp = (MarginLayoutParams) elevationGallery.getLayoutParams();
		mlp.setMargins( -( dm.widthPixels*67/100 ), mlp.topMargin, mlp.rightMargin, mlp.bottomMargin);
		elevationGallery.setAdapter(new ElevationGalleryAdapter( this, this ));
		elevationGallery.setOnItemClickListener( new ElevationClickListener( this ));
	}

	/**
	 * Applies the 67% pattern to monthsGallery, with MonthGalleryAdapter and MonthClickListener.
	 * On a 240-pixel display, 16080/100 gives a margin of -160.
	 */
	private void setupMonthsGallery() {
		monthsGallery.setSpacing( 1 );
		monthsGallery.setUnselectedAlpha( 1 );
		DisplayMetrics dm = new DisplayMetrics();
		getWindowManager().getDefaultDisplay().getMetrics(dm);
		MarginLayoutParams mlp = (MarginLayoutParams) monthsGallery.getLayoutParams();
		mlp.setMargins( -( dm.widthPixels*67/100 ), mlp.topMargin, mlp.rightMargin, mlp.bottomMargin);
		monthsGallery.setAdapter(new MonthGalleryAdapter( this, this ));
		monthsGallery.setOnItemClickListener( new MonthClickListener( this ));
	}

	/**
	 * Applies the 67% pattern to originGallery, whose click listener is NativeClickListener. On a
	 * 400-pixel display, 26800/100 gives a margin of -268.
	 */
	private void setupOriginGallery() {
		originGallery.setSpacing( 1 );
		originGallery.setUnselectedAlpha( 1 );
		DisplayMetrics dm = new DisplayMetrics();
		getWindowManager().getDefaultDisplay().getMetrics(dm);
		MarginLayoutParams mlp = (MarginLayoutParams) originGallery.getLayoutParams();
		mlp.setMargins( -( dm.widthPixels*67/100 ), mlp.topMargin, mlp.rightMargin, mlp.bottomMargin);
		originGallery.setAdapter(new OriginGalleryAdapter( this, this ));
		originGallery.setOnItemClickListener( new NativeClickListener( this ));
	}

	/**
	 * Applies the 67% pattern to coniferConeFruitGallery. On a 1920-pixel display, 128640/100
	 * truncates to 1286, giving a margin of -1286.
	 */
	private void setupConiferConeFruitGallery() {
		coniferConeFruitGallery.setSpacing( 1 );
		coniferConeFruitGallery.setUnselectedAlpha( 1 );
		DisplayMetrics dm = new DisplayMetrics();
		getWindowManager().getDefaultDisplay().getMetrics(dm);
		MarginLayoutParams mlp = (MarginLayoutParams) coniferConeFruitGallery.getLayoutParams();
		mlp.setMargins( -( dm.widthPixels*67/100 ), mlp.topMargin, mlp.rightMargin, mlp.bottomMargin);
		coniferConeFruitGallery.setAdapter(new ConiferConeFruitGalleryAdapter( this, this ));
		coniferConeFruitGallery.setOnItemClickListener( new ConiferConeFruitClickListener( this ));
	}

	/**
	 * Shows a full-screen, title-less dialog with a transparent background over the activity,
	 * built from the coach_mark layout. Touching outside cancels it. A tap on the
	 * coach_mark_master_view view goes to a FirstRunDismissClickListener given this activity and
	 * the dialog. onCreate calls this when isFirstRun is true.
	 */
	public void showCoachMark() {
		final Dialog dialog = new Dialog(SearchByCharacteristic.this);
		// requestWindowFeature has to come before setContentView, because Android throws if a
		// window feature is requested after content has been added.
		dialog.requestWindowFeature( Window.FEATURE_NO_TITLE );
		dialog.getWindow().setBackgroundDrawable( new ColorDrawable(android.graphics.Color.TRANSPARENT) );
		dialog.setContentView( R.layout.coach_mark );
		// Setting the window layout after setContentView stretches the dialog to the full screen
		// width and height, instead of the default dialog size.
		dialog.getWindow().setLayout( ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT );
		dialog.setCanceledOnTouchOutside( true );
		// This findViewById searches the dialog's content, not the activity's layout.
		dialog.findViewById( R.id.coach_mark_master_view ).setOnClickListener(
				new FirstRunDismissClickListener( SearchByCharacteristic.this, dialog ));
		dialog.show();
	}

	/**
	 * Switches to the conifer rows. It clears every selection except category, hides each flower,
	 * leaf, habitat and grass row, and shows the cone/fruit, needle and tree/shrub rows. Because
	 * clearSelections runs first, values picked earlier in now-hidden rows do not stay in the
	 * count query.
	 */
	public void showConiferFilters() {
		clearSelections();
		colorImage.setVisibility(View.GONE );
		colorLayout.setVisibility(View.GONE );
		colorGallery.setVisibility(View.GONE );
		flowerShapeImage.setVisibility(View.GONE );
		flowerShapeLayout.setVisibility(View.GONE );
		flowerShapeDefinition.setVisibility(View.GONE );
		flowerShapeGallery.setVisibility(View.GONE );
		fruitSeedImage.setVisibility(View.GONE );
		fruitSeedLayout.setVisibility(View.GONE );
		fruitSeedDefinition.setVisibility(View.GONE );
		fruitSeedGallery.setVisibility(View.GONE );
		numberPetalsImage.setVisibility(View.GONE );
		numberPetalsLayout.setVisibility(View.GONE );
		numberPetalsDefinition.setVisibility(View.GONE );
		numberPetalsGallery.setVisibility(View.GONE );
		leafTypeImage.setVisibility(View.GONE );
		leafTypeLayout.setVisibility(View.GONE );
		leafTypeDefinition.setVisibility(View.GONE );
		leafTypeGallery.setVisibility(View.GONE );
		leafShapeImage.setVisibility(View.GONE );
		leafShapeLayout.setVisibility(View.GONE );
		leafShapeDefinition.setVisibility(View.GONE );
		leafShapeGallery.setVisibility(View.GONE );
		leafMarginImage.setVisibility(View.GONE );
		leafMarginLayout.setVisibility(View.GONE );
		leafMarginDefinition.setVisibility(View.GONE );
		leafMarginGallery.setVisibility(View.GONE );
		arrangementImage.setVisibility(View.GONE );
		arrangementLayout.setVisibility(View.GONE );
		arrangementDefinition.setVisibility(View.GONE );
		arrangementGallery.setVisibility(View.GONE );
		textureImage.setVisibility(View.GONE );
		textureLayout.setVisibility(View.GONE );
		textureDefinition.setVisibility(View.GONE );
		textureGallery.setVisibility(View.GONE );
		sizeImage.setVisibility(View.GONE );
		sizeLayout.setVisibility(View.GONE );
		sizeGallery.setVisibility(View.GONE );
		habitatImage.setVisibility(View.GONE );
		habitatLayout.setVisibility(View.GONE );
		habitatDefinition.setVisibility(View.GONE );
		habitatGallery.setVisibility(View.GONE );
		elevationImage.setVisibility(View.GONE );
		elevationLayout.setVisibility(View.GONE );
		elevationDefinition.setVisibility(View.GONE );
		elevationGallery.setVisibility(View.GONE );
		monthsImage.setVisibility(View.GONE );
		monthsLayout.setVisibility(View.GONE );
		monthsGallery.setVisibility(View.GONE );
		originImage.setVisibility(View.GONE );
		originLayout.setVisibility(View.GONE );
		originDefinition.setVisibility(View.GONE );
		originGallery.setVisibility(View.GONE );
		grassPlantAppearanceImage.setVisibility(View.GONE );
		grassPlantAppearanceLayout.setVisibility(View.GONE );
		grassPlantAppearanceDefinition.setVisibility(View.GONE );
		grassPlantAppearanceGallery.setVisibility(View.GONE );
		grassSeedHeadImage.setVisibility(View.GONE );
		grassSeedHeadLayout.setVisibility(View.GONE );
		grassSeedHeadDefinition.setVisibility(View.GONE );
		grassSeedHeadGallery.setVisibility(View.GONE );
		grassAuricleImage.setVisibility(View.GONE );
		grassAuricleLayout.setVisibility(View.GONE );
		grassAuricleDefinition.setVisibility(View.GONE );
		grassAuricleGallery.setVisibility(View.GONE );
		grassSheathMarginImage.setVisibility(View.GONE );
		grassSheathMarginLayout.setVisibility(View.GONE );
		grassSheathMarginDefinition.setVisibility(View.GONE );
		grassSheathMarginGallery.setVisibility(View.GONE );
		grassSheathHairyImage.setVisibility(View.GONE );
		grassSheathHairyLayout.setVisibility(View.GONE );
		grassSheathHairyDefinition.setVisibility(View.GONE );
		grassSheathHairyGallery.setVisibility(View.GONE );
		grassLiguleImage.setVisibility(View.GONE );
		grassLiguleLayout.setVisibility(View.GONE );
		grassLiguleDefinition.setVisibility(View.GONE );
		grassLiguleGallery.setVisibility(View.GONE );
		grassAwnImage.setVisibility(View.GONE );
		grassAwnLayout.setVisibility(View.GONE );
		grassAwnDefinition.setVisibility(View.GONE );
		grassAwnGallery.setVisibility(View.GONE );
		grassBladeWidthImage.setVisibility(View.GONE );
		grassBladeWidthLayout.setVisibility(View.GONE );
		grassBladeWidthGallery.setVisibility(View.GONE );
		grassBladeTextureImage.setVisibility(View.GONE );
		grassBladeTextureLayout.setVisibility(View.GONE );
		grassBladeTextureGallery.setVisibility(View.GONE );
		coniferConeFruitImage.setVisibility(View.VISIBLE );
		coniferConeFruitLayout.setVisibility(View.VISIBLE );
		coniferConeFruitDefinition.setVisibility(View.VISIBLE );
		coniferConeFruitGallery.setVisibility(View.VISIBLE );
		coniferNeedleImage.setVisibility(View.VISIBLE );
		coniferNeedleLayout.setVisibility(View.VISIBLE );
		coniferNeedleDefinition.setVisibility(View.VISIBLE );
		coniferNeedleGallery.setVisibility(View.VISIBLE );
		coniferTreeShrubImage.setVisibility(View.VISIBLE );
		coniferTreeShrubLayout.setVisibility(View.VISIBLE );
		coniferTreeShrubDefinition.setVisibility(View.VISIBLE );
		coniferTreeShrubGallery.setVisibility(View.VISIBLE );
	}

	// Shows only the texture, size, habitat and elevation filters
	public void showHabitatFilters() {
		// Every selection except category is cleared before the rows switch, so values picked in
		// rows about to be hidden do not stay in the count query.
		clearSelections();
		colorImage.setVisibility(View.GONE );
		colorLayout.setVisibility(View.GONE );
		colorGallery.setVisibility(View.GONE );
		flowerShapeImage.setVisibility(View.GONE );
		flowerShapeLayout.setVisibility(View.GONE );
		flowerShapeDefinition.setVisibility(View.GONE );
		flowerShapeGallery.setVisibility(View.GONE );
		fruitSeedImage.setVisibility(View.GONE );
		fruitSeedLayout.setVisibility(View.GONE );
		fruitSeedDefinition.setVisibility(View.GONE );
		fruitSeedGallery.setVisibility(View.GONE );
		numberPetalsImage.setVisibility(View.GONE );
		numberPetalsLayout.setVisibility(View.GONE );
		numberPetalsDefinition.setVisibility(View.GONE );
		numberPetalsGallery.setVisibility(View.GONE );
		leafTypeImage.setVisibility(View.GONE );
		leafTypeLayout.setVisibility(View.GONE );
		leafTypeDefinition.setVisibility(View.GONE );
		leafTypeGallery.setVisibility(View.GONE );
		leafShapeImage.setVisibility(View.GONE );
		leafShapeLayout.setVisibility(View.GONE );
		leafShapeDefinition.setVisibility(View.GONE );
		leafShapeGallery.setVisibility(View.GONE );
		leafMarginImage.setVisibility(View.GONE );
		leafMarginLayout.setVisibility(View.GONE );
		leafMarginDefinition.setVisibility(View.GONE );
		leafMarginGallery.setVisibility(View.GONE );
		arrangementImage.setVisibility(View.GONE );
		arrangementLayout.setVisibility(View.GONE );
		arrangementDefinition.setVisibility(View.GONE );
		arrangementGallery.setVisibility(View.GONE );
		textureImage.setVisibility(View.VISIBLE );
		textureLayout.setVisibility(View.VISIBLE );
		textureDefinition.setVisibility(View.VISIBLE );
		textureGallery.setVisibility(View.VISIBLE );
		sizeImage.setVisibility(View.VISIBLE );
		sizeLayout.setVisibility(View.VISIBLE );
		sizeGallery.setVisibility(View.VISIBLE );
		habitatImage.setVisibility(View.VISIBLE );
		habitatLayout.setVisibility(View.VISIBLE );
		habitatDefinition.setVisibility(View.VISIBLE );
		habitatGallery.setVisibility(View.VISIBLE );
		elevationImage.setVisibility(View.VISIBLE );
		elevationLayout.setVisibility(View.VISIBLE );
		elevationDefinition.setVisibility(View.VISIBLE );
		elevationGallery.setVisibility(View.VISIBLE );
		monthsImage.setVisibility(View.GONE );
		monthsLayout.setVisibility(View.GONE );
		monthsGallery.setVisibility(View.GONE );
		originImage.setVisibility(View.GONE );
		originLayout.setVisibility(View.GONE );
		originDefinition.setVisibility(View.GONE );
		originGallery.setVisibility(View.GONE );
		grassPlantAppearanceImage.setVisibility(View.GONE );
		grassPlantAppearanceLayout.setVisibility(View.GONE );
		grassPlantAppearanceDefinition.setVisibility(View.GONE );
		grassPlantAppearanceGallery.setVisibility(View.GONE );
		grassSeedHeadImage.setVisibility(View.GONE );
		grassSeedHeadLayout.setVisibility(View.GONE );
		grassSeedHeadDefinition.setVisibility(View.GONE );
		grassSeedHeadGallery.setVisibility(View.GONE );
		grassAuricleImage.setVisibility(View.GONE );
		grassAuricleLayout.setVisibility(View.GONE );
		grassAuricleDefinition.setVisibility(View.GONE );
		grassAuricleGallery.setVisibility(View.GONE );
		grassSheathMarginImage.setVisibility(View.GONE );
		grassSheathMarginLayout.setVisibility(View.GONE );
		grassSheathMarginDefinition.setVisibility(View.GONE );
		grassSheathMarginGallery.setVisibility(View.GONE );
		grassSheathHairyImage.setVisibility(View.GONE );
		grassSheathHairyLayout.setVisibility(View.GONE );
		grassSheathHairyDefinition.setVisibility(View.GONE );
		grassSheathHairyGallery.setVisibility(View.GONE );
		grassLiguleImage.setVisibility(View.GONE );
		grassLiguleLayout.setVisibility(View.GONE );
		grassLiguleDefinition.setVisibility(View.GONE );
		grassLiguleGallery.setVisibility(View.GONE );
		grassAwnImage.setVisibility(View.GONE );
		grassAwnLayout.setVisibility(View.GONE );
		grassAwnDefinition.setVisibility(View.GONE );
		grassAwnGallery.setVisibility(View.GONE );
		grassBladeWidthImage.setVisibility(View.GONE );
		grassBladeWidthLayout.setVisibility(View.GONE );
		grassBladeWidthGallery.setVisibility(View.GONE );
		grassBladeTextureImage.setVisibility(View.GONE );
		grassBladeTextureLayout.setVisibility(View.GONE );
		grassBladeTextureGallery.setVisibility(View.GONE );
		coniferConeFruitImage.setVisibility(View.GONE );
		coniferConeFruitLayout.setVisibility(View.GONE );
		coniferConeFruitDefinition.setVisibility(View.GONE );
		coniferConeFruitGallery.setVisibility(View.GONE );
		coniferNeedleImage.setVisibility(View.GONE );
		coniferNeedleLayout.setVisibility(View.GONE );
		coniferNeedleDefinition.setVisibility(View.GONE );
		coniferNeedleGallery.setVisibility(View.GONE );
		coniferTreeShrubImage.setVisibility(View.GONE );
		coniferTreeShrubLayout.setVisibility(View.GONE );
		coniferTreeShrubDefinition.setVisibility(View.GONE );
		coniferTreeShrubGallery.setVisibility(View.GONE );
	}

	/**
	 * Switches to the grass rows after clearing every selection except category. It hides the
	 * flower, leaf, texture and conifer rows and shows plant appearance, seed head, sheath margin,
	 * ligule, awn, blade width and blade texture. Size, habitat, elevation, months, origin,
	 * auricle and sheath-hairy rows are not touched, so they keep their current visibility.
	 */
	public void showGrassFilters() {
		clearSelections();
		colorImage.setVisibility(View.GONE );
		colorLayout.setVisibility(View.GONE );
		colorGallery.setVisibility(View.GONE );
		flowerShapeImage.setVisibility(View.GONE );
		flowerShapeLayout.setVisibility(View.GONE );
		flowerShapeDefinition.setVisibility(View.GONE );
		flowerShapeGallery.setVisibility(View.GONE );
		fruitSeedImage.setVisibility(View.GONE );
		fruitSeedLayout.setVisibility(View.GONE );
		fruitSeedDefinition.setVisibility(View.GONE );
		fruitSeedGallery.setVisibility(View.GONE );
		numberPetalsImage.setVisibility(View.GONE );
		numberPetalsLayout.setVisibility(View.GONE );
		numberPetalsDefinition.setVisibility(View.GONE );
		numberPetalsGallery.setVisibility(View.GONE );
		leafTypeImage.setVisibility(View.GONE );
		leafTypeLayout.setVisibility(View.GONE );
		leafTypeDefinition.setVisibility(View.GONE );
		leafTypeGallery.setVisibility(View.GONE );
		leafShapeImage.setVisibility(View.GONE );
		leafShapeLayout.setVisibility(View.GONE );
		leafShapeDefinition.setVisibility(View.GONE );
		leafShapeGallery.setVisibility(View.GONE );
		leafMarginImage.setVisibility(View.GONE );
		leafMarginLayout.setVisibility(View.GONE );
		leafMarginDefinition.setVisibility(View.GONE );
		leafMarginGallery.setVisibility(View.GONE );
		arrangementImage.setVisibility(View.GONE );
		arrangementLayout.setVisibility(View.GONE );
		arrangementDefinition.setVisibility(View.GONE );
		arrangementGallery.setVisibility(View.GONE );
		textureImage.setVisibility(View.GONE );
		textureLayout.setVisibility(View.GONE );
		textureDefinition.setVisibility(View.GONE );
		textureGallery.setVisibility(View.GONE );
		coniferConeFruitImage.setVisibility(View.GONE );
		coniferConeFruitLayout.setVisibility(View.GONE );
		coniferConeFruitDefinition.setVisibility(View.GONE );
		coniferConeFruitGallery.setVisibility(View.GONE );
		coniferNeedleImage.setVisibility(View.GONE );
		coniferNeedleLayout.setVisibility(View.GONE );
		coniferNeedleDefinition.setVisibility(View.GONE );
		coniferNeedleGallery.setVisibility(View.GONE );
		coniferTreeShrubImage.setVisibility(View.GONE );
		coniferTreeShrubLayout.setVisibility(View.GONE );
		coniferTreeShrubDefinition.setVisibility(View.GONE );
		coniferTreeShrubGallery.setVisibility(View.GONE );
		grassPlantAppearanceImage.setVisibility(View.VISIBLE );
		grassPlantAppearanceLayout.setVisibility(View.VISIBLE );
		grassPlantAppearanceDefinition.setVisibility(View.VISIBLE );
		grassPlantAppearanceGallery.setVisibility(View.VISIBLE );
		grassSeedHeadImage.setVisibility(View.VISIBLE );
		grassSeedHeadLayout.setVisibility(View.VISIBLE );
		grassSeedHeadDefinition.setVisibility(View.VISIBLE );
		grassSeedHeadGallery.setVisibility(View.VISIBLE );
		grassSheathMarginImage.setVisibility(View.VISIBLE );
		grassSheathMarginLayout.setVisibility(View.VISIBLE );
		grassSheathMarginDefinition.setVisibility(View.VISIBLE );
		grassSheathMarginGallery.setVisibility(View.VISIBLE );
		grassLiguleImage.setVisibility(View.VISIBLE );
		grassLiguleLayout.setVisibility(View.VISIBLE );
		grassLiguleDefinition.setVisibility(View.VISIBLE );
		grassLiguleGallery.setVisibility(View.VISIBLE );
		grassAwnImage.setVisibility(View.VISIBLE );
		grassAwnLayout.setVisibility(View.VISIBLE );
		grassAwnDefinition.setVisibility(View.VISIBLE );
		grassAwnGallery.setVisibility(View.VISIBLE );
		grassBladeWidthImage.setVisibility(View.VISIBLE );
		grassBladeWidthLayout.setVisibility(View.VISIBLE );
		grassBladeWidthGallery.setVisibility(View.VISIBLE );
		grassBladeTextureImage.setVisibility(View.VISIBLE );
		grassBladeTextureLayout.setVisibility(View.VISIBLE );
		grassBladeTextureGallery.setVisibility(View.VISIBLE );
	}

	/**
	 * Builds the screen in a fixed order: theme, layout, views, cleared state, galleries, buttons,
	 * database, first count, flower rows, then the first-run coach mark. Each step relies on
	 * earlier ones: the setup methods need bound views, and the count needs cleared filters and an
	 * open database.
	 */
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Called before setContentView so whatever it applies is in effect when the layout is
		// inflated.
		DisplayHelper.applyTheme(this);
		setContentView(R.layout.search_by_char);
		// In theme mode 1 the root background image is replaced with parchment2; other modes keep
		// the image from the layout.
		if (DisplayHelper.getThemeMode() == 1) {
			ImageView image = (ImageView)findViewById( R.id.image_root );
			image.setImageResource( R.drawable.parchment2 );
		}
		// Must follow setContentView, since findViewById searches the content just set.
		bindViews();
		// Filters and indices are set before any gallery listener is attached or the first query
		// runs.
		clearAllFilters();
		clearAllIndices();
		
		// Each setup call needs its gallery field bound above. The order among them does not
		// matter, since each touches only its own gallery.
		setupCategoryGallery();
		setupColorGallery();
		setupFlowerShapeGallery();
		setupFruitSeedGallery();
		setupNumberPetalsGallery();
		setupLeafTypeGallery();
		setupLeafShapeGallery();
		setupLeafMarginGallery();
		setupTextureGallery();
		setupArrangementGallery();
		setupSizeGallery();
		setupHabitatGallery();
		setupElevationGallery();
		setupMonthsGallery();
		setupOriginGallery();
		setupConiferConeFruitGallery();
		setupConiferNeedleGallery();
		setupConiferTreeShrubGallery();
		setupGrassPlantAppearanceGallery();
		setupGrassSeedHeadGallery();
		setupGrassAuricleGallery();
		setupGrassSheathMarginGallery();
		setupGrassSheathHairyGallery();
		setupGrassLiguleGallery();
		setupGrassAwnGallery();
		setupGrassBladeWidthGallery();
		setupGrassBladeTextureGallery();
		
		// Both buttons use listener objects created at field initialization.
		Button resetButton = (Button) findViewById(R.id.search_button_reset);
		resetButton.setOnClickListener( resetClickListener );
		Button viewButton = (Button) findViewById(R.id.search_button_view);
		viewButton.setOnClickListener( viewResultsClickListener );

		// The adapter is opened here, before updateSearchResults queries through it.
		database = new FieldGuideOrganismDbAdapter(this);
		database.open();
		// Passing true shows the instructions text under the count on first display.
		updateSearchResults( true );
		// With selectionType set to "" here, equals("Grass") is false and the else branch runs, so
		// the screen opens with the flower rows.
		String selectionType = "";
		if ( null != selectionType && selectionType.equals( "Grass" )) {
			showGrassFilters();
		} else {
			showFlowerFilters();
		}

		// Mode 0 is MODE_PRIVATE. getBoolean returns the default true when "is_first" has never
		// been stored, so a first launch shows the coach mark. This activity only reads the flag.
		SharedPreferences prefs = getSharedPreferences("FloraAppPrefs", 0);
		isFirstRun = prefs.getBoolean("is_first", true);
		if (isFirstRun) {
			showCoachMark();
		}
	}

	/**
	 * super.onDestroy runs first, then the adapter opened in onCreate is closed. After this,
	 * updateSearchResults would be querying a closed adapter.
	 */
	@Override
	public void onDestroy() {
		super.onDestroy();
		database.close();
	}
}

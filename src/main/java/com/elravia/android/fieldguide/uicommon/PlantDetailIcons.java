/*
 * Fills a plant detail screen with trait icons taken from one database row. bind reads named
 * columns from the cursor's current row. It sets the origin, size and elevation images given to
 * the constructor, then rebuilds six horizontal layouts with one ImageView per comma-separated
 * code. Each icon goes through a per-trait set...Icon helper, which maps the code to a drawable
 * and a caption through parallel arrays in FieldGuideData. Each caption is stored as a keyed tag
 * on its icon, and a click listener built with this object is attached. bind can be called again
 * on the same views because it first clears the fixed images and empties and hides every layout;
 * showInfoDialog is package-private, so classes in this package can open a titled dialog through
 * it.
 */
package com.elravia.android.fieldguide.uicommon;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.res.Configuration;
import android.database.Cursor;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.elravia.android.coloradofieldguidedemo.R;
import com.elravia.android.fieldguide.constants.FieldGuideData;

/**
 * Keeps no row data between calls: every bind rebuilds the views from whatever row the caller has
 * already moved the cursor to.
 */
public class PlantDetailIcons {
	
	/**
	 * Used only as the dialog context in showInfoDialog, because an AlertDialog needs an Activity
	 * context to get a window, while the application context below does not carry one.
	 */
	private Activity activity;
	/**
	 * Application context, used for every string lookup and as the context of every ImageView and
	 * TextView that bind creates.
	 */
	private Context context;
	/**
	 * The origin, size and elevation images are fixed views owned by the caller; bind only swaps
	 * their drawable, tag and listener.
	 */
	private ImageView originImage;
	private ImageView sizeImage;
	private ImageView elevationImage;
	/**
	 * traitLayout receives category, color and flower-shape icons, and fruitLeafLayout receives
	 * fruit/seed and leaf-shape icons; bind empties and hides both on every call.
	 */
	private LinearLayout traitLayout;
	private LinearLayout fruitLeafLayout;
	/**
	 * leafHabitatLayout takes arrangement, texture and habitat; grassLayout takes appearance, seed
	 * head, blade width and blade texture.
	 */
	private LinearLayout leafHabitatLayout;
	private LinearLayout grassLayout;
	/**
	 * grassPartsLayout takes auricle, sheath margin, sheath hair, ligule and awn; coniferLayout
	 * takes cone/fruit, needle and tree/shrub icons.
	 */
	private LinearLayout grassPartsLayout;
	private LinearLayout coniferLayout;

	/**
	 * The caller must pass views that already sit in its layout; the constructor stores references
	 * only and changes nothing on screen.
	 */
	public PlantDetailIcons(Activity activity, ImageView originImage,
							ImageView sizeImage,
							ImageView elevationImage,
							LinearLayout traitLayout,
							LinearLayout fruitLeafLayout,
							LinearLayout leafHabitatLayout,
							LinearLayout grassLayout,
							LinearLayout grassPartsLayout,
							LinearLayout coniferLayout) {
		// Java runs field initializers, including every click listener built with this, before
		// this body. Each listener therefore receives this object while activity, context and the
		// views are still null.
		this.activity = activity;
		this.context = activity.getApplicationContext();
		this.originImage = originImage;
		this.sizeImage = sizeImage;
		this.elevationImage = elevationImage;
		this.traitLayout = traitLayout;
		this.fruitLeafLayout = fruitLeafLayout;
		this.leafHabitatLayout = leafHabitatLayout;
		this.grassLayout = grassLayout;
		this.grassPartsLayout = grassPartsLayout;
		this.coniferLayout = coniferLayout;
	}

	/******************************************************************************
	 *
	 * resize items based on screen size
	 *
	 *******************************************************************************/
	private void sizeToScreen(ImageView img) {
		// Reads the drawable's minimum size, so the caller must set the image resource first; with
		// no drawable set, getDrawable returns null and this call throws.
		LinearLayout.LayoutParams params ;
		int width;
		int height;
		float shrinkFactor;

		/* shrink icons on non-xlarge devices */
		width = img.getDrawable().getMinimumWidth();
		height = img.getDrawable().getMinimumHeight();

		// The mask keeps only the screen-size bits of screenLayout, so only an xlarge screen keeps
		// full size; large, normal, small and undefined sizes all shrink.
		if( ((context.getResources().getConfiguration().screenLayout) & 
				Configuration.SCREENLAYOUT_SIZE_MASK ) == Configuration.SCREENLAYOUT_SIZE_XLARGE)  {
			shrinkFactor = 1.0F;
		}
		else {
			shrinkFactor = 0.65F;
		}
		// The int casts truncate: a 100 x 80 drawable on a non-xlarge screen becomes 65 x 52, and
		// a width of 33 gives 21.45, which becomes 21. The new params have no margins, so they
		// replace the shared 8-pixel-margin params that bind gave the icon.
		params = new LinearLayout.LayoutParams((int)(shrinkFactor*width), (int)(shrinkFactor*height));
		img.setLayoutParams(params);
	}

	/*******************************************************************************
	 *
	 * handle icon taps
	 *
	 *******************************************************************************/

	// not attached to any icon
	private View.OnClickListener distinctClickListener = 
			new DistinctIconClickListener(this);

	// origin
	private View.OnClickListener originClickListener = 
			new OriginClickListener(this);

	// size
	private View.OnClickListener sizeClickListener = 
			new SizeIconClickListener(this);

	// elevation
	private View.OnClickListener elevationClickListener = 
			new ElevationIconClickListener(this);

	// category
	private View.OnClickListener categoryClickListener = 
			new CategoryIconClickListener(this);

	// color
	private View.OnClickListener colorClickListener = 
			new ColorClickListener(this);

	// flower shape
	private View.OnClickListener flowerShapeClickListener = 
			new FlowerShapeClickListener(this);

	// fruit or seed type
	private View.OnClickListener fruitSeedClickListener = 
			new FruitSeedClickListener(this);

	// not attached to any icon
	private View.OnClickListener numberPetalsClickListener = 
			new NumberPetalsClickListener(this);

	// not attached to any icon
	private View.OnClickListener leafTypeClickListener = 
			new LeafTypeClickListener(this);

	// leaf shape
	private View.OnClickListener leafShapeClickListener = 
			new LeafShapeClickListener(this);

	// not attached to any icon
	private View.OnClickListener leafMarginClickListener = 
			new LeafMarginClickListener(this);

	// leaf arrangement
	private View.OnClickListener leafArrangementClickListener = 
			new LeafArrangementIconClickListener(this);

	// leaf stem texture
	private View.OnClickListener leafStemTextureClickListener = 
			new TextureClickListener(this);

	// habitat
	private View.OnClickListener habitatClickListener = 
			new HabitatIconClickListener(this);

	// grass plant appearance
	private View.OnClickListener grassPlantAppearanceClickListener = 
			new GrassPlantAppearanceClickListener(this);

	// grass seed head type
	private View.OnClickListener grassSeedheadClickListener = 
			new GrassSeedHeadClickListener(this);

	// grass auricle type 
	private View.OnClickListener grassAuricleClickListener = 
			new GrassAuricleClickListener(this);

	// grass sheath margin
	private View.OnClickListener grassSheathMarginClickListener = 
			new GrassSheathMarginClickListener(this);

	// grass sheath hairiness
	private View.OnClickListener grassSheathHairyClickListener = 
			new GrassSheathHairyClickListener(this);

	// grass ligule type
	private View.OnClickListener grassLiguleClickListener = 
			new GrassLiguleClickListener(this);

	// grass awn type
	private View.OnClickListener grassAwnClickListener = 
			new GrassAwnClickListener(this);

	// grass blade width
	private View.OnClickListener grassBladeWidthClickListener = 
			new GrassBladeWidthClickListener(this);

	// grass blade texture
	private View.OnClickListener grassBladeTextureClickListener = 
			new GrassBladeTextureClickListener(this);

	// cone or fruit type
	private View.OnClickListener coniferConeFruitClickListener = 
			new ConiferConeFruitIconClickListener(this);

	// needle type
	private View.OnClickListener coniferNeedleClickListener = 
			new ConiferNeedleIconClickListener(this);

	// tree/shrub
	private View.OnClickListener coniferTreeShrubClickListener = 
			new ConiferTreeShrubClickListener(this);

	// show dialog box with text and icon
	void showInfoDialog(String msgText) {
		// Built on the activity, not the stored application context, since the dialog window needs
		// the activity's token.
		AlertDialog.Builder infoBuilder = new AlertDialog.Builder(activity);
		// Cancelable, so the back key dismisses the dialog as well as the Done button.
		infoBuilder.setCancelable(true);
		infoBuilder.setIcon(R.drawable.info);
		// The text goes into the title, and no message body is set, so callers put the whole
		// caption here.
		infoBuilder.setTitle(msgText);
		infoBuilder.setInverseBackgroundForced(true);
		// The Done handler receives this object, in the same way as the click listeners.
		infoBuilder.setPositiveButton("Done", new DismissIconDialogListener(this));
		AlertDialog infoDialog = infoBuilder.create();
		infoDialog.show();
	}
	
	/******************************************************************************
	 *
	 * show appropriate icon based on data value
	 *
	 *******************************************************************************/

	private void setCategoryIcon(String category, ImageView img) {
		// Every set...Icon helper follows this pattern: show the icon and its section, then scan
		// the code array for the first code contained anywhere in the piece. Using contains rather
		// than equals lets a piece such as " x" (with the space left over from split(",")) still
		// match.
		int i;
		int foundCode = -1;
		// Visibility is set before the search, so an unmatched piece still leaves a visible but
		// empty ImageView and shows traitLayout.
		img.setVisibility(View.VISIBLE);
		traitLayout.setVisibility(View.VISIBLE);
		// The first code found wins. If one code string occurs inside another, the one listed
		// earlier in categoryCodes takes the piece, so the array order matters.
		for (i=0; i<FieldGuideData.categoryCodes.length; i++) {
			if (category.contains(context.getResources().getString(FieldGuideData.categoryCodes[i]))) {
				foundCode = i;
				break;
			}
		}

		// With no match the icon gets no image and no tag, and keeps the shared wrap-content
		// params from bind because sizeToScreen is skipped.
		if (foundCode != -1) {
			// categoryCodes, categoryIcons and categoryNames are parallel arrays: a match at index
			// k uses categoryIcons[k] and categoryNames[k], so all three must keep the same length
			// and order.
			img.setImageResource(FieldGuideData.categoryIcons[foundCode]);
			// setTag(int, Object) requires a resource-id key; the caption stored is the prefix
			// string, a space and the name, for example "<prefix> <name k>".
			img.setTag(R.string.category_image_code, 
					context.getString(R.string.select_prefix_category) + " " + context.getString(FieldGuideData.categoryNames[foundCode]));
			// Runs after setImageResource because sizeToScreen measures the drawable that was just
			// set.
			sizeToScreen(img);
		}
	}

	/**
	 * Same scan as the category helper, over colorCodes, colorIcons and colorNames, with the
	 * caption under the color_image_code tag key; it also shows traitLayout.
	 */
	private void setColorIcon(String color, ImageView img) {
		int i;
		int foundCode = -1;
		img.setVisibility(View.VISIBLE);
		traitLayout.setVisibility(View.VISIBLE);
		for (i=0; i<FieldGuideData.colorCodes.length; i++) {
			if (color.contains(context.getResources().getString(FieldGuideData.colorCodes[i]))) {
				foundCode = i;
				break;
			}
		}

		if (foundCode != -1) {
			img.setImageResource(FieldGuideData.colorIcons[foundCode]);
			img.setTag(R.string.color_image_code, 
					context.getString(R.string.select_prefix_color) + " " + context.getString(FieldGuideData.colorNames[foundCode]));
			sizeToScreen(img);
		}
	}

	/**
	 * Flower-shape helper: it matches by substring against flowerShapeCodes and shares traitLayout
	 * with category and color.
	 */
	private void setFlowerShapeIcon(String flowerShape, ImageView img) {
		int i;
		int foundCode = -1;
		img.setVisibility(View.VISIBLE);
		traitLayout.setVisibility(View.VISIBLE);
		for (i=0; i<FieldGuideData.flowerShapeCodes.length; i++) {
			if (flowerShape.contains(context.getResources().getString(FieldGuideData.flowerShapeCodes[i]))) {
				foundCode = i;
				break;
			}
		}

		if (foundCode != -1) {
			img.setImageResource(FieldGuideData.flowerShapeIcons[foundCode]);
			img.setTag(R.string.flowershape_image_code, 
					context.getString(R.string.select_prefix_flowershape) + " " + context.getString(FieldGuideData.flowerShapeNames[foundCode]));
			sizeToScreen(img);
		}
	}

	/**
	 * Fruit/seed helper: it shows fruitLeafLayout rather than traitLayout, so fruit icons make
	 * that second row appear.
	 */
	private void setFruitSeedIcon(String fruitSeed, ImageView img) {
		int i;
		int foundCode = -1;
		img.setVisibility(View.VISIBLE);
		fruitLeafLayout.setVisibility(View.VISIBLE);
		for (i=0; i<FieldGuideData.fruitCodes.length; i++) {
			if (fruitSeed.contains(context.getResources().getString(FieldGuideData.fruitCodes[i]))) {
				foundCode = i;
				break;
			}
		}

		if (foundCode != -1) {
			img.setImageResource(FieldGuideData.fruitIcons[foundCode]);
			img.setTag(R.string.fruitseed_image_code, 
					context.getString(R.string.select_prefix_fruitseed) + " " + context.getString(FieldGuideData.fruitNames[foundCode]));
			sizeToScreen(img);
		}
	}

	/**
	 * Leaf-shape helper: it also shows fruitLeafLayout, so either a fruit or a leaf-shape piece is
	 * enough to reveal the row.
	 */
	private void setLeafShapeIcon(String leafShape, ImageView img) {
		int i;
		int foundCode = -1;
		img.setVisibility(View.VISIBLE);
		fruitLeafLayout.setVisibility(View.VISIBLE);
		for (i=0; i<FieldGuideData.leafShapeCodes.length; i++) {
			if (leafShape.contains(context.getResources().getString(FieldGuideData.leafShapeCodes[i]))) {
				foundCode = i;
				break;
			}
		}

		if (foundCode != -1) {
			img.setImageResource(FieldGuideData.leafShapeIcons[foundCode]);
			img.setTag(R.string.leafshape_image_code, 
					context.getString(R.string.select_prefix_leafshape) + " " + context.getString(FieldGuideData.leafShapeNames[foundCode]));
			sizeToScreen(img);
		}
	}

	/**
	 * Leaf-arrangement helper: it shows leafHabitatLayout; the caption prefix comes from
	 * select_prefix_arrangement and is keyed by leafarrangement_image_code.
	 */
	private void setLeafArrangementIcon(String arrangement, ImageView img) {
		int i;
		int foundCode = -1;
		img.setVisibility(View.VISIBLE);
		leafHabitatLayout.setVisibility(View.VISIBLE);
		for (i=0; i<FieldGuideData.leafArrangementCodes.length; i++) {
			if (arrangement.contains(context.getResources().getString(FieldGuideData.leafArrangementCodes[i]))) {
				foundCode = i;
				break;
			}
		}

		if (foundCode != -1) {
			img.setImageResource(FieldGuideData.leafArrangementIcons[foundCode]);
			img.setTag(R.string.leafarrangement_image_code, 
					context.getString(R.string.select_prefix_arrangement) + " " + context.getString(FieldGuideData.leafArrangementNames[foundCode]));
			sizeToScreen(img);
		}
	}

	/**
	 * Texture helper: it matches against the leafSurface arrays, so the leaf/stem texture column
	 * is mapped through leafSurfaceCodes, leafSurfaceIcons and leafSurfaceNames.
	 */
	private void setLeafStemTextureIcon(String texture, ImageView img) {
		int i;
		int foundCode = -1;
		img.setVisibility(View.VISIBLE);
		leafHabitatLayout.setVisibility(View.VISIBLE);
		for (i=0; i<FieldGuideData.leafSurfaceCodes.length; i++) {
			if (texture.contains(context.getResources().getString(FieldGuideData.leafSurfaceCodes[i]))) {
				foundCode = i;
				break;
			}
		}

		if (foundCode != -1) {
			img.setImageResource(FieldGuideData.leafSurfaceIcons[foundCode]);
			img.setTag(R.string.texture_image_code, 
					context.getString(R.string.select_prefix_texture) + " " + context.getString(FieldGuideData.leafSurfaceNames[foundCode]));
			sizeToScreen(img);
		}
	}

	/**
	 * Habitat helper: it shows leafHabitatLayout; in bind it is the last group placed in that row.
	 */
	private void setHabitatIcon(String habitat, ImageView img) {
		int i;
		int foundCode = -1;
		img.setVisibility(View.VISIBLE);
		leafHabitatLayout.setVisibility(View.VISIBLE);
		for (i=0; i<FieldGuideData.habitatCodes.length; i++) {
			if (habitat.contains(context.getResources().getString(FieldGuideData.habitatCodes[i]))) {
				foundCode = i;
				break;
			}
		}

		if (foundCode != -1) {
			img.setImageResource(FieldGuideData.habitatIcons[foundCode]);
			img.setTag(R.string.habitat_image_code, 
					context.getString(R.string.select_prefix_habitat) + " " + context.getString(FieldGuideData.habitatNames[foundCode]));
			sizeToScreen(img);
		}
	}

	/**
	 * The grass helpers show the section before the icon, the reverse of the order used above;
	 * both calls finish before any drawing, so the result is the same.
	 */
	private void setGrassPlantAppearanceIcon(String appearance, ImageView img) {
		int i;
		int foundCode = -1;
		grassLayout.setVisibility(View.VISIBLE);
		img.setVisibility(View.VISIBLE);
		for (i=0; i<FieldGuideData.grassAppearanceCodes.length; i++) {
			if (appearance.contains(context.getResources().getString(FieldGuideData.grassAppearanceCodes[i]))) {
				foundCode = i;
				break;
			}
		}

		if (foundCode != -1) {
			img.setImageResource(FieldGuideData.grassAppearanceIcons[foundCode]);
			img.setTag(R.string.grassplantappearance_image_code, 
					context.getString(R.string.select_prefix_grassplantappearance) + " " + context.getString(FieldGuideData.grassAppearanceNames[foundCode]));
			sizeToScreen(img);
		}
	}

	/**
	 * Seed-head helper: it uses the grassSeedhead arrays and shows grassLayout.
	 */
	private void setGrassSeedheadIcon(String seedhead, ImageView img) {
		int i;
		int foundCode = -1;
		grassLayout.setVisibility(View.VISIBLE);
		img.setVisibility(View.VISIBLE);
		for (i=0; i<FieldGuideData.grassSeedheadCodes.length; i++) {
			if (seedhead.contains(context.getResources().getString(FieldGuideData.grassSeedheadCodes[i]))) {
				foundCode = i;
				break;
			}
		}

		if (foundCode != -1) {
			img.setImageResource(FieldGuideData.grassSeedheadIcons[foundCode]);
			img.setTag(R.string.grassseedhead_image_code, 
					context.getString(R.string.select_prefix_grassseedhead) + " " + context.getString(FieldGuideData.grassSeedheadNames[foundCode]));
			sizeToScreen(img);
		}
	}

	/**
	 * Blade-width helper: it uses the grassBladeWidth arrays and shows grassLayout.
	 */
	private void setGrassBladeWidthIcon(String bladeWidth, ImageView img) {
		int i;
		int foundCode = -1;
		grassLayout.setVisibility(View.VISIBLE);
		img.setVisibility(View.VISIBLE);
		for (i=0; i<FieldGuideData.grassBladeWidthCodes.length; i++) {
			if (bladeWidth.contains(context.getResources().getString(FieldGuideData.grassBladeWidthCodes[i]))) {
				foundCode = i;
				break;
			}
		}

		if (foundCode != -1) {
			img.setImageResource(FieldGuideData.grassBladeWidthIcons[foundCode]);
			img.setTag(R.string.grassbladewidth_image_code, 
					context.getString(R.string.select_prefix_grassbladewidth) + " " + context.getString(FieldGuideData.grassBladeWidthNames[foundCode]));
			sizeToScreen(img);
		}
	}

	/**
	 * Blade-texture helper: it uses the grassBladeTexture arrays and is the last group in
	 * grassLayout.
	 */
	private void setGrassBladeTextureIcon(String bladeTexture, ImageView img) {
		int i;
		int foundCode = -1;
		grassLayout.setVisibility(View.VISIBLE);
		img.setVisibility(View.VISIBLE);
		for (i=0; i<FieldGuideData.grassBladeTextureCodes.length; i++) {
			if (bladeTexture.contains(context.getResources().getString(FieldGuideData.grassBladeTextureCodes[i]))) {
				foundCode = i;
				break;
			}
		}

		if (foundCode != -1) {
			img.setImageResource(FieldGuideData.grassBladeTextureIcons[foundCode]);
			img.setTag(R.string.grassbladetexture_image_code, 
					context.getString(R.string.select_prefix_grassbladetexture) + " " + context.getString(FieldGuideData.grassBladeTextureNames[foundCode]));
			sizeToScreen(img);
		}		
	}

	/**
	 * Auricle helper: it shows grassPartsLayout, the row for grass structure details.
	 */
	private void setGrassAuricleIcon(String auricleType, ImageView img) {
		int i;
		int foundCode = -1;
		grassPartsLayout.setVisibility(View.VISIBLE);
		img.setVisibility(View.VISIBLE);
		for (i=0; i<FieldGuideData.grassAuricleCodes.length; i++) {
			if (auricleType.contains(context.getResources().getString(FieldGuideData.grassAuricleCodes[i]))) {
				foundCode = i;
				break;
			}
		}

		if (foundCode != -1) {
			img.setImageResource(FieldGuideData.grassAuricleIcons[foundCode]);	
			img.setTag(R.string.grassauricle_image_code, 
					context.getString(R.string.select_prefix_grassauricle) + " " + context.getString(FieldGuideData.grassAuricleNames[foundCode]));
			sizeToScreen(img);
		}
	}

	/**
	 * Sheath-margin helper: it uses the grassSheathMargin arrays and shows grassPartsLayout.
	 */
	private void setGrassSheathMarginIcon(String marginType, ImageView img) {
		int i;
		int foundCode = -1;
		grassPartsLayout.setVisibility(View.VISIBLE);
		img.setVisibility(View.VISIBLE);
		for (i=0; i<FieldGuideData.grassSheathMarginCodes.length; i++) {
			if (marginType.contains(context.getResources().getString(FieldGuideData.grassSheathMarginCodes[i]))) {
				foundCode = i;
				break;
			}
		}

		if (foundCode != -1) {
			img.setImageResource(FieldGuideData.grassSheathMarginIcons[foundCode]);
			img.setTag(R.string.grasssheathmargin_image_code, 
					context.getString(R.string.select_prefix_grasssheathmargin) + " " + context.getString(FieldGuideData.grassSheathMarginNames[foundCode]));
			sizeToScreen(img);
		}

	}

	/**
	 * Sheath-hair helper: in bind it is fed from the GrassSheathMarginHair column, not from a
	 * column named after the helper.
	 */
	private void setGrassSheathHairyIcon(String hairyType, ImageView img) {
		int i;
		int foundCode = -1;
		grassPartsLayout.setVisibility(View.VISIBLE);
		img.setVisibility(View.VISIBLE);
		for (i=0; i<FieldGuideData.grassSheathHairyCodes.length; i++) {
			if (hairyType.contains(context.getResources().getString(FieldGuideData.grassSheathHairyCodes[i]))) {
				foundCode = i;
				break;
			}
		}

		if (foundCode != -1) {
			img.setImageResource(FieldGuideData.grassSheathHairyIcons[foundCode]);
			img.setTag(R.string.grasssheathhairy_image_code, 
					context.getString(R.string.select_prefix_grasssheathhairy) + " " + context.getString(FieldGuideData.grassSheathHairyNames[foundCode]));
			sizeToScreen(img);
		}
	}

	/**
	 * Ligule helper: it uses the grassLigule arrays and shows grassPartsLayout.
	 */
	private void setGrassLiguleIcon(String liguleType, ImageView img) {
		int i;
		int foundCode = -1;
		grassPartsLayout.setVisibility(View.VISIBLE);
		img.setVisibility(View.VISIBLE);
		for (i=0; i<FieldGuideData.grassLiguleCodes.length; i++) {
			if (liguleType.contains(context.getResources().getString(FieldGuideData.grassLiguleCodes[i]))) {
				foundCode = i;
				break;
			}
		}

		if (foundCode != -1) {
			img.setImageResource(FieldGuideData.grassLiguleIcons[foundCode]);
			img.setTag(R.string.grassligule_image_code, 
					context.getString(R.string.select_prefix_grassligule) + " " + context.getString(FieldGuideData.grassLiguleNames[foundCode]));
			sizeToScreen(img);
		}		
	}

	/**
	 * Awn helper: it uses the grassAwn arrays and is the last group in grassPartsLayout.
	 */
	private void setGrassAwnIcon(String awnType, ImageView img) {
		int i;
		int foundCode = -1;
		grassPartsLayout.setVisibility(View.VISIBLE);
		img.setVisibility(View.VISIBLE);
		for (i=0; i<FieldGuideData.grassAwnCodes.length; i++) {
			if (awnType.contains(context.getResources().getString(FieldGuideData.grassAwnCodes[i]))) {
				foundCode = i;
				break;
			}
		}

		if (foundCode != -1) {
			img.setImageResource(FieldGuideData.grassAwnIcons[foundCode]);
			img.setTag(R.string.grassawn_image_code, 
					context.getString(R.string.select_prefix_grassawn) + " " + context.getString(FieldGuideData.grassAwnNames[foundCode]));
			sizeToScreen(img);
		}
	}

	/**
	 * Cone/fruit helper: it shows coniferLayout and uses the coniferConeFruit arrays.
	 */
	private void setConiferConeFruitIcon(String type, ImageView img) {
		int i;
		int foundCode = -1;
		coniferLayout.setVisibility(View.VISIBLE);
		img.setVisibility(View.VISIBLE);
		for (i=0; i<FieldGuideData.coniferConeFruitCodes.length; i++) {
			if (type.contains(context.getResources().getString(FieldGuideData.coniferConeFruitCodes[i]))) {
				foundCode = i;
				break;
			}
		}

		if (foundCode != -1) {
			img.setImageResource(FieldGuideData.coniferConeFruitIcons[foundCode]);
			img.setTag(R.string.coniferconefruit_image_code, 
					context.getString(R.string.select_prefix_coniferconefruit) + " " + context.getString(FieldGuideData.coniferConeFruitNames[foundCode]));
			sizeToScreen(img);
		}
	}

	/**
	 * Needle helper: it uses the coniferNeedle arrays and shows coniferLayout.
	 */
	private void setConiferNeedleIcon(String needleType, ImageView img) {
		int i;
		int foundCode = -1;
		coniferLayout.setVisibility(View.VISIBLE);
		img.setVisibility(View.VISIBLE);
		for (i=0; i<FieldGuideData.coniferNeedleCodes.length; i++) {
			if (needleType.contains(context.getResources().getString(FieldGuideData.coniferNeedleCodes[i]))) {
				foundCode = i;
				break;
			}
		}

		if (foundCode != -1) {
			img.setImageResource(FieldGuideData.coniferNeedleIcons[foundCode]);
			img.setTag(R.string.coniferneedle_image_code, 
					context.getString(R.string.select_prefix_coniferneedle) + " " + context.getString(FieldGuideData.coniferNeedleNames[foundCode]));
			sizeToScreen(img);
		}
	}

	/**
	 * Tree/shrub helper: it uses the coniferTreeShrub arrays and is the last group in
	 * coniferLayout.
	 */
	private void setConiferTreeShrubIcon(String type, ImageView img) {
		int i;
		int foundCode = -1;
		coniferLayout.setVisibility(View.VISIBLE);
		img.setVisibility(View.VISIBLE);
		for (i=0; i<FieldGuideData.coniferTreeShrubCodes.length; i++) {
			if (type.contains(context.getResources().getString(FieldGuideData.coniferTreeShrubCodes[i]))) {
				foundCode = i;
				break;
			}
		}

		if (foundCode != -1) {
			img.setImageResource(FieldGuideData.coniferTreeShrubIcons[foundCode]);
			img.setTag(R.string.conifertreeshrub_image_code, 
					context.getString(R.string.select_prefix_conifertreeshrub) + " " + context.getString(FieldGuideData.coniferTreeShrubNames[foundCode]));
			sizeToScreen(img);
		}
	}


	/**
	 * Reads each column by name from the cursor's current row, in a fixed order, and fills the
	 * sections top to bottom. Each trait column is a comma-separated list of codes that becomes
	 * one icon per piece.
	 */
	public void bind(Cursor cursor) {
		// getColumnIndexOrThrow throws IllegalArgumentException when a column is missing, and a
		// null origin value throws on startsWith. Either way control leaves at that point, so the
		// sections filled so far stay and every later section stays cleared and hidden.
		try {
			// Clearing the bitmap removes only the drawable; tags and click listeners set by an
			// earlier bind stay on these three views.
			originImage.setImageBitmap(null);
			sizeImage.setImageBitmap(null);
			elevationImage.setImageBitmap(null);
			// removeAllViewsInLayout drops the children without requesting a layout pass itself;
			// the addView and setVisibility calls that follow request one.
			traitLayout.removeAllViewsInLayout();
			fruitLeafLayout.removeAllViewsInLayout();
			leafHabitatLayout.removeAllViewsInLayout();
			grassLayout.removeAllViewsInLayout();
			grassPartsLayout.removeAllViewsInLayout();
			coniferLayout.removeAllViewsInLayout();
			
			// Every section starts GONE and becomes visible only when a set...Icon helper runs for
			// it. A section whose columns are all null or blank therefore stays hidden even though
			// bind still adds spacer views to it.
			traitLayout.setVisibility(View.GONE);
			fruitLeafLayout.setVisibility(View.GONE);
			leafHabitatLayout.setVisibility(View.GONE);
			grassLayout.setVisibility(View.GONE);
			grassPartsLayout.setVisibility(View.GONE);
			coniferLayout.setVisibility(View.GONE);

			/*************  origin  *************/
			String nativ = cursor.getString(cursor.getColumnIndexOrThrow
					("Native"));
			// Prefix checks run in a fixed order (native, then introduced, then invasive), and the
			// first match wins. If none matches, the image stays cleared and any earlier tag is
			// kept.
			if (nativ.startsWith(context.getString(R.string.nativeplant_code))) {
				originImage.setImageResource(R.drawable.nativeplant);
				originImage.setTag(R.string.origin_image_code, 
						context.getString(R.string.select_prefix_origin) + " " + context.getString(R.string.nativeplant));
			}
			else if (nativ.startsWith(context.getString(R.string.introducedplant_code))) {
				originImage.setImageResource(R.drawable.introducedplant);
				originImage.setTag(R.string.origin_image_code, 
						context.getString(R.string.select_prefix_origin) + " " + context.getString(R.string.introducedplant));
			}				
			else if (nativ.startsWith(context.getString(R.string.invasiveplant_code))) {
				originImage.setImageResource(R.drawable.invasiveplant);
				originImage.setTag(R.string.origin_image_code, 
						context.getString(R.string.select_prefix_origin) + " " + context.getString(R.string.invasiveplant));
			}
			// Attached whether or not a prefix matched.
			originImage.setOnClickListener(originClickListener);

			/*************  size  *************/
			String inSize = cursor.getString(cursor.getColumnIndexOrThrow
					("Size"));

			// A null or blank size leaves sizeImage cleared, and bind sets no new tag or listener
			// on it.
			if (inSize != null && !inSize.trim().equals("")) {
				int i;
				// iterate through codes to find code match
				for (i=0; i<FieldGuideData.sizeCodes.length; i++) {
					// Tests the untrimmed whole string with startsWith, so the icon reflects only
					// the leading code, and the first code in sizeCodes that prefixes it wins.
					if (inSize.startsWith(context.getResources().getString(FieldGuideData.sizeCodes[i]))) {
						// set image based on size code match
						break;
					}
				}
				// no matching code
				if (i >= FieldGuideData.sizeCodes.length) {
					// The loop leaves i equal to the array length when nothing matched; it is
					// turned into -1 so the check below can skip the icon.
					i = -1;
				}
				if (i != -1) {
					// plantSizeIcons must stay index-aligned with sizeCodes.
					sizeImage.setImageResource(FieldGuideData.plantSizeIcons[i]);
				}

				// Each piece is trimmed and matched on its own, so the caption can list several
				// sizes while the icon shows only the first.
				String[] sizeArray = inSize.split(",");
				String sizeString = "";
				// iterate through sizes
				for (int j=0; j<sizeArray.length; j++) {
					String newSize = "";
					for (i=0; i<FieldGuideData.sizeCodes.length; i++) {
						if (sizeArray[j].trim().startsWith(context.getResources().getString(FieldGuideData.sizeCodes[i]))) {
							// code found; use to show size name
							newSize = context.getResources().getString(FieldGuideData.sizeNames[i]);
							// A piece that matches no code contributes an empty name but still
							// takes its place in the caption.
							break;
						}
					}
					// Two pieces matching sizeCodes entries 0 and 2 give "<prefix> <name 0> or
					// <name 2>"; with a single piece no " or " is added.
					if (j == 0) {
						sizeString = context.getString(R.string.select_prefix_size) + " " + newSize;
					}
					else {
						sizeString = sizeString + " or " + newSize;
					}
				}
				// The caption tag and the listener are set even when no size icon matched.
				sizeImage.setTag(R.string.size_image_code, sizeString);
				sizeImage.setOnClickListener(sizeClickListener);
			}


			/*************  elevation  *************/
			String elevation = cursor.getString(cursor.getColumnIndexOrThrow
					("Elevation"));
			// Trimmed only when non-null; null is left as is for the comparison below.
			if (elevation != null) {
				elevation = elevation.trim();
			}
			
			// iterate through codes to find code match
			int i;
			for (i=0; i<FieldGuideData.elevationCodes.length; i++) {
				// The resource string is on the left, so a null elevation compares false instead
				// of throwing. This is an exact match after trimming, unlike the prefix match for
				// size and the substring match for traits.
				if (context.getResources().getString(FieldGuideData.elevationCodes[i]).equals(elevation)) {
					// set image based on elevation code match
					break;
				}
			}
			// no matching code
			if (i >= FieldGuideData.elevationCodes.length) {
				// As with size, i equals the array length when nothing matched and is reset to -1.
				i = -1;
			}
			// Only a matched elevation gets an icon, a caption tag and the listener.
			if (i != -1) {
				elevationImage.setImageResource(FieldGuideData.elevationIcons[i]);
				elevationImage.setTag(R.string.elevation_image_code, 
						context.getString(R.string.select_prefix_elevation) + " " + context.getString(FieldGuideData.elevationNames[i]));
				elevationImage.setOnClickListener(elevationClickListener);
			}

			/*************  traits  *************/

			LinearLayout.LayoutParams smParams = new LinearLayout.LayoutParams(
					LinearLayout.LayoutParams.WRAP_CONTENT, 
					LinearLayout.LayoutParams.WRAP_CONTENT);
			// setMargins takes pixels: 4 on each side for the closing spacer after each trait
			// group.
			smParams.setMargins(4, 4, 4, 4);

			LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
					LinearLayout.LayoutParams.WRAP_CONTENT, 
					LinearLayout.LayoutParams.WRAP_CONTENT);
			// One params object is shared by the leading spacers and by every new icon. Matched
			// icons get their own from sizeToScreen; unmatched ones keep this wrap-content,
			// 8-pixel-margin object.
			params.setMargins(8, 8, 8, 8);

			LinearLayout.LayoutParams colorIconParams = new LinearLayout.LayoutParams(
					LinearLayout.LayoutParams.WRAP_CONTENT, 
					LinearLayout.LayoutParams.WRAP_CONTENT);
			// The 1-pixel-margin empty TextView placed after each icon acts as a thin gap between
			// neighbouring icons.
			colorIconParams.setMargins(1, 1, 1, 1);

			// leading spacer before icons
			TextView dummyText = new TextView(context);
			// The leading spacer is added before the category check, so traitLayout always has at
			// least this child, even when it stays hidden.
			dummyText.setLayoutParams(params);
			traitLayout.addView(dummyText);

			String categoryString = cursor.getString(cursor.getColumnIndexOrThrow
					("CategoryID"));

			// Skips both null and whitespace-only values, so no icon is made for them.
			if (categoryString != null && !categoryString.trim().equals("")) {
				// split drops trailing empty strings: "," gives zero pieces, while "a,,b" gives
				// three pieces whose middle one is empty and produces an unmatched, empty icon.
				String[] categoryArray = categoryString.split(",");

				for (int j=0; j<categoryArray.length; j++) {
					// A new ImageView is made for every piece on every bind; the helper below
					// decides its image, tag and size.
					ImageView image = new ImageView(context);
					image.setLayoutParams(params);

					// set icon based on category and add to layout
					setCategoryIcon(categoryArray[j], image);
					// Attached even when the helper found no match, in which case the icon has no
					// caption tag.
					image.setOnClickListener(categoryClickListener);
					traitLayout.addView(image);
					TextView textView = new TextView(context);
					textView.setLayoutParams(colorIconParams);
					traitLayout.addView(textView);
				}

				// Guards the case where split returned no pieces, such as ",", so no closing
				// spacer follows an empty group.
				if (categoryArray.length > 0) {
					dummyText = new TextView(context);
					dummyText.setLayoutParams(smParams);
					traitLayout.addView(dummyText);
				}
			}
			
			String identifyingColorString = 
					cursor.getString(cursor.getColumnIndexOrThrow
					("IdentifyingColor"));

			if (identifyingColorString != null && 
					!identifyingColorString.trim().equals("")) {
				// Colors follow the same split, icon, gap and closing-spacer sequence, appended
				// after the category icons in traitLayout.
				String[] colorArray = identifyingColorString.split(",");
				for (int j=0; j<colorArray.length; j++) {
					ImageView image = new ImageView(context);
					image.setLayoutParams(params);

					// set icon based on color and add to layout
					setColorIcon(colorArray[j], image);
					image.setOnClickListener(colorClickListener);
					traitLayout.addView(image);
					TextView textView = new TextView(context);
					textView.setLayoutParams(colorIconParams);
					traitLayout.addView(textView);
				}
				
				if (colorArray.length > 0) {
					dummyText = new TextView(context);
					dummyText.setLayoutParams(smParams);
					traitLayout.addView(dummyText);
				}
			}

			String spread = cursor.getString(cursor.getColumnIndexOrThrow
					("FlowerShape"));

			if (spread != null && !spread.trim().equals("")) {
				// Flower shapes are the third and last group in traitLayout.
				String[] spreadArray = spread.split(",");
				for (int j=0; j<spreadArray.length; j++) {
					ImageView image = new ImageView(context);
					image.setLayoutParams(params);

					// set icon based on spread and add to layout
					setFlowerShapeIcon(spreadArray[j], image);
					image.setOnClickListener(flowerShapeClickListener);
					traitLayout.addView(image);
					TextView textView = new TextView(context);
					textView.setLayoutParams(colorIconParams);
					traitLayout.addView(textView);
				}
				if (spreadArray.length > 0) {
					dummyText = new TextView(context);
					dummyText.setLayoutParams(smParams);
					traitLayout.addView(dummyText);
				}
			}

			/*************  fruit/leaf  *************/
			// leading spacer before icons
			dummyText = new TextView(context);
			// Each row starts with its own 8-pixel-margin spacer, added before its columns are
			// checked.
			dummyText.setLayoutParams(params);
			fruitLeafLayout.addView(dummyText);

			String fruitString =
					cursor.getString(cursor.getColumnIndexOrThrow
							("FruitSeed"));

			if (fruitString != null && !fruitString.trim().equals("")) {
				// Fruit/seed pieces fill fruitLeafLayout first; leaf-shape icons follow them in
				// the same row.
				String[] fruitArray = fruitString.split(",");
				for (int j=0; j<fruitArray.length; j++) {
					ImageView image = new ImageView(context);
					image.setLayoutParams(params);

					// set icon based on fruit or seed type and add to layout
					setFruitSeedIcon(fruitArray[j], image);
					image.setOnClickListener(fruitSeedClickListener);
					fruitLeafLayout.addView(image);
					TextView textView = new TextView(context);
					textView.setLayoutParams(colorIconParams);
					fruitLeafLayout.addView(textView);
				}

				if (fruitArray.length > 0) {
					dummyText = new TextView(context);
					dummyText.setLayoutParams(smParams);
					fruitLeafLayout.addView(dummyText);
				}
			}
			
			@SuppressWarnings("unused")
			String numberPetals = cursor.getString(cursor.getColumnIndexOrThrow
					("NumberPetals"));

			@SuppressWarnings("unused")
			String leafType = cursor.getString(cursor.getColumnIndexOrThrow
					("LeafType"));

			String leafShape = cursor.getString(cursor.getColumnIndexOrThrow
					("LeafShape"));

			if (leafShape != null && !leafShape.trim().equals("")) {
				// Leaf-shape pieces are appended after the fruit icons, each followed by its own
				// 1-pixel gap.
				String[] leafShapeArray = leafShape.split(",");
				for (int j=0; j<leafShapeArray.length; j++) {
					ImageView image = new ImageView(context);
					image.setLayoutParams(params);

					// set icon based on leaf shape and add to layout
					setLeafShapeIcon(leafShapeArray[j], image);
					image.setOnClickListener(leafShapeClickListener);
					fruitLeafLayout.addView(image);
					TextView textView = new TextView(context);
					textView.setLayoutParams(colorIconParams);
					fruitLeafLayout.addView(textView);
				}

				if (leafShapeArray.length > 0) {
					dummyText = new TextView(context);
					dummyText.setLayoutParams(smParams);
					fruitLeafLayout.addView(dummyText);
				}
			}

			@SuppressWarnings("unused")
			String leafMargin = cursor.getString(cursor.getColumnIndexOrThrow
					("LeafMargin"));

			
			/*************  leaf/habitat  *************/
			// leading spacer before icons
			dummyText = new TextView(context);
			// Leading spacer for leafHabitatLayout, added whether or not any of its three columns
			// has data.
			dummyText.setLayoutParams(params);
			leafHabitatLayout.addView(dummyText);

			String leafArrangement = cursor.getString(cursor.getColumnIndexOrThrow
					("LeafArrangement"));

			if (leafArrangement != null && !leafArrangement.trim().equals("")) {
				// Arrangement icons come first in leafHabitatLayout, then texture, then habitat.
				String[] leafArrangementArray = leafArrangement.split(",");
				for (int j=0; j<leafArrangementArray.length; j++) {
					ImageView image = new ImageView(context);
					image.setLayoutParams(params);

					// set icon based on leaf arrangement and add to layout
					setLeafArrangementIcon(leafArrangementArray[j], image);
					image.setOnClickListener(leafArrangementClickListener);
					leafHabitatLayout.addView(image);
					TextView textView = new TextView(context);
					textView.setLayoutParams(colorIconParams);
					leafHabitatLayout.addView(textView);
				}

				if (leafArrangementArray.length > 0) {
					dummyText = new TextView(context);
					dummyText.setLayoutParams(smParams);
					leafHabitatLayout.addView(dummyText);
				}
			}

			String leafSurface = cursor.getString(cursor.getColumnIndexOrThrow
					("LeafStemTexture"));

			if (leafSurface != null && !leafSurface.trim().equals("")) {
				// The column is LeafStemTexture; its pieces go to the leafSurface arrays through
				// setLeafStemTextureIcon.
				String[] leafSurfaceArray = leafSurface.split(",");
				for (int j=0; j<leafSurfaceArray.length; j++) {
					ImageView image = new ImageView(context);
					image.setLayoutParams(params);

					// set icon based on leaf surface and add to layout
					setLeafStemTextureIcon(leafSurfaceArray[j], image);
					image.setOnClickListener(leafStemTextureClickListener);
					leafHabitatLayout.addView(image);
					TextView textView = new TextView(context);
					textView.setLayoutParams(colorIconParams);
					leafHabitatLayout.addView(textView);
				}

				if (leafSurfaceArray.length > 0) {
					dummyText = new TextView(context);
					dummyText.setLayoutParams(smParams);
					leafHabitatLayout.addView(dummyText);
				}
			}
			
			String habitat = cursor.getString(cursor.getColumnIndexOrThrow
					("Habitat"));

			if (habitat != null && !habitat.trim().equals("")) {
				// Habitat pieces close the leafHabitatLayout row.
				String[] habitatArray = habitat.split(",");
				for (int j=0; j<habitatArray.length; j++) {
					ImageView image = new ImageView(context);
					image.setLayoutParams(params);

					// set icon based on habitat and add to layout
					setHabitatIcon(habitatArray[j], image);
					image.setOnClickListener(habitatClickListener);
					leafHabitatLayout.addView(image);
					TextView textView = new TextView(context);
					textView.setLayoutParams(colorIconParams);
					leafHabitatLayout.addView(textView);
				}

				if (habitatArray.length > 0) {
					dummyText = new TextView(context);
					dummyText.setLayoutParams(smParams);
					leafHabitatLayout.addView(dummyText);
				}
			}

			/*************  grass  *************/
			// leading spacer before icons
			dummyText = new TextView(context);
			// Leading spacer for grassLayout.
			dummyText.setLayoutParams(params);
			grassLayout.addView(dummyText);

			String plantAppearance = cursor.getString(cursor.getColumnIndexOrThrow
					("GrassPlantAppearance"));

			if (plantAppearance != null && !plantAppearance.trim().equals("")) {
				// Plant appearance is the first of four groups in grassLayout.
				String[] plantAppearanceArray = plantAppearance.split(",");
				for (int j=0; j<plantAppearanceArray.length; j++) {
					ImageView image = new ImageView(context);
					image.setLayoutParams(params);

					// set icon based on plant appearance and add to layout
					setGrassPlantAppearanceIcon(plantAppearanceArray[j], image);
					image.setOnClickListener(grassPlantAppearanceClickListener);
					grassLayout.addView(image);
					TextView textView = new TextView(context);
					textView.setLayoutParams(colorIconParams);
					grassLayout.addView(textView);
				}

				if (plantAppearanceArray.length > 0) {
					dummyText = new TextView(context);
					dummyText.setLayoutParams(smParams);
					grassLayout.addView(dummyText);
				}
			}

			String seedHead = cursor.getString(cursor.getColumnIndexOrThrow
					("GrassSeedhead"));

			if (seedHead != null && !seedHead.trim().equals("")) {
				// Seed-head pieces come from the GrassSeedhead column.
				String[] seedHeadArray = seedHead.split(",");
				for (int j=0; j<seedHeadArray.length; j++) {
					ImageView image = new ImageView(context);
					image.setLayoutParams(params);

					// set icon based on seed head and add to layout
					setGrassSeedheadIcon(seedHeadArray[j], image);
					image.setOnClickListener(grassSeedheadClickListener);
					grassLayout.addView(image);
					TextView textView = new TextView(context);
					textView.setLayoutParams(colorIconParams);
					grassLayout.addView(textView);
				}

				if (seedHeadArray.length > 0) {
					dummyText = new TextView(context);
					dummyText.setLayoutParams(smParams);
					grassLayout.addView(dummyText);
				}
			}

			String bladeWidth = cursor.getString(cursor.getColumnIndexOrThrow
					("GrassBladeWidth"));

			if (bladeWidth != null && !bladeWidth.trim().equals("")) {
				// Blade-width pieces follow the seed-head icons in grassLayout.
				String[] bladeWidthArray = bladeWidth.split(",");
				for (int j=0; j<bladeWidthArray.length; j++) {
					ImageView image = new ImageView(context);
					image.setLayoutParams(params);

					// set icon based on blade width and add to layout
					setGrassBladeWidthIcon(bladeWidthArray[j], image);
					image.setOnClickListener(grassBladeWidthClickListener);
					grassLayout.addView(image);
					TextView textView = new TextView(context);
					textView.setLayoutParams(colorIconParams);
					grassLayout.addView(textView);
				}

				if (bladeWidthArray.length > 0) {
					dummyText = new TextView(context);
					dummyText.setLayoutParams(smParams);
					grassLayout.addView(dummyText);
				}
			}

			String bladeTexture = cursor.getString(cursor.getColumnIndexOrThrow
					("GrassBladeTexture"));

			if (bladeTexture != null && !bladeTexture.trim().equals("")) {
				// Blade texture is the last group in grassLayout.
				String[] bladeTextureArray = bladeTexture.split(",");
				for (int j=0; j<bladeTextureArray.length; j++) {
					ImageView image = new ImageView(context);
					image.setLayoutParams(params);

					// set icon based on blade texture and add to layout
					setGrassBladeTextureIcon(bladeTextureArray[j], image);
					image.setOnClickListener(grassBladeTextureClickListener);
					grassLayout.addView(image);
					TextView textView = new TextView(context);
					textView.setLayoutParams(colorIconParams);
					grassLayout.addView(textView);
				}

				if (bladeTextureArray.length > 0) {
					dummyText = new TextView(context);
					dummyText.setLayoutParams(smParams);
					grassLayout.addView(dummyText);
				}
			}


			/*************  grass parts  *************/
			// leading spacer before icons
			dummyText = new TextView(context);
			// Leading spacer for grassPartsLayout.
			dummyText.setLayoutParams(params);
			grassPartsLayout.addView(dummyText);

			String auricleType = cursor.getString(cursor.getColumnIndexOrThrow
					("GrassAuricle"));

			if (auricleType != null && !auricleType.trim().equals("")) {
				// Auricle pieces are the first of five groups in grassPartsLayout.
				String[] auricleArray = auricleType.split(",");
				for (int j=0; j<auricleArray.length; j++) {
					ImageView image = new ImageView(context);
					image.setLayoutParams(params);

					// set icon based on auricle and add to layout
					setGrassAuricleIcon(auricleArray[j], image);
					image.setOnClickListener(grassAuricleClickListener);
					grassPartsLayout.addView(image);
					TextView textView = new TextView(context);
					textView.setLayoutParams(colorIconParams);
					grassPartsLayout.addView(textView);
				}

				if (auricleArray.length > 0) {
					dummyText = new TextView(context);
					dummyText.setLayoutParams(smParams);
					grassPartsLayout.addView(dummyText);
				}
			}

			String marginType = cursor.getString(cursor.getColumnIndexOrThrow
					("GrassSheathMargin"));

			if (marginType != null && !marginType.trim().equals("")) {
				// Sheath-margin pieces come from the GrassSheathMargin column.
				String[] marginTypeArray = marginType.split(",");
				for (int j=0; j<marginTypeArray.length; j++) {
					ImageView image = new ImageView(context);
					image.setLayoutParams(params);

					// set icon based on margin type and add to layout
					setGrassSheathMarginIcon(marginTypeArray[j], image);
					image.setOnClickListener(grassSheathMarginClickListener);
					grassPartsLayout.addView(image);
					TextView textView = new TextView(context);
					textView.setLayoutParams(colorIconParams);
					grassPartsLayout.addView(textView);
				}

				if (marginTypeArray.length > 0) {
					dummyText = new TextView(context);
					dummyText.setLayoutParams(smParams);
					grassPartsLayout.addView(dummyText);
				}
			}

			// The GrassSheathMarginHair column feeds the sheath-hair helper, and its icons get the
			// sheath-hair listener.
			String hairyType = cursor.getString(cursor.getColumnIndexOrThrow
					("GrassSheathMarginHair"));

			if (hairyType != null && !hairyType.trim().equals("")) {
				String[] hairyTypeArray = hairyType.split(",");
				for (int j=0; j<hairyTypeArray.length; j++) {
					ImageView image = new ImageView(context);
					image.setLayoutParams(params);

					// set icon based on hairy type and add to layout
					setGrassSheathHairyIcon(hairyTypeArray[j], image);
					image.setOnClickListener(grassSheathHairyClickListener);
					grassPartsLayout.addView(image);
					TextView textView = new TextView(context);
					textView.setLayoutParams(colorIconParams);
					grassPartsLayout.addView(textView);
				}

				if (hairyTypeArray.length > 0) {
					dummyText = new TextView(context);
					dummyText.setLayoutParams(smParams);
					grassPartsLayout.addView(dummyText);
				}
			}

			String liguleType = cursor.getString(cursor.getColumnIndexOrThrow
					("GrassLigule"));

			if (liguleType != null && !liguleType.trim().equals("")) {
				// Ligule pieces follow the sheath-hair icons.
				String[] liguleTypeArray = liguleType.split(",");
				for (int j=0; j<liguleTypeArray.length; j++) {
					ImageView image = new ImageView(context);
					image.setLayoutParams(params);

					// set icon based on ligule type and add to layout
					setGrassLiguleIcon(liguleTypeArray[j], image);
					image.setOnClickListener(grassLiguleClickListener);
					grassPartsLayout.addView(image);
					TextView textView = new TextView(context);
					textView.setLayoutParams(colorIconParams);
					grassPartsLayout.addView(textView);
				}

				if (liguleTypeArray.length > 0) {
					dummyText = new TextView(context);
					dummyText.setLayoutParams(smParams);
					grassPartsLayout.addView(dummyText);
				}
			}

			String awnType = cursor.getString(cursor.getColumnIndexOrThrow
					("GrassAwn"));

			if (awnType != null && !awnType.trim().equals("")) {
				// Awn pieces are the last group in grassPartsLayout.
				String[] awnTypeArray = awnType.split(",");
				for (int j=0; j<awnTypeArray.length; j++) {
					ImageView image = new ImageView(context);
					image.setLayoutParams(params);

					// set icon based on awn type and add to layout
					setGrassAwnIcon(awnTypeArray[j], image);
					image.setOnClickListener(grassAwnClickListener);
					grassPartsLayout.addView(image);
					TextView textView = new TextView(context);
					textView.setLayoutParams(colorIconParams);
					grassPartsLayout.addView(textView);
				}

				if (awnTypeArray.length > 0) {
					dummyText = new TextView(context);
					dummyText.setLayoutParams(smParams);
					grassPartsLayout.addView(dummyText);
				}
			}

			/*************  conifer  *************/
			// leading spacer before icons
			dummyText = new TextView(context);
			// Leading spacer for coniferLayout.
			dummyText.setLayoutParams(params);
			coniferLayout.addView(dummyText);

			String coneFruitType = cursor.getString(cursor.getColumnIndexOrThrow
					("ConiferConeFruit"));

			if (coneFruitType != null && !coneFruitType.trim().equals("")) {
				// Cone/fruit pieces are the first of three groups in coniferLayout.
				String[] coneFruitArray = coneFruitType.split(",");
				for (int j=0; j<coneFruitArray.length; j++) {
					ImageView image = new ImageView(context);
					image.setLayoutParams(params);

					// set icon based on conifer cone/fruity type and add to layout
					setConiferConeFruitIcon(coneFruitArray[j], image);
					image.setOnClickListener(coniferConeFruitClickListener);
					coniferLayout.addView(image);
					TextView textView = new TextView(context);
					textView.setLayoutParams(colorIconParams);
					coniferLayout.addView(textView);
				}

				if (coneFruitArray.length > 0) {
					dummyText = new TextView(context);
					dummyText.setLayoutParams(smParams);
					coniferLayout.addView(dummyText);
				}
			}

			String needleType = cursor.getString(cursor.getColumnIndexOrThrow
					("ConiferNeedle"));

			if (needleType != null && !needleType.trim().equals("")) {
				// Needle pieces follow the cone/fruit icons.
				String[] needleTypeArray = needleType.split(",");
				for (int j=0; j<needleTypeArray.length; j++) {
					ImageView image = new ImageView(context);
					image.setLayoutParams(params);

					// set icon based on conifer needle type and add to layout
					setConiferNeedleIcon(needleTypeArray[j], image);
					image.setOnClickListener(coniferNeedleClickListener);
					coniferLayout.addView(image);
					TextView textView = new TextView(context);
					textView.setLayoutParams(colorIconParams);
					coniferLayout.addView(textView);
				}

				if (needleTypeArray.length > 0) {
					dummyText = new TextView(context);
					dummyText.setLayoutParams(smParams);
					coniferLayout.addView(dummyText);
				}
			}

			String treeShrub = cursor.getString(cursor.getColumnIndexOrThrow
					("ConiferTreeShrub"));

			if (treeShrub != null && !treeShrub.trim().equals("")) {
				// Tree/shrub pieces are the last group that bind adds.
				String[] treeShrubArray = treeShrub.split(",");
				for (int j=0; j<treeShrubArray.length; j++) {
					ImageView image = new ImageView(context);
					image.setLayoutParams(params);

					// set icon based on tree or shrub and add to layout
					setConiferTreeShrubIcon(treeShrubArray[j], image);
					image.setOnClickListener(coniferTreeShrubClickListener);
					coniferLayout.addView(image);
					TextView textView = new TextView(context);
					textView.setLayoutParams(colorIconParams);
					coniferLayout.addView(textView);
				}

				if (treeShrubArray.length > 0) {
					dummyText = new TextView(context);
					dummyText.setLayoutParams(smParams);
					coniferLayout.addView(dummyText);
				}
			}
		}
		catch (Exception e) {
			e.getMessage();
		}
		return;
	}
}

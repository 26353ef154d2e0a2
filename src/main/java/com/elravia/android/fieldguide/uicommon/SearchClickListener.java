/*
 * Runs the search when its view is clicked. It copies each non-empty characteristic filter held by
 * the activity into an Intent for ItemListActivity under a fixed extra key, then starts that
 * activity. Empty filters add no extra, so the list screen finds the key missing rather than set
 * to an empty string.
 */
package com.elravia.android.fieldguide.uicommon;

import android.content.Intent;
import android.view.View;
import android.view.View.OnClickListener;

class SearchClickListener implements OnClickListener {

	final SearchByCharacteristic activity;

	SearchClickListener(SearchByCharacteristic activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View view) {
		// Intent to launch item list w/ filter
		final Intent itemListIntent = new Intent(activity, ItemListActivity.class);
		// The test compares references against the "" literal; the clear paths of the
		// characteristic listeners assign that same interned literal, so a cleared filter is
		// skipped.
		if (activity.categoryFilter != "")
			itemListIntent.putExtra("CategoryID", activity.categoryFilter);

		// The extra keys follow the list screen's naming, not the field names; for example,
		// colorFilter is sent as ThumbnailColor.
		if (activity.colorFilter != "")
			itemListIntent.putExtra("ThumbnailColor",

			activity.colorFilter);

		if (activity.flowerShapeFilter != "")
			itemListIntent.putExtra("FlowerShape", activity.flowerShapeFilter);

		if (activity.fruitSeedFilter != "")
			itemListIntent.putExtra("FruitSeed", activity.fruitSeedFilter);

		if (activity.numberPetalsFilter != "")
			itemListIntent.putExtra("NumberPetals",

			activity.numberPetalsFilter);

		if (activity.leafTypeFilter != "")
			itemListIntent.putExtra("LeafType", activity.leafTypeFilter);

		if (activity.leafShapeFilter != "")
			itemListIntent.putExtra("LeafShape", activity.leafShapeFilter);

		if (activity.leafMarginFilter != "")
			itemListIntent.putExtra("LeafMargin",

			activity.leafMarginFilter);

		// arrangementFilter and textureFilter are set by the leaf arrangement and leaf/stem
		// texture pickers and are sent as LeafArrangement and LeafStemTexture.
		if (activity.arrangementFilter != "")
			itemListIntent.putExtra("LeafArrangement",

			activity.arrangementFilter);

		if (activity.textureFilter != "")
			itemListIntent.putExtra("LeafStemTexture",

			activity.textureFilter);

		if (activity.sizeFilter != "")
			itemListIntent.putExtra("Size", activity.sizeFilter);

		if (activity.habitatFilter != "")
			itemListIntent.putExtra("Habitat", activity.habitatFilter);

		if (activity.elevationFilter != "")
			itemListIntent.putExtra("Elevation", activity.elevationFilter);

		if (activity.monthsFilter != "")
			itemListIntent.putExtra("Month", activity.monthsFilter);

		if (activity.originFilter != "")
			itemListIntent.putExtra("Native", activity.originFilter);

		if (activity.coniferConeFruitFilter != "")
			itemListIntent.putExtra("ConiferConeFruit",

			activity.coniferConeFruitFilter);

		if (activity.coniferNeedleFilter != "")
			itemListIntent.putExtra("ConiferNeedle",

			activity.coniferNeedleFilter);

		if (activity.coniferTreeShrubFilter != "")
			itemListIntent.putExtra("ConiferTreeShrub",

			activity.coniferTreeShrubFilter);

		if (activity.grassPlantAppearanceFilter != "")
			itemListIntent.putExtra("GrassPlantAppearance",

			activity.grassPlantAppearanceFilter);

		if (activity.grassSeedHeadFilter != "")
			itemListIntent.putExtra("GrassSeedhead",

			activity.grassSeedHeadFilter);

		if (activity.grassAuricleFilter != "")
			itemListIntent.putExtra("GrassAuricle",

			activity.grassAuricleFilter);

		if (activity.grassSheathMarginFilter != "")
			itemListIntent.putExtra("GrassSheathMargin",

			activity.grassSheathMarginFilter);

		// grassSheathHairyFilter is sent under GrassSheathMarginHair, and grassSeedHeadFilter
		// above under GrassSeedhead with a lowercase h.
		if (activity.grassSheathHairyFilter != "")
			itemListIntent.putExtra("GrassSheathMarginHair",

			activity.grassSheathHairyFilter);

		if (activity.grassLiguleFilter != "")
			itemListIntent.putExtra("GrassLigule",

			activity.grassLiguleFilter);

		if (activity.grassAwnFilter != "")
			itemListIntent.putExtra("GrassAwn", activity.grassAwnFilter);

		if (activity.grassBladeWidthFilter != "")
			itemListIntent.putExtra("GrassBladeWidth",

			activity.grassBladeWidthFilter);

		if (activity.grassBladeTextureFilter != "")
			itemListIntent.putExtra("GrassBladeTexture",

			activity.grassBladeTextureFilter);

		// The component class passed to the constructor already selects ItemListActivity;
		// ACTION_MAIN does not change the target.
		itemListIntent.setAction(Intent.ACTION_MAIN);
		// The list screen is started from the activity itself, so it opens on top of the search
		// screen in the same task.
		activity.startActivity(itemListIntent);

	}
}

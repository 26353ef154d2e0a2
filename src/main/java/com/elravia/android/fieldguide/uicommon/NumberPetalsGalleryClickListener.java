/*
 * Handles taps on the number-of-petals option grid by toggling that criterion in
 * SearchByCharacteristic. Selecting stores the petal code as numberPetalsFilter and shows its
 * label, scaled icon and definition. Tapping the shown choice again empties the filter and label,
 * drops and collapses the image, and hides the definition. Each tap ends with
 * updateSearchResults(false) and stores the position in numberPetalsIndex.
 */
package com.elravia.android.fieldguide.uicommon;

import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;

import com.elravia.android.coloradofieldguidedemo.R;
import com.elravia.android.fieldguide.constants.FieldGuideData;

/**
 Handle the number of petals option grid
 */
class NumberPetalsGalleryClickListener implements AdapterView.OnItemClickListener {
	final SearchByCharacteristic activity;

	NumberPetalsGalleryClickListener(SearchByCharacteristic activity) {
		this.activity = activity;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View v, int position, long id) {
		ImageView i = (ImageView) v;
		boolean collapse = false;
		// Matching is by localized name string, so two positions with the same name would both
		// count as the current selection.
		if (activity.numberPetalsLabel.getText().equals(activity.getString(FieldGuideData.numberPetalsNames[position]))) {
			collapse = true;
		}
		if (collapse) {
			i.setBackgroundDrawable(activity.getResources().getDrawable(R.drawable.searchnotselectedbackground));
		}
		else {
			// Clears the old highlight by resetting all laid-out children. Null children are
			// skipped, and every child is assumed to be an ImageView.
			if (activity.numberPetalsIndex != -1) {
				for (int y = 0; y < parent.getChildCount(); y++) {
					ImageView iv = (ImageView) parent.getChildAt(y);
					if (iv != null) {
						iv.setBackgroundDrawable(activity.getResources().getDrawable(
								R.drawable.searchnotselectedbackground));
					}
				}
			}
			// The tapped icon's drawable is kept in the activity's shared placeholderDrawable,
			// which the other grids' listeners also overwrite.
			activity.placeholderDrawable = i.getDrawable();
			i.setBackgroundDrawable(activity.getResources().getDrawable(R.drawable.searchselectedbackground));
		}
		if (!collapse) {
			activity.numberPetalsFilter = FieldGuideData.numberPetalsCodes[position].toString();
			String label = activity.getString(FieldGuideData.numberPetalsNames[position]);
			activity.numberPetalsLabel.setText(label);
			activity.numberPetalsImage.setImageResource(FieldGuideData.numberPetalsIcons[position]);
			activity.scaleImage(activity.numberPetalsImage);
			String definition = activity.getString(FieldGuideData.numberPetalsDefs[position]);
			activity.numberPetalsDefinition.setText(definition);
			activity.numberPetalsDefinition.setVisibility(View.VISIBLE);
		}
		else {
			activity.numberPetalsFilter = "";
			activity.numberPetalsLabel.setText("");
			activity.numberPetalsImage.setImageDrawable(null);
			activity.collapseImage(activity.numberPetalsImage);
			activity.numberPetalsDefinition.setText("");
			activity.numberPetalsDefinition.setVisibility(View.GONE);
		}
		// Rerun the search after the filter changes. numberPetalsIndex is then updated even when
		// the choice was cleared.
		activity.updateSearchResults(false);
		activity.numberPetalsIndex = position;
	}
}

/*
 * Toggles a grass seedhead filter on SearchByCharacteristic when an icon in its seedhead gallery
 * is tapped. The option currently named in the label counts as selected, and tapping it again
 * empties the filter, label and image. Tapping another option highlights it and stores its code as
 * the filter, with its name and icon.
 */
package com.elravia.android.fieldguide.uicommon;

import android.view.View;
import android.widget.ImageView;

import com.elravia.android.coloradofieldguidedemo.R;
import com.elravia.android.fieldguide.constants.FieldGuideData;

class GrassSeedheadGalleryClickListener implements android.widget.AdapterView.OnItemClickListener{
	
	final SearchByCharacteristic activity;
	GrassSeedheadGalleryClickListener(SearchByCharacteristic activity){
		this.activity = activity;
	}

	@Override
	public void onItemClick(android.widget.AdapterView<?> parent, View view,
			int position, long id) {
		// GrassSeedheadGalleryAdapter creates an ImageView for each item, so the cast succeeds.
		ImageView place = (ImageView) view;
		
		// A match means this option was the last one chosen. For example, if the label reads the
		// name at position 4, tapping position 4 takes the clearing path.
		boolean value = activity.grassSeedHeadLabel.getText().equals(activity.getString(FieldGuideData.grassSeedheadNames[position]));
						
		if (!value) {
			// The highlight reset is skipped when the index is -1, and it reaches only children
			// the gallery currently holds.
			if (activity.grassSeedHeadIndex != -1) {
				for (int i = 0; i < parent.getChildCount(); i++) {
					ImageView selectedBackground = (ImageView) parent.getChildAt(i);
					if (selectedBackground != null) {
						selectedBackground.setBackgroundDrawable(activity.getResources().getDrawable(R.drawable.searchnotselectedbackground));
					}
				}
			}
			activity.placeholderDrawable = place.getDrawable();
			place.setBackgroundDrawable(activity.getResources().getDrawable(R.drawable.searchselectedbackground));
			// The code, not the displayed name, is what goes into the filter field.
			activity.grassSeedHeadFilter = FieldGuideData.grassSeedheadCodes[position].toString();
			String contentDescription = activity.getString(FieldGuideData.grassSeedheadNames[position]);
			activity.grassSeedHeadLabel.setText(contentDescription);
			activity.grassSeedHeadImage.setImageResource(FieldGuideData.grassSeedheadIcons[position]);
			activity.scaleImage(activity.grassSeedHeadImage);
		} else {
			place.setBackgroundDrawable(activity.getResources().getDrawable(R.drawable.searchnotselectedbackground));
			activity.grassSeedHeadFilter = "";
			activity.grassSeedHeadLabel.setText("");
			activity.grassSeedHeadImage.setImageDrawable(null);
			activity.collapseImage(activity.grassSeedHeadImage);
		}
		// The results are refreshed after both paths, once the filter field already holds its new
		// value.
		activity.updateSearchResults(false);
		activity.grassSeedHeadIndex = position;
	}

}

/*
 * Handles taps in the grass plant appearance gallery of SearchByCharacteristic by toggling that
 * characteristic as a search filter. Tapping the option already named in the label clears the
 * filter, label and image. Tapping any other option highlights it, stores its code as the filter
 * and shows its name and icon. Both paths refresh the results and record the tapped position.
 */
package com.elravia.android.fieldguide.uicommon;

import android.view.View;
import android.widget.ImageView;

import com.elravia.android.coloradofieldguidedemo.R;
import com.elravia.android.fieldguide.constants.FieldGuideData;

class GrassPlantAppearanceGalleryClickListener implements android.widget.AdapterView.OnItemClickListener{
	
	final SearchByCharacteristic activity;
	GrassPlantAppearanceGalleryClickListener(SearchByCharacteristic activity){
		this.activity = activity;
	}

	@Override
	public void onItemClick(android.widget.AdapterView<?> parent, View view,
			int position, long id) {
		// This cast holds because GrassPlantAppearanceGalleryAdapter builds every item as an
		// ImageView.
		ImageView place = (ImageView) view;
		// The label's text is compared with the option's name to tell whether it is already
		// chosen. For example, after position 2 is picked, a second tap on 2 matches and clears
		// it.
		boolean value = activity.grassPlantAppearanceLabel.getText().equals(activity.getString(FieldGuideData.grassAppearanceNames[position]));					
		if (!value) {
			// When the index is -1 the highlight reset is skipped. The loop only resets children
			// attached to the gallery now.
			if (activity.grassPlantAppearanceIndex != -1) {
				for (int i = 0; i < parent.getChildCount(); i++) {
					ImageView selectedBackground = (ImageView) parent.getChildAt(i);
					if (selectedBackground != null) {
						selectedBackground.setBackgroundDrawable(activity.getResources().getDrawable(R.drawable.searchnotselectedbackground));
					}
				}
			}
			activity.placeholderDrawable = place.getDrawable();
			place.setBackgroundDrawable(activity.getResources().getDrawable(R.drawable.searchselectedbackground));
			activity.grassPlantAppearanceFilter = FieldGuideData.grassAppearanceCodes[position].toString();
			String contentDescription = activity.getString(FieldGuideData.grassAppearanceNames[position]);
			activity.grassPlantAppearanceLabel.setText(contentDescription);
			activity.grassPlantAppearanceImage.setImageResource(FieldGuideData.grassAppearanceIcons[position]);
			activity.scaleImage(activity.grassPlantAppearanceImage);
		} else {
			place.setBackgroundDrawable(activity.getResources().getDrawable(R.drawable.searchnotselectedbackground));
			activity.grassPlantAppearanceFilter = "";
			activity.grassPlantAppearanceLabel.setText("");
			activity.grassPlantAppearanceImage.setImageDrawable(null);
			activity.collapseImage(activity.grassPlantAppearanceImage);
		}
		// This runs after the filter field is set on both paths, so the refresh sees the new
		// value.
		activity.updateSearchResults(false);
		// The index takes the tapped position even when the option was just cleared.
		activity.grassPlantAppearanceIndex = position;
	}

}

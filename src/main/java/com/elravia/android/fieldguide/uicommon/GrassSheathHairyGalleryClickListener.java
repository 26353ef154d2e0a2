/*
 * Responds to taps in the grass sheath hair gallery of SearchByCharacteristic, switching that
 * characteristic's filter on or off. If the tapped option's name equals the label text, the
 * filter, label and preview image are cleared. Otherwise every attached item is un-highlighted,
 * the tapped one is highlighted, and its code, name and icon are copied into the activity.
 */
package com.elravia.android.fieldguide.uicommon;

import android.view.View;
import android.widget.ImageView;

import com.elravia.android.coloradofieldguidedemo.R;
import com.elravia.android.fieldguide.constants.FieldGuideData;

class GrassSheathHairyGalleryClickListener implements android.widget.AdapterView.OnItemClickListener{
	
	final SearchByCharacteristic activity;
	GrassSheathHairyGalleryClickListener(SearchByCharacteristic activity){
		this.activity = activity;
	}
	@Override
	public void onItemClick(android.widget.AdapterView<?> parent, View view,
			int position, long id) {
		// Each item comes from GrassSheathHairyGalleryAdapter as an ImageView.
		ImageView place = (ImageView) view;
		// An empty label never equals an option's name string, so the first tap always selects.
		boolean value = activity.grassSheathHairyLabel.getText().equals(activity.getString(FieldGuideData.grassSheathHairyNames[position]));					
		if (!value) {
			// This gate skips un-highlighting while the index is -1.
			if (activity.grassSheathHairyIndex != -1) {
				for (int i = 0; i < parent.getChildCount(); i++) {
					ImageView selectedBackground = (ImageView) parent.getChildAt(i);
					if (selectedBackground != null) {
						selectedBackground.setBackgroundDrawable(activity.getResources().getDrawable(R.drawable.searchnotselectedbackground));
					}
				}
			}
			activity.placeholderDrawable = place.getDrawable();
			place.setBackgroundDrawable(activity.getResources().getDrawable(R.drawable.searchselectedbackground));
			// The filter holds the option's code, while the label shows its name.
			activity.grassSheathHairyFilter = FieldGuideData.grassSheathHairyCodes[position].toString();
			String contentDescription = activity.getString(FieldGuideData.grassSheathHairyNames[position]);
			activity.grassSheathHairyLabel.setText(contentDescription);
			activity.grassSheathHairyImage.setImageResource(FieldGuideData.grassSheathHairyIcons[position]);
			activity.scaleImage(activity.grassSheathHairyImage);
		} else {
			place.setBackgroundDrawable(activity.getResources().getDrawable(R.drawable.searchnotselectedbackground));
			activity.grassSheathHairyFilter = "";
			activity.grassSheathHairyLabel.setText("");
			activity.grassSheathHairyImage.setImageDrawable(null);
			activity.collapseImage(activity.grassSheathHairyImage);
		}
		// The refresh follows the filter update on both paths.
		activity.updateSearchResults(false);
		// The position is stored whether the option was selected or cleared.
		activity.grassSheathHairyIndex = position;
	}

}

/*
 * Manages taps on the grass sheath margin gallery in SearchByCharacteristic, turning that one
 * search filter on or off. An option whose name is already in the label is deselected by a second
 * tap. Any other tap moves the highlight to it and loads its code, name and icon into the
 * activity. The search results are then refreshed.
 */
package com.elravia.android.fieldguide.uicommon;

import android.view.View;
import android.widget.ImageView;

import com.elravia.android.coloradofieldguidedemo.R;
import com.elravia.android.fieldguide.constants.FieldGuideData;

class GrassSheathMarginGalleryClickListener implements android.widget.AdapterView.OnItemClickListener{
	final SearchByCharacteristic activity;	
	GrassSheathMarginGalleryClickListener(SearchByCharacteristic activity){
		this.activity = activity;
	}

	@Override
	public void onItemClick(android.widget.AdapterView<?> parent, View view,
			int position, long id) {
			// GrassSheathMarginGalleryAdapter makes every item an ImageView, so this cast is
			// sound.
			ImageView place = (ImageView) view;
			// Suppose option 1 is chosen: a tap on option 3 does not match and switches the
			// selection to 3, while a tap on option 1 matches and clears it.
			boolean value = activity.grassSheathMarginLabel.getText().equals(activity.getString(FieldGuideData.grassSheathMarginNames[position]));					
			if (!value) {
				// While the index is -1 the loop is skipped. The loop resets only children the
				// gallery has attached.
				if (activity.grassSheathMarginIndex != -1) {
					for (int i = 0; i < parent.getChildCount(); i++) {
						ImageView selectedBackground = (ImageView) parent
								.getChildAt(i);
						if (selectedBackground != null) {
							selectedBackground.setBackgroundDrawable(activity.getResources().getDrawable(R.drawable.searchnotselectedbackground));
						}
					}
				}
				// The activity's placeholderDrawable field is set to the tapped icon's drawable.
				activity.placeholderDrawable = place.getDrawable();
				place.setBackgroundDrawable(activity.getResources().getDrawable(R.drawable.searchselectedbackground));
				activity.grassSheathMarginFilter = FieldGuideData.grassSheathMarginCodes[position].toString();
				String contentDescription = activity.getString(FieldGuideData.grassSheathMarginNames[position]);
				activity.grassSheathMarginLabel.setText(contentDescription);
				activity.grassSheathMarginImage.setImageResource(FieldGuideData.grassSheathMarginIcons[position]);
				activity.scaleImage(activity.grassSheathMarginImage);
			} else {
				place.setBackgroundDrawable(activity.getResources().getDrawable(R.drawable.searchnotselectedbackground));
				activity.grassSheathMarginFilter = "";
				activity.grassSheathMarginLabel.setText("");
				activity.grassSheathMarginImage.setImageDrawable(null);
				activity.collapseImage(activity.grassSheathMarginImage);
			}
			// The results are refreshed once the filter reflects the tap.
			activity.updateSearchResults(false);
			// The index records the position even on deselect.
			activity.grassSheathMarginIndex = position;
	}

}

/*
 * Handles taps in the grass awn gallery of the search screen by selecting or deselecting an awn
 * type. The label text in the activity decides the branch: a name different from the tapped item's
 * means a new selection, and the same name means the tap turns the selection off. A new selection
 * highlights the tapped image and fills in the filter code, label and preview. Turning it off
 * empties all three, and a search refresh follows in both cases.
 */
package com.elravia.android.fieldguide.uicommon;

import android.view.View;
import android.widget.ImageView;

import com.elravia.android.coloradofieldguidedemo.R;
import com.elravia.android.fieldguide.constants.FieldGuideData;

class GrassAwnGalleryClickListener implements android.widget.AdapterView.OnItemClickListener{
	
	final SearchByCharacteristic activity;	
	GrassAwnGalleryClickListener(SearchByCharacteristic activity){
		this.activity = activity;
	}
	
	@Override
	public void onItemClick(android.widget.AdapterView<?> parent, View view,
			int position, long id) {
			ImageView place = (ImageView) view;
			// The text comparison, not grassAwnIndex, is what tells a repeat tap from a new one.
			boolean value = activity.grassAwnLabel.getText().equals(activity.getString(FieldGuideData.grassAwnNames[position]));					
			if (!value) {
				if (activity.grassAwnIndex != -1) {
					// Clears the highlight from every attached child so that only the newly tapped
					// item shows the selected background.
					for (int i = 0; i < parent.getChildCount(); i++) {
						ImageView selectedBackground = (ImageView) parent
								.getChildAt(i);
						if (selectedBackground != null) {
							selectedBackground.setBackgroundDrawable(activity.getResources().getDrawable(R.drawable.searchnotselectedbackground));
						}
					}
				}
				activity.placeholderDrawable = place.getDrawable();
				place.setBackgroundDrawable(activity.getResources().getDrawable(R.drawable.searchselectedbackground));
				// The Names, Icons and Codes arrays are read at the same index, so they must stay
				// parallel and as long as the gallery's item count.
				activity.grassAwnFilter = FieldGuideData.grassAwnCodes[position].toString();
				String contentDescription = activity.getString(FieldGuideData.grassAwnNames[position]);
				activity.grassAwnLabel.setText(contentDescription);
				activity.grassAwnImage.setImageResource(FieldGuideData.grassAwnIcons[position]);
				activity.scaleImage(activity.grassAwnImage);
			} else {
				place.setBackgroundDrawable(activity.getResources().getDrawable(R.drawable.searchnotselectedbackground));
				activity.grassAwnFilter = "";
				activity.grassAwnLabel.setText("");
				activity.grassAwnImage.setImageDrawable(null);
				activity.collapseImage(activity.grassAwnImage);
			}
			activity.updateSearchResults(false);
			// Set after updateSearchResults, even when the choice was just cleared.
			activity.grassAwnIndex = position;
	}

}

/*
 * Selects or clears a grass ligule characteristic when one of the gallery's icons is tapped,
 * driving the ligule fields of the SearchByCharacteristic activity. The label text shows the
 * chosen ligule name and is compared on each tap to choose between the two branches. Selecting
 * sets the highlight, filter code, label and scaled preview image. Clearing empties them and
 * collapses the preview. Both paths then refresh the search results and remember the tapped
 * position.
 */
package com.elravia.android.fieldguide.uicommon;

import android.view.View;
import android.widget.ImageView;

import com.elravia.android.coloradofieldguidedemo.R;
import com.elravia.android.fieldguide.constants.FieldGuideData;

class GrassLiguleGalleryClickListener implements android.widget.AdapterView.OnItemClickListener{
	
	final SearchByCharacteristic activity;
	GrassLiguleGalleryClickListener(SearchByCharacteristic activity){
		this.activity = activity;
	}

	@Override
	public void onItemClick(android.widget.AdapterView<?> parent, View view,
			int position, long id) {
			ImageView place = (ImageView) view;
			
			// define what to do when an item is selected
			boolean value = activity.grassLiguleLabel.getText().equals(activity.getString(FieldGuideData.grassLiguleNames[position]));					
			// A tap on a different ligule replaces the current one directly, with no separate
			// deselect step.
			if (!value) {
				if (activity.grassLiguleIndex != -1) {
					// Resets every child the gallery currently holds, because the previously
					// highlighted view is not kept anywhere.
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
				activity.grassLiguleFilter = FieldGuideData.grassLiguleCodes[position].toString();
				String contentDescription = activity.getString(FieldGuideData.grassLiguleNames[position]);
				activity.grassLiguleLabel.setText(contentDescription);
				activity.grassLiguleImage.setImageResource(FieldGuideData.grassLiguleIcons[position]);
				activity.scaleImage(activity.grassLiguleImage);
			} else {
				// Only the tapped view gets the plain background here, since it is the one that
				// was highlighted.
				place.setBackgroundDrawable(activity.getResources().getDrawable(R.drawable.searchnotselectedbackground));
				activity.grassLiguleFilter = "";
				activity.grassLiguleLabel.setText("");
				activity.grassLiguleImage.setImageDrawable(null);
				activity.collapseImage(activity.grassLiguleImage);
			}
			activity.updateSearchResults(false);
			// Stored on both branches, after the search refresh.
			activity.grassLiguleIndex = position;
	}

}

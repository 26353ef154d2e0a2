/*
 * Toggles a grass auricle choice on the search screen when an item in its gallery is tapped,
 * keeping all state in fields of the shared SearchByCharacteristic activity. The auricle label's
 * text serves as the record of the current choice: tapping the item it already names clears the
 * choice, and tapping any other item replaces it. Both branches update the filter string, label
 * and preview image before the activity reruns its search.
 */
package com.elravia.android.fieldguide.uicommon;

import android.view.View;
import android.widget.ImageView;

import com.elravia.android.coloradofieldguidedemo.R;
import com.elravia.android.fieldguide.constants.FieldGuideData;

class GrassAuricleGalleryClickListener implements android.widget.AdapterView.OnItemClickListener{
	final SearchByCharacteristic activity;
	GrassAuricleGalleryClickListener(SearchByCharacteristic activity){
		this.activity = activity;
	}

	@Override
	public void onItemClick(android.widget.AdapterView<?> parent, View view,
			int position, long id) {
		ImageView place = (ImageView) view;
		
		// Tapping position 2 twice therefore selects it and then clears it, because the second tap
		// finds its own name already in the label.
		boolean value = activity.grassAuricleLabel.getText().equals(activity.getString(FieldGuideData.grassAuricleNames[position]));					
		if (!value) {
			if (activity.grassAuricleIndex != -1) {
				// Only the child views the gallery currently holds are reset; the cast relies on
				// each child being an ImageView, as the matching adapter builds them.
				for (int i = 0; i < parent.getChildCount(); i++) {
					ImageView selectedBackground = (ImageView) parent.getChildAt(i);
					if (selectedBackground != null) {
						selectedBackground.setBackgroundDrawable(activity.getResources().getDrawable(R.drawable.searchnotselectedbackground));
					}
				}
			}
			activity.placeholderDrawable = place.getDrawable();
			place.setBackgroundDrawable(activity.getResources().getDrawable(R.drawable.searchselectedbackground));
			activity.grassAuricleFilter = FieldGuideData.grassAuricleCodes[position].toString();
			String contentDescription = activity.getString(FieldGuideData.grassAuricleNames[position]);
			activity.grassAuricleLabel.setText(contentDescription);
			activity.grassAuricleImage.setImageResource(FieldGuideData.grassAuricleIcons[position]);
			activity.scaleImage(activity.grassAuricleImage);
		} else {
			place.setBackgroundDrawable(activity.getResources().getDrawable(R.drawable.searchnotselectedbackground));
			activity.grassAuricleFilter = "";
			activity.grassAuricleLabel.setText("");
			activity.grassAuricleImage.setImageDrawable(null);
			activity.collapseImage(activity.grassAuricleImage);
		}
		activity.updateSearchResults(false);
		// Recorded on both branches, so once any position is stored the -1 test above no longer
		// skips the reset loop.
		activity.grassAuricleIndex = position;
	}

}

/*
 * Toggles a grass blade width selection in response to taps on its gallery, storing the choice in
 * the SearchByCharacteristic activity. A tap on an item whose name differs from the current label
 * selects it. It resets the other items' backgrounds, highlights the tapped one, and sets the
 * width filter code, label and scaled preview image. A tap on the item already named in the label
 * reverts all of these to empty. In both cases updateSearchResults runs and the tapped position is
 * recorded.
 */
package com.elravia.android.fieldguide.uicommon;

import android.view.View;
import android.widget.ImageView;

import com.elravia.android.coloradofieldguidedemo.R;
import com.elravia.android.fieldguide.constants.FieldGuideData;

class GrassBladeWidthGalleryClickListener implements android.widget.AdapterView.OnItemClickListener{
	
	final SearchByCharacteristic activity;
	GrassBladeWidthGalleryClickListener(SearchByCharacteristic activity){
		this.activity = activity;
	}

	@Override
	public void onItemClick(android.widget.AdapterView<?> parent, View view,
			int position, long id) {
			ImageView place = (ImageView) view;
			// The label text stands in for the current selection, so whatever text it holds
			// decides whether this tap selects or deselects.
			boolean value = activity.grassBladeWidthLabel.getText().equals(activity.getString(FieldGuideData.grassBladeWidthNames[position]));					
			if (!value) {
				// Once any position has been stored, this reset of all child backgrounds runs on
				// every new selection.
				if (activity.grassBladeWidthIndex != -1) {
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
				// The code and the name come from the same index of parallel arrays. Position 3,
				// for example, gives grassBladeWidthCodes[3] as the filter and
				// grassBladeWidthNames[3] as the label.
				activity.grassBladeWidthFilter = FieldGuideData.grassBladeWidthCodes[position].toString();
				String contentDescription = activity.getString(FieldGuideData.grassBladeWidthNames[position]);
				activity.grassBladeWidthLabel.setText(contentDescription);
				activity.grassBladeWidthImage.setImageResource(FieldGuideData.grassBladeWidthIcons[position]);
				activity.scaleImage(activity.grassBladeWidthImage);
			} else {
				place.setBackgroundDrawable(activity.getResources().getDrawable(R.drawable.searchnotselectedbackground));
				activity.grassBladeWidthFilter = "";
				activity.grassBladeWidthLabel.setText("");
				activity.grassBladeWidthImage.setImageDrawable(null);
				activity.collapseImage(activity.grassBladeWidthImage);
			}
			activity.updateSearchResults(false);
			// Kept even after a deselect, so the value is the last tapped position rather than the
			// active choice.
			activity.grassBladeWidthIndex = position;
	}

}

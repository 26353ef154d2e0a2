/*
 * Toggles one tree-or-shrub choice in SearchByCharacteristic's gallery. Tapping a new item
 * highlights it and fills the activity's filter code, label, image and definition from the
 * FieldGuideData arrays at that position. Tapping the item already named by the label clears them.
 * Either way the activity then refreshes its results and records the position.
 */
package com.elravia.android.fieldguide.uicommon;

import android.view.View;
import android.widget.ImageView;

import com.elravia.android.coloradofieldguidedemo.R;
import com.elravia.android.fieldguide.constants.FieldGuideData;

class ConiferTreeShrubGalleryClickListener implements android.widget.AdapterView.OnItemClickListener{
	
	final SearchByCharacteristic activity;
	ConiferTreeShrubGalleryClickListener(SearchByCharacteristic activity){
		this.activity = activity;
	}
	
	@Override
	public void onItemClick(android.widget.AdapterView<?> parent, View view,
			int position, long id) {
		ImageView place = (ImageView) view;
		
		// define what to do when an item is selected
		boolean value = activity.coniferTreeShrubLabel.getText().equals(activity.getString(FieldGuideData.coniferTreeShrubNames[position]));
						
		if (!value) {
			if (activity.coniferTreeShrubIndex != -1) {
				// Only the item views the gallery currently holds as children are reset before the
				// new one is highlighted.
				for (int i = 0; i < parent.getChildCount(); i++) {
					ImageView selectedBackground = (ImageView) parent.getChildAt(i);
					if (selectedBackground != null) {
						selectedBackground.setBackgroundDrawable(activity.getResources().getDrawable(R.drawable.searchnotselectedbackground));
					}
				}
			}
			activity.placeholderDrawable = place.getDrawable();
			place.setBackgroundDrawable(activity.getResources().getDrawable(R.drawable.searchselectedbackground));
			activity.coniferTreeShrubFilter = FieldGuideData.coniferTreeShrubCodes[position].toString();
			String contentDescription = activity.getString(FieldGuideData.coniferTreeShrubNames[position]);
			activity.coniferTreeShrubLabel.setText(contentDescription);
			activity.coniferTreeShrubImage
					.setImageResource(FieldGuideData.coniferTreeShrubIcons[position]);
			activity.scaleImage(activity.coniferTreeShrubImage);
			String definitionText = activity.getString(FieldGuideData.coniferTreeShrubDefs[position]);
			activity.coniferTreeShrubDefinition.setText(definitionText);
			activity.coniferTreeShrubDefinition.setVisibility(View.VISIBLE);
		} else {
			place.setBackgroundDrawable(activity.getResources().getDrawable(R.drawable.searchnotselectedbackground));
			activity.coniferTreeShrubFilter = "";
			activity.coniferTreeShrubLabel.setText("");
			activity.coniferTreeShrubImage.setImageDrawable(null);
			activity.collapseImage(activity.coniferTreeShrubImage);
			activity.coniferTreeShrubDefinition.setText("");
			activity.coniferTreeShrubDefinition.setVisibility(View.GONE);
		}
		activity.updateSearchResults(false);
		// Set even after a toggle-off, so once any tap has happened the index stays off -1 and
		// later selections clear highlights first.
		activity.coniferTreeShrubIndex = position;
	}


}

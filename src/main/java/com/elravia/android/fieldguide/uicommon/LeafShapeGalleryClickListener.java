/*
 * Toggles the leaf shape search criterion when an icon in the option grid is tapped. It writes the
 * chosen code, label, icon and definition into the shared SearchByCharacteristic fields and then
 * refreshes the results. A tap on the shape already shown clears those fields instead.
 */
package com.elravia.android.fieldguide.uicommon;

import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;

import com.elravia.android.coloradofieldguidedemo.R;
import com.elravia.android.fieldguide.constants.FieldGuideData;

/**
 Handle the leaf shape option grid
 */
class LeafShapeGalleryClickListener implements AdapterView.OnItemClickListener {
	final SearchByCharacteristic activity;

	LeafShapeGalleryClickListener(SearchByCharacteristic activity) {
		this.activity = activity;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View v, int position, long id) {
		ImageView i;
		i = (ImageView) v;
		boolean collapse = false;
		// Whether a shape is selected is judged by comparing the displayed label with this
		// position's name, not by index. For example, tapping position 2 twice selects it and then
		// clears it.
		if ((activity.leafShapeLabel.getText().equals(activity
				.getString(FieldGuideData.leafShapeNames[position])))) {
			collapse = true;
		}
		if (collapse) {
			i.setBackgroundDrawable(activity.getResources().getDrawable(R.drawable.searchnotselectedbackground));
		}
		else {
			// Only the children currently laid out are reset, and each one is cast to ImageView,
			// so every grid cell must be an ImageView.
			if (activity.leafShapeIndex != -1) {
				for (int y = 0; y < parent.getChildCount(); y++) {
					ImageView iv = (ImageView) parent.getChildAt(y);
					if (iv != null) {
						iv.setBackgroundDrawable(activity.getResources().getDrawable(
								R.drawable.searchnotselectedbackground));
					}
				}
			}
			activity.placeholderDrawable = i.getDrawable();
			i.setBackgroundDrawable(activity.getResources().getDrawable(R.drawable.searchselectedbackground));
		}
		if (!collapse) {
			activity.leafShapeFilter = FieldGuideData.leafShapeCodes[position].toString();
			String label = activity.getString(FieldGuideData.leafShapeNames[position]);
			activity.leafShapeLabel.setText(label);
			activity.leafShapeImage.setImageResource(FieldGuideData.leafShapeIcons[position]);
			activity.scaleImage(activity.leafShapeImage);
			String def = activity.getString(FieldGuideData.leafShapeDefs[position]);
			activity.leafShapeDefinition.setText(def);
			activity.leafShapeDefinition.setVisibility(View.VISIBLE);
		}
		else {
			activity.leafShapeFilter = "";
			activity.leafShapeLabel.setText("");
			activity.leafShapeImage.setImageDrawable(null);
			activity.collapseImage(activity.leafShapeImage);
			activity.leafShapeDefinition.setText("");
			activity.leafShapeDefinition.setVisibility(View.GONE);
		}
		// Runs after the filter field is set so the search sees the new value. The index is stored
		// even after a clear, so it does not return to -1.
		activity.updateSearchResults(false);
		activity.leafShapeIndex = position;
	}
}

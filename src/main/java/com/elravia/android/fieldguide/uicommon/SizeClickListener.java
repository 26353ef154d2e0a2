/*
 * Handles taps in the size picker. Selecting a cell highlights only that cell, sets sizeFilter
 * from sizeCodes and shows the size name and scaled icon. Tapping the cell already named in
 * sizeLabel clears them. There is no definition text for sizes. The results are then refreshed and
 * sizeIndex records the position.
 */
package com.elravia.android.fieldguide.uicommon;

import android.view.View;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.ImageView;

import com.elravia.android.coloradofieldguidedemo.R;
import com.elravia.android.fieldguide.constants.FieldGuideData;

class SizeClickListener implements OnItemClickListener {

	final SearchByCharacteristic activity;

	SizeClickListener(SearchByCharacteristic activity) {
		this.activity = activity;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		// The picker must supply ImageView cells; any other view type makes this cast throw
		// ClassCastException.
		final ImageView iv = (ImageView) view;

		// Tapping the selected item again clears the selection
		if (activity.sizeLabel.getText().equals(
						activity.getString(FieldGuideData.sizeNames[position]))) {
			iv.setBackgroundDrawable(activity.getResources().getDrawable(
					R.drawable.searchnotselectedbackground));
			activity.sizeFilter = "";
			activity.sizeLabel.setText("");
			activity.sizeImage.setImageDrawable(null);
			activity.collapseImage(activity.sizeImage);
		} else {
			if (activity.sizeIndex != -1) {
				for (int i = 0; i < parent.getChildCount(); i++) {
					final ImageView child = (ImageView) parent.getChildAt(i);
					if (child != null)
						child.setBackgroundDrawable(activity.getResources()
								.getDrawable(
										R.drawable.searchnotselectedbackground));
				}
			}

			activity.placeholderDrawable = iv.getDrawable();
			iv.setBackgroundDrawable(activity.getResources().getDrawable(
					R.drawable.searchselectedbackground));

			// sizeCodes, sizeNames and sizeIcons are indexed by the same position and must stay
			// aligned.
			activity.sizeFilter = FieldGuideData.sizeCodes[position].toString();
			final String label = activity.getString(FieldGuideData.sizeNames[position]);
			activity.sizeLabel.setText(label);

			activity.sizeImage.setImageResource(FieldGuideData.sizeIcons[position]);
			activity.scaleImage(activity.sizeImage);

		}
		activity.updateSearchResults(false);
		// The position is stored even after a clear, so sizeIndex is never -1 again once any cell
		// has been tapped.
		activity.sizeIndex = position;

	}

}

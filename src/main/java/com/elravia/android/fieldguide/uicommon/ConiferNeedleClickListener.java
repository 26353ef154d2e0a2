/*
 * Handles taps in the conifer needle picker. A tap on a new cell makes it the only highlighted
 * cell, writes its code to coniferNeedleFilter and shows its name, scaled icon and definition. A
 * repeat tap on the cell whose name is in coniferNeedleLabel resets those fields. Both paths end
 * by refreshing the results and storing the tapped position in coniferNeedleIndex.
 */
package com.elravia.android.fieldguide.uicommon;

import android.view.View;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.ImageView;

import com.elravia.android.coloradofieldguidedemo.R;
import com.elravia.android.fieldguide.constants.FieldGuideData;

class ConiferNeedleClickListener implements OnItemClickListener {

	final SearchByCharacteristic activity;

	ConiferNeedleClickListener(SearchByCharacteristic activity) {
		this.activity = activity;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		final ImageView iv = (ImageView) view;

		// Tapping the selected item again clears the selection
		if (activity.coniferNeedleLabel.getText().equals(
						activity.getString(FieldGuideData.coniferNeedleNames[position]))) {
			// Reached when the label already shows this cell's name, meaning the cell is the
			// current selection; its background, filter, label, image and definition are all
			// reset.
			iv.setBackgroundDrawable(activity.getResources().getDrawable(
					R.drawable.searchnotselectedbackground));
			activity.coniferNeedleFilter = "";
			activity.coniferNeedleLabel.setText("");
			activity.coniferNeedleImage.setImageDrawable(null);
			activity.collapseImage(activity.coniferNeedleImage);
			activity.coniferNeedleDefinition.setText("");
			activity.coniferNeedleDefinition.setVisibility(View.GONE);
		} else {
			if (activity.coniferNeedleIndex != -1) {
				for (int i = 0; i < parent.getChildCount(); i++) {
					final ImageView child = (ImageView) parent.getChildAt(i);
					if (child != null)
						child.setBackgroundDrawable(activity.getResources()
								.getDrawable(
										R.drawable.searchnotselectedbackground));
				}
			}

			// The tapped cell's drawable goes into the activity's placeholderDrawable field, which
			// the select path of every one of these listeners overwrites.
			activity.placeholderDrawable = iv.getDrawable();
			iv.setBackgroundDrawable(activity.getResources().getDrawable(
					R.drawable.searchselectedbackground));

			activity.coniferNeedleFilter = FieldGuideData.coniferNeedleCodes[position]
					.toString();

			final String label = activity
					.getString(FieldGuideData.coniferNeedleNames[position]);
			activity.coniferNeedleLabel.setText(label);

			activity.coniferNeedleImage
					.setImageResource(FieldGuideData.coniferNeedleIcons[position]);
			activity.scaleImage(activity.coniferNeedleImage);

			final String definition = activity
					.getString(FieldGuideData.coniferNeedleDefs[position]);
			activity.coniferNeedleDefinition.setText(definition);
			activity.coniferNeedleDefinition.setVisibility(View.VISIBLE);
		}
		// Runs on both paths and before the index update, so updateSearchResults still sees the
		// previous coniferNeedleIndex.
		activity.updateSearchResults(false);
		activity.coniferNeedleIndex = position;

	}

}

/*
 * Handles taps in the native/introduced origin picker. A tap on a new cell highlights it, sets
 * originFilter and shows the origin's name, icon and definition. A tap on the cell whose name
 * already fills originLabel clears all of these. In both cases the results are refreshed and the
 * position is saved in originIndex.
 */
package com.elravia.android.fieldguide.uicommon;

import android.view.View;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.ImageView;

import com.elravia.android.coloradofieldguidedemo.R;
import com.elravia.android.fieldguide.constants.FieldGuideData;

class NativeClickListener implements OnItemClickListener {

	final SearchByCharacteristic activity;

	NativeClickListener(SearchByCharacteristic activity) {
		this.activity = activity;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		final ImageView iv = (ImageView) view;

		// Tapping the selected item again clears the selection
		if (activity.originLabel.getText().equals(activity.getString(FieldGuideData.originNames[position]))) {
			// The label already holds this cell's name, so this tap deselects it: the background
			// returns to not-selected, the filter becomes empty and the definition is hidden.
			iv.setBackgroundDrawable(activity.getResources().getDrawable(
					R.drawable.searchnotselectedbackground));
			activity.originFilter = "";
			activity.originLabel.setText("");
			activity.originImage.setImageDrawable(null);
			activity.collapseImage(activity.originImage);
			activity.originDefinition.setText("");
			activity.originDefinition.setVisibility(View.GONE);
		} else {
			// originIndex is -1 only before the first tap; after that, all attached cells are
			// reset so that only the newly tapped cell keeps the selected background.
			if (activity.originIndex != -1) {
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

			// originCodes, originNames, originIcons and originDefs are indexed by the same
			// position. The code is sent as "Native".
			activity.originFilter = FieldGuideData.originCodes[position].toString();
			final String label = activity
					.getString(FieldGuideData.originNames[position]);
			activity.originLabel.setText(label);

			activity.originImage.setImageResource(FieldGuideData.originIcons[position]);
			activity.scaleImage(activity.originImage);

			final String definition = activity
					.getString(FieldGuideData.originDefs[position]);
			activity.originDefinition.setText(definition);
			activity.originDefinition.setVisibility(View.VISIBLE);

		}
		// Runs on both paths and before originIndex is updated, so updateSearchResults sees the
		// new filter but the old index.
		activity.updateSearchResults(false);
		activity.originIndex = position;

	}

}

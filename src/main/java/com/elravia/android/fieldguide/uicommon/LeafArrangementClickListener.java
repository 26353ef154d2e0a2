/*
 * Handles taps in the leaf arrangement picker and stores its state in the activity's arrangement*
 * fields. Selecting a cell highlights only that cell, sets arrangementFilter from
 * leafArrangementCodes and shows the matching name, icon and definition. Tapping the cell whose
 * name is already in arrangementLabel clears everything. The results are refreshed afterwards and
 * arrangementIndex records the position.
 */
package com.elravia.android.fieldguide.uicommon;

import android.view.View;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.ImageView;

import com.elravia.android.coloradofieldguidedemo.R;
import com.elravia.android.fieldguide.constants.FieldGuideData;

class LeafArrangementClickListener implements OnItemClickListener {

	final SearchByCharacteristic activity;

	LeafArrangementClickListener(SearchByCharacteristic activity) {
		this.activity = activity;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		final ImageView iv = (ImageView) view;

		// Tapping the selected item again clears the selection
		if (activity.arrangementLabel.getText().equals(
						activity.getString(FieldGuideData.leafArrangementNames[position]))) {
			// The match is on the displayed text, so any cell whose name string equals the label
			// is treated as the current selection.
			iv.setBackgroundDrawable(activity.getResources().getDrawable(
					R.drawable.searchnotselectedbackground));
			activity.arrangementFilter = "";
			activity.arrangementLabel.setText("");
			activity.arrangementImage.setImageDrawable(null);
			activity.collapseImage(activity.arrangementImage);
			activity.arrangementDefinition.setText("");
			activity.arrangementDefinition.setVisibility(View.GONE);
		} else {
			// The background of the previous selection is not tracked, so every attached cell is
			// reset before the new one is highlighted; this is skipped only before the first tap.
			if (activity.arrangementIndex != -1) {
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

			// leafArrangementCodes, leafArrangementNames, leafArrangementIcons and
			// leafArrangementDefs share one position index and must stay aligned.
			activity.arrangementFilter = FieldGuideData.leafArrangementCodes[position]
					.toString();
			final String label = activity
					.getString(FieldGuideData.leafArrangementNames[position]);
			activity.arrangementLabel.setText(label);

			activity.arrangementImage
					.setImageResource(FieldGuideData.leafArrangementIcons[position]);
			activity.scaleImage(activity.arrangementImage);

			final String definition = activity
					.getString(FieldGuideData.leafArrangementDefs[position]);
			activity.arrangementDefinition.setText(definition);
			activity.arrangementDefinition.setVisibility(View.VISIBLE);

		}
		activity.updateSearchResults(false);
		activity.arrangementIndex = position;

	}

}

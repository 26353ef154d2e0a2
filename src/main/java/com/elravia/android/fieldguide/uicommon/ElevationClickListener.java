/*
 * Handles taps in the elevation zone picker. Selecting a cell highlights it alone, puts its code
 * in elevationFilter and fills elevationLabel, elevationImage and elevationDefinition. Tapping the
 * cell already named in the label empties those views and the filter. The search results are then
 * refreshed and elevationIndex records the tap.
 */
package com.elravia.android.fieldguide.uicommon;

import android.view.View;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.ImageView;

import com.elravia.android.coloradofieldguidedemo.R;
import com.elravia.android.fieldguide.constants.FieldGuideData;

class ElevationClickListener implements OnItemClickListener {

	final SearchByCharacteristic activity;

	ElevationClickListener(SearchByCharacteristic activity) {
		this.activity = activity;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		final ImageView iv = (ImageView) view;

		// Tapping the selected item again clears the selection
		if (activity.elevationLabel.getText().equals(
						activity.getString(FieldGuideData.elevationZoneNames[position]))) {
			iv.setBackgroundDrawable(activity.getResources().getDrawable(
					R.drawable.searchnotselectedbackground));
			activity.elevationFilter = "";
			activity.elevationLabel.setText("");
			activity.elevationImage.setImageDrawable(null);
			activity.collapseImage(activity.elevationImage);
			activity.elevationDefinition.setText("");
			activity.elevationDefinition.setVisibility(View.GONE);
		} else {
			// Example: with elevationIndex 2 from an earlier tap, tapping cell 4 finds a different
			// label, so every attached cell is set to the not-selected background before cell 4 is
			// highlighted. With elevationIndex -1 the loop is skipped.
			if (activity.elevationIndex != -1) {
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

			// elevationCodes, elevationZoneNames, elevationZoneIcons and elevationDefs are read at
			// the same position and must keep the same length and order.
			activity.elevationFilter = FieldGuideData.elevationCodes[position].toString();
			final String label = activity.getString(FieldGuideData.elevationZoneNames[position]);
			activity.elevationLabel.setText(label);

			activity.elevationImage.setImageResource(FieldGuideData.elevationZoneIcons[position]);
			activity.scaleImage(activity.elevationImage);

			final String definition = activity
					.getString(FieldGuideData.elevationDefs[position]);
			activity.elevationDefinition.setText(definition);
			activity.elevationDefinition.setVisibility(View.VISIBLE);

		}
		activity.updateSearchResults(false);
		activity.elevationIndex = position;

	}

}

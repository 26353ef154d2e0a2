/*
 * Handles taps in the habitat picker. A tap on an unselected cell highlights it, sets
 * habitatFilter from habitatCodes and shows the habitat's name, icon and definition. A tap on the
 * cell whose name is already shown clears the filter and hides the definition. In both cases the
 * results are refreshed and habitatIndex is updated.
 */
package com.elravia.android.fieldguide.uicommon;

import android.view.View;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.ImageView;

import com.elravia.android.coloradofieldguidedemo.R;
import com.elravia.android.fieldguide.constants.FieldGuideData;

class HabitatClickListener implements OnItemClickListener {

	final SearchByCharacteristic activity;

	HabitatClickListener(SearchByCharacteristic activity) {
		this.activity = activity;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		// Every cell the picker supplies must be an ImageView, or this cast throws
		// ClassCastException.
		final ImageView iv = (ImageView) view;

		// Tapping the selected item again clears the selection
		if (activity.habitatLabel.getText().equals(
						activity.getString(FieldGuideData.habitatNames[position]))) {
			iv.setBackgroundDrawable(activity.getResources().getDrawable(
					R.drawable.searchnotselectedbackground));
			activity.habitatFilter = "";
			activity.habitatLabel.setText("");
			// Clearing the image and calling collapseImage reverses the setImageResource and
			// scaleImage pair used on the select path.
			activity.habitatImage.setImageDrawable(null);
			activity.collapseImage(activity.habitatImage);
			activity.habitatDefinition.setText("");
			activity.habitatDefinition.setVisibility(View.GONE);
		} else {
			if (activity.habitatIndex != -1) {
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

			activity.habitatFilter = FieldGuideData.habitatCodes[position].toString();

			final String label = activity.getString(FieldGuideData.habitatNames[position]);
			activity.habitatLabel.setText(label);

			activity.habitatImage.setImageResource(FieldGuideData.habitatIcons[position]);
			activity.scaleImage(activity.habitatImage);

			final String definition = activity
					.getString(FieldGuideData.habitatDefs[position]);
			activity.habitatDefinition.setText(definition);
			activity.habitatDefinition.setVisibility(View.VISIBLE);
		}
		activity.updateSearchResults(false);
		// The position is stored even on a clear, so habitatIndex stays non-negative after the
		// first tap and every later selection runs the reset loop.
		activity.habitatIndex = position;

	}

}

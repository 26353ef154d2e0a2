/*
 * Handles taps in the conifer cone/fruit picker. Tapping an unselected cell highlights it, sets
 * coniferConeFruitFilter to that cell's code and shows its name, icon and definition. Tapping the
 * cell whose name already fills the label clears all of these instead. Both paths refresh the
 * search results and record the position in coniferConeFruitIndex.
 */
package com.elravia.android.fieldguide.uicommon;

import android.view.View;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.ImageView;

import com.elravia.android.coloradofieldguidedemo.R;
import com.elravia.android.fieldguide.constants.FieldGuideData;

class ConiferConeFruitClickListener implements OnItemClickListener {

	final SearchByCharacteristic activity;

	ConiferConeFruitClickListener(SearchByCharacteristic activity) {
		this.activity = activity;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		// The cast assumes every cell the grid passes in is an ImageView; any other view type
		// throws ClassCastException.
		final ImageView iv = (ImageView) view;

		// Tapping the selected item again clears the selection
		if (activity.coniferConeFruitLabel.getText().equals(
						activity.getString(FieldGuideData.coniferConeFruitNames[position]))) {
			iv.setBackgroundDrawable(activity.getResources().getDrawable(
					R.drawable.searchnotselectedbackground));
			activity.coniferConeFruitFilter = "";
			activity.coniferConeFruitLabel.setText("");
			activity.coniferConeFruitImage.setImageDrawable(null);
			activity.collapseImage(activity.coniferConeFruitImage);
			activity.coniferConeFruitDefinition.setText("");
			activity.coniferConeFruitDefinition.setVisibility(View.GONE);
		} else {
			// An index of -1 means nothing has been tapped yet, so there is no highlight to clear
			// and the loop is skipped.
			if (activity.coniferConeFruitIndex != -1) {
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

			// The Codes, Names, Icons and Defs arrays are read at the same position and must line
			// up; a position past the end of any of them throws ArrayIndexOutOfBoundsException.
			activity.coniferConeFruitFilter = FieldGuideData.coniferConeFruitCodes[position]
					.toString();

			final String label = activity
					.getString(FieldGuideData.coniferConeFruitNames[position]);
			activity.coniferConeFruitLabel.setText(label);

			activity.coniferConeFruitImage
					.setImageResource(FieldGuideData.coniferConeFruitIcons[position]);
			activity.scaleImage(activity.coniferConeFruitImage);

			final String definition = activity
					.getString(FieldGuideData.coniferConeFruitDefs[position]);
			activity.coniferConeFruitDefinition.setText(definition);
			activity.coniferConeFruitDefinition.setVisibility(View.VISIBLE);
		}
		activity.updateSearchResults(false);
		// The position is kept even after a clear, so a later tap on another cell still runs the
		// reset loop.
		activity.coniferConeFruitIndex = position;

	}

}

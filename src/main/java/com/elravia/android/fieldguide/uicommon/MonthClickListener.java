/*
 * Handles taps in the month picker. Selecting a cell highlights it alone, sets monthsFilter from
 * monthCodes and shows the month's name and scaled icon. Tapping the cell already shown in
 * monthsLabel clears these. There is no definition text for months. The results are refreshed and
 * monthsIndex is updated afterwards.
 */
package com.elravia.android.fieldguide.uicommon;

import android.view.View;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.ImageView;

import com.elravia.android.coloradofieldguidedemo.R;
import com.elravia.android.fieldguide.constants.FieldGuideData;

class MonthClickListener implements OnItemClickListener {

	final SearchByCharacteristic activity;

	MonthClickListener(SearchByCharacteristic activity) {
		this.activity = activity;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		final ImageView iv = (ImageView) view;

		// Tapping the selected item again clears the selection
		if (activity.monthsLabel.getText().equals(
						activity.getString(FieldGuideData.monthNames[position]))) {
			iv.setBackgroundDrawable(activity.getResources().getDrawable(
					R.drawable.searchnotselectedbackground));
			// Like the size picker, the month picker has no definition view, so clearing ends with
			// the image.
			activity.monthsFilter = "";
			activity.monthsLabel.setText("");
			activity.monthsImage.setImageDrawable(null);
			activity.collapseImage(activity.monthsImage);
		} else {
			// Example: after an earlier tap at position 5, monthsIndex is 5, so tapping position 1
			// resets all attached cells first; on the very first tap monthsIndex is -1 and the
			// loop is skipped.
			if (activity.monthsIndex != -1) {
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

			activity.monthsFilter = FieldGuideData.monthCodes[position].toString();
			final String label = activity.getString(FieldGuideData.monthNames[position]);
			activity.monthsLabel.setText(label);

			activity.monthsImage.setImageResource(FieldGuideData.monthIcons[position]);
			activity.scaleImage(activity.monthsImage);
		}
		activity.updateSearchResults(false);
		activity.monthsIndex = position;

	}

}

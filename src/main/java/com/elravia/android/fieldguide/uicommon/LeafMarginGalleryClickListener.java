/*
 * Toggles the leaf margin filter on SearchByCharacteristic when an option in its grid is tapped.
 * The check runs in two steps: the first sets the tapped item's highlight, and the second updates
 * the filter, label, image and definition text. Re-tapping the option named in the label clears
 * all of these and hides the definition. Tapping any other option shows its definition, and every
 * tap refreshes the results.
 */
package com.elravia.android.fieldguide.uicommon;

import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;

import com.elravia.android.coloradofieldguidedemo.R;
import com.elravia.android.fieldguide.constants.FieldGuideData;

/**
 Handle the leaf margin option grid
 */
class LeafMarginGalleryClickListener implements AdapterView.OnItemClickListener {
	final SearchByCharacteristic activity;

	LeafMarginGalleryClickListener(SearchByCharacteristic activity) {
		this.activity = activity;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View v, int position, long id) {
		// The cast relies on LeafMarginGalleryAdapter returning ImageViews.
		ImageView i = (ImageView) v;
		// When true, this flag means the tapped option is the one currently chosen. Both if blocks
		// below read it, so highlight and state stay in step.
		boolean collapse = false;
		if (activity.leafMarginLabel.getText().equals(activity.getString(FieldGuideData.leafMarginNames[position]))) {
			collapse = true;
		}
		if (collapse) {
			i.setBackgroundDrawable(activity.getResources().getDrawable(R.drawable.searchnotselectedbackground));
		}
		else {
			// Before the first selection the index is -1 and no reset is needed. After that, only
			// attached children are un-highlighted.
			if (activity.leafMarginIndex != -1) {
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
			activity.leafMarginFilter = FieldGuideData.leafMarginCodes[position].toString();
			String label = activity.getString(FieldGuideData.leafMarginNames[position]);
			activity.leafMarginLabel.setText(label);
			activity.leafMarginImage.setImageResource(FieldGuideData.leafMarginIcons[position]);
			activity.scaleImage(activity.leafMarginImage);
			// Unlike the grass galleries, this one also shows a definition string taken from
			// leafMarginDefs at the same index as the name and icon.
			String def = activity.getString(FieldGuideData.leafMarginDefs[position]);
			activity.leafMarginDefinition.setText(def);
			activity.leafMarginDefinition.setVisibility(View.VISIBLE);
		}
		else {
			activity.leafMarginFilter = "";
			activity.leafMarginLabel.setText("");
			activity.leafMarginImage.setImageDrawable(null);
			activity.collapseImage(activity.leafMarginImage);
			activity.leafMarginDefinition.setText("");
			// On clearing, GONE removes the definition view from the layout rather than only
			// emptying it.
			activity.leafMarginDefinition.setVisibility(View.GONE);
		}
		// The refresh runs after the filter field is updated on either path.
		activity.updateSearchResults(false);
		// The position is stored even when the tap cleared the selection.
		activity.leafMarginIndex = position;
	}
}

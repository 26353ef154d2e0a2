/*
 * Handles taps in the leaf/stem texture picker, which is backed by the leafSurface* arrays and the
 * activity's texture* fields. A tap on a new cell highlights it, sets textureFilter and shows the
 * surface name, scaled icon and definition. Tapping the cell already named in textureLabel clears
 * these. Both paths refresh the results and store the position in textureIndex.
 */
package com.elravia.android.fieldguide.uicommon;

import android.view.View;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.ImageView;

import com.elravia.android.coloradofieldguidedemo.R;
import com.elravia.android.fieldguide.constants.FieldGuideData;

class LeafStemTextureClickListener implements OnItemClickListener {

	final SearchByCharacteristic activity;

	LeafStemTextureClickListener(SearchByCharacteristic activity) {
		this.activity = activity;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		// The cast requires the picker to supply ImageView cells; any other view type throws
		// ClassCastException.
		final ImageView iv = (ImageView) view;

		// Tapping the selected item again clears the selection
		if (activity.textureLabel.getText().equals(
						activity.getString(FieldGuideData.leafSurfaceNames[position]))) {
			iv.setBackgroundDrawable(activity.getResources().getDrawable(
					R.drawable.searchnotselectedbackground));
			activity.textureFilter = "";
			activity.textureLabel.setText("");
			activity.textureImage.setImageDrawable(null);
			activity.collapseImage(activity.textureImage);
			activity.textureDefinition.setText("");
			activity.textureDefinition.setVisibility(View.GONE);
		} else {
			if (activity.textureIndex != -1) {
				for (int i = 0; i < parent.getChildCount(); i++) {
					final ImageView child = (ImageView) parent.getChildAt(i);
					if (child != null)
						child.setBackgroundDrawable(activity.getResources()
								.getDrawable(
										R.drawable.searchnotselectedbackground));
				}
			}

			// The tapped cell's drawable is saved in the activity's shared placeholderDrawable
			// field before the cell's background changes.
			activity.placeholderDrawable = iv.getDrawable();
			iv.setBackgroundDrawable(activity.getResources().getDrawable(
					R.drawable.searchselectedbackground));

			activity.textureFilter = FieldGuideData.leafSurfaceCodes[position].toString();
			final String label = activity
					.getString(FieldGuideData.leafSurfaceNames[position]);
			activity.textureLabel.setText(label);

			activity.textureImage.setImageResource(FieldGuideData.leafSurfaceIcons[position]);
			activity.scaleImage(activity.textureImage);

			final String definition = activity
					.getString(FieldGuideData.leafSurfaceDefs[position]);
			activity.textureDefinition.setText(definition);
			activity.textureDefinition.setVisibility(View.VISIBLE);

		}
		// updateSearchResults runs after the filter has changed but before textureIndex is
		// updated, so it still sees the previous index.
		activity.updateSearchResults(false);
		activity.textureIndex = position;

	}

}

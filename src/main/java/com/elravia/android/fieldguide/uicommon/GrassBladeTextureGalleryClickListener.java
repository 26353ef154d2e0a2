/*
 * Lets the user pick or unpick a grass blade texture from a gallery on the SearchByCharacteristic
 * screen. The activity owns every piece of state this listener touches: the texture label, filter
 * string, preview image, last-tapped index and the placeholderDrawable that all gallery listeners
 * share. When the label already shows the tapped item's name, the tap clears the choice. Otherwise
 * it becomes the new choice. The activity then updates its search results.
 */
package com.elravia.android.fieldguide.uicommon;

import android.view.View;
import android.widget.ImageView;

import com.elravia.android.coloradofieldguidedemo.R;
import com.elravia.android.fieldguide.constants.FieldGuideData;

class GrassBladeTextureGalleryClickListener implements android.widget.AdapterView.OnItemClickListener{
	
	final SearchByCharacteristic activity;
	GrassBladeTextureGalleryClickListener(SearchByCharacteristic activity){
		this.activity = activity;
	}
	
	@Override
	public void onItemClick(android.widget.AdapterView<?> parent, View view,
			int position, long id) {
			ImageView place = (ImageView) view;
			
			// True means the tapped texture is the one already chosen, so the else branch will
			// undo it.
			boolean value = activity.grassBladeTextureLabel.getText().equals(activity.getString(FieldGuideData.grassBladeTextureNames[position]));
							
			if (!value) {
				if (activity.grassBladeTextureIndex != -1) {
					// Skipped until a texture position has been stored, because before that no
					// item in this gallery can carry the selected background.
					for (int i = 0; i < parent.getChildCount(); i++) {
						ImageView selectedBackground = (ImageView) parent
								.getChildAt(i);
						if (selectedBackground != null) {
							selectedBackground.setBackgroundDrawable(activity.getResources().getDrawable(R.drawable.searchnotselectedbackground));
						}
					}
				}
				// placeholderDrawable is written by each gallery listener, so it holds the image
				// of whichever characteristic was selected last.
				activity.placeholderDrawable = place.getDrawable();
				place.setBackgroundDrawable(activity.getResources().getDrawable(R.drawable.searchselectedbackground));
				activity.grassBladeTextureFilter = FieldGuideData.grassBladeTextureCodes[position].toString();
				String contentDescription = activity.getString(FieldGuideData.grassBladeTextureNames[position]);
				activity.grassBladeTextureLabel.setText(contentDescription);
				activity.grassBladeTextureImage.setImageResource(FieldGuideData.grassBladeTextureIcons[position]);
				activity.scaleImage(activity.grassBladeTextureImage);
			} else {
				place.setBackgroundDrawable(activity.getResources().getDrawable(R.drawable.searchnotselectedbackground));
				activity.grassBladeTextureFilter = "";
				activity.grassBladeTextureLabel.setText("");
				activity.grassBladeTextureImage.setImageDrawable(null);
				activity.collapseImage(activity.grassBladeTextureImage);
			}
			activity.updateSearchResults(false);
			// Because the position stays stored even after deselecting, later selections always
			// run the reset loop.
			activity.grassBladeTextureIndex = position;
	}

}

package com.elravia.android.fieldguide.uicommon;

import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;

import com.elravia.android.coloradofieldguidedemo.R;
import com.elravia.android.fieldguide.constants.FieldGuideData;

/**
 * Listens for clicks on the colors.
 *
 */
class ColorGalleryClickListener implements AdapterView.OnItemClickListener {
    final SearchByCharacteristic owner;

    ColorGalleryClickListener(SearchByCharacteristic owner) {
        this.owner = owner;
    }

    /**
     * The shown color label decides whether this click selects or clears. Colors have no
     * definition text to show or hide.
     */
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long _id) {
        ImageView imageView = (ImageView)view;
        // Two colors whose names resolve to the same string would read as a repeat click.
        if (!owner.colorLabel.getText().equals(owner.getString(FieldGuideData.colorNames[position]))) {
            // something different selected
            if(owner.colorIndex != -1) {
                // If selected option exists, then deselect previous one before selecting another.
                for (int i = 0; i < parent.getChildCount(); i++) {
                    // Assumes every gallery child is an ImageView. All are cleared before the
                    // clicked one is highlighted, so it keeps its highlight.
                    ImageView v = (ImageView)parent.getChildAt(i);
                    if (v != null)
                        v.setBackgroundDrawable(owner.getResources().getDrawable(R.drawable.searchnotselectedbackground));
                }
            }
            // Save the Drawable of the selected image.
            owner.placeholderDrawable = imageView.getDrawable();
            // Highlight the selected choice on the gallery
            imageView.setBackgroundDrawable(owner.getResources().getDrawable(R.drawable.searchselectedbackground));
            // Show label of selection and display sub selections
            owner.colorFilter = FieldGuideData.colorCodes[position].toString();
            String label = owner.getString(FieldGuideData.colorNames[position]);
            owner.colorLabel.setText(label);
            owner.colorImage.setImageResource(FieldGuideData.colorIcons[position]);
            owner.scaleImage(owner.colorImage);
        } else {
            // The selected option is toggled off. Revert to default setting.
            imageView.setBackgroundDrawable(owner.getResources().getDrawable(R.drawable.searchnotselectedbackground));
            owner.colorFilter = "";
            owner.colorLabel.setText("");
            owner.colorImage.setImageDrawable(null);
            owner.collapseImage(owner.colorImage);
        }
        // Update search result.
        owner.updateSearchResults(false);
        // Stored on toggle-off too, after the search refresh, so colorIndex is never reset to -1
        // here.
        owner.colorIndex = position;
    }
}

package com.elravia.android.fieldguide.uicommon;

import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;

import com.elravia.android.coloradofieldguidedemo.R;
import com.elravia.android.fieldguide.constants.FieldGuideData;

/**
 * Listens for clicks on the flower shapes.
 *
 */
class FlowerShapeGalleryClickListener implements AdapterView.OnItemClickListener {
    final SearchByCharacteristic owner;

    FlowerShapeGalleryClickListener(SearchByCharacteristic owner) {
        this.owner = owner;
    }

    /**
     * A click on the shape already shown in the label clears it. Any other click selects that
     * shape, shows its definition and refreshes the search.
     */
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long _id) {
        ImageView imageView = (ImageView)view;
        // The names, codes, icons and defs arrays of leafShape are read by the same position, so
        // they must stay parallel.
        if (!owner.flowerShapeLabel.getText().equals(owner.getString(FieldGuideData.flowerShapeNames[position]))) {
            // something different selected
            if(owner.flowerShapeIndex != -1) {
                // If selected option exists, then deselect previous one before selecting another.
                for (int i = 0; i < parent.getChildCount(); i++) {
                    // Every gallery child must be an ImageView. They are all cleared before the
                    // clicked one is highlighted, otherwise its highlight would be wiped too.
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
            owner.flowerShapeFilter = FieldGuideData.flowerShapeCodes[position].toString();
            String label = owner.getString(FieldGuideData.flowerShapeNames[position]);
            owner.flowerShapeLabel.setText(label);
            owner.flowerShapeImage.setImageResource(FieldGuideData.flowerShapeIcons[position]);
            owner.scaleImage(owner.flowerShapeImage);
            // The definition of the label
            String def = owner.getString(FieldGuideData.flowerShapeDefs[position]);
            owner.flowerShapeDefinition.setText(def);
            owner.flowerShapeDefinition.setVisibility(View.VISIBLE);
        } else {
            // The selected option is toggled off. Revert to default setting.
            imageView.setBackgroundDrawable(owner.getResources().getDrawable(R.drawable.searchnotselectedbackground));
            owner.flowerShapeFilter = "";
            owner.flowerShapeLabel.setText("");
            owner.flowerShapeImage.setImageDrawable(null);
            // The definition is hidden with GONE, not INVISIBLE, so it takes no space while
            // nothing is selected.
            owner.collapseImage(owner.flowerShapeImage);
            owner.flowerShapeDefinition.setText("");
            owner.flowerShapeDefinition.setVisibility(View.GONE);
        }
        // Update search result.
        owner.updateSearchResults(false);
        // Stored after the search refresh and on toggle-off as well, so flowerShapeIndex is not
        // returned to -1 here.
        owner.flowerShapeIndex = position;
    }
}

package com.elravia.android.fieldguide.uicommon;

import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;

import com.elravia.android.coloradofieldguidedemo.R;
import com.elravia.android.fieldguide.constants.FieldGuideData;

/**
 * Listens for clicks on the categories.
 *
 */
class CategoryClickListener implements AdapterView.OnItemClickListener {
    final SearchByCharacteristic owner;

    CategoryClickListener(SearchByCharacteristic owner) {
        this.owner = owner;
    }

    /**
     * Clicking the category already shown clears it, and clicking any other one selects it. Either
     * way the search is refreshed and the position is stored.
     */
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long _id) {
        ImageView imageView = (ImageView)view;
        // A repeat click is detected by the label text, not by the index. Two positions whose
        // names resolve to the same string count as the same choice.
        if (!owner.categoryLabel.getText().equals(owner.getString(FieldGuideData.categoryNames[position]))) {
            // something different selected
            if(owner.categoryIndex != -1) {
                // If selected option exists, then deselect previous one before selecting another.
                for (int i = 0; i < parent.getChildCount(); i++) {
                    // Every gallery child must be an ImageView or this cast throws. All children
                    // are cleared before the clicked view is highlighted, so it keeps its
                    // highlight.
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
            owner.categoryFilter = FieldGuideData.categoryCodes[position].toString();
            // The categoryNames, categoryCodes, categoryIcons and categoryDefs arrays are read by
            // the same position, so they must stay parallel.
            String label = owner.getString(FieldGuideData.categoryNames[position]);
            owner.categoryLabel.setText(label);
            owner.categoryImage.setImageResource(FieldGuideData.categoryIcons[position]);
            owner.scaleImage(owner.categoryImage);
            // The definition of the label
            String def = owner.getString(FieldGuideData.categoryDefs[position]);
            owner.categoryDefinition.setText(def);
            owner.categoryDefinition.setVisibility(View.VISIBLE);
            // Show next selection's gallery
            if (FieldGuideData.categoryCodes[position] == R.string.cat2_code) //Grass only
                owner.showGrassFilters();
            else if (FieldGuideData.categoryCodes[position] == R.string.cat5_code) // Conifer only
                owner.showConiferFilters();
            else if (FieldGuideData.categoryCodes[position] == R.string.cat6_code) // Pteridophyta and Lycopodiophyta only
                owner.showHabitatFilters();
            else // Flower only
                owner.showFlowerFilters();
        } else {
            // The selected option is toggled off. Revert to default setting.
            imageView.setBackgroundDrawable(owner.getResources().getDrawable(R.drawable.searchnotselectedbackground));
            // Toggling off falls back to the flower filters, the same set shown for any category
            // without its own branch.
            owner.showFlowerFilters();
            owner.categoryFilter = "";
            owner.categoryLabel.setText("");
            owner.categoryImage.setImageDrawable(null);
            owner.collapseImage(owner.categoryImage);
            owner.categoryDefinition.setText("");
            owner.categoryDefinition.setVisibility(View.GONE);
        }
        // Update search result.
        owner.updateSearchResults(false);
        // Set after the refresh and also on toggle-off, so updateSearchResults sees the previous
        // index, and this method never puts -1 back.
        owner.categoryIndex = position;
    }
}

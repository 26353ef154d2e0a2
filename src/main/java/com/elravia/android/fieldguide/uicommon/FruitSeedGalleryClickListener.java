package com.elravia.android.fieldguide.uicommon;

import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;

import com.elravia.android.coloradofieldguidedemo.R;
import com.elravia.android.fieldguide.constants.FieldGuideData;

/**
 * Listens for clicks on the fruit types.
 *
 */
class FruitSeedGalleryClickListener implements AdapterView.OnItemClickListener {
    final SearchByCharacteristic owner;

    FruitSeedGalleryClickListener(SearchByCharacteristic owner) {
        this.owner = owner;
    }

    /**
     * A click on the fruit already shown in the label clears it. Any other click selects that
     * fruit, shows its definition and refreshes the search.
     */
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long _id) {
        ImageView imageView = (ImageView)view;
        // The fruitNames, fruitCodes, fruitIcons and fruitDefs arrays are read by the same
        // position, so they must stay parallel.
        if (!owner.fruitSeedLabel.getText().equals(owner.getString(FieldGuideData.fruitNames[position]))) {
            // something different selected
            if(owner.fruitSeedIndex != -1) {
                // If selected option exists, then deselect previous one before selecting another.
                for (int i = 0; i < parent.getChildCount(); i++) {
                    // Every gallery child must be an ImageView. Clearing them all first keeps the
                    // clicked view, which is one of them, highlighted afterwards.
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
            owner.fruitSeedFilter = FieldGuideData.fruitCodes[position].toString();
            String label = owner.getString(FieldGuideData.fruitNames[position]);
            owner.fruitSeedLabel.setText(label);
            owner.fruitSeedImage.setImageResource(FieldGuideData.fruitIcons[position]);
            owner.scaleImage(owner.fruitSeedImage);
            // The definition of the label
            String def = owner.getString(FieldGuideData.fruitDefs[position]);
            owner.fruitSeedDefinition.setText(def);
            owner.fruitSeedDefinition.setVisibility(View.VISIBLE);
        } else {
            // The selected option is toggled off. Revert to default setting.
            imageView.setBackgroundDrawable(owner.getResources().getDrawable(R.drawable.searchnotselectedbackground));
            owner.fruitSeedFilter = "";
            owner.fruitSeedLabel.setText("");
            owner.fruitSeedImage.setImageDrawable(null);
            owner.collapseImage(owner.fruitSeedImage);
            owner.fruitSeedDefinition.setText("");
            // GONE removes the definition from the layout while no fruit is selected.
            owner.fruitSeedDefinition.setVisibility(View.GONE);
        }
        // Update search result.
        owner.updateSearchResults(false);
        // Stored after the refresh and on toggle-off too, so fruitSeedIndex is never put back to
        // -1 here.
        owner.fruitSeedIndex = position;
    }
}

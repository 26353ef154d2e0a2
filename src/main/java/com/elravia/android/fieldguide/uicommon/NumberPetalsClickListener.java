package com.elravia.android.fieldguide.uicommon;

import android.view.View;

import com.elravia.android.coloradofieldguidedemo.R;

/**
 * This class responds to a click on the petal count icon, showing the field mark
 * named by the icon's tag.
 *
 */
class NumberPetalsClickListener implements View.OnClickListener
{
    NumberPetalsClickListener(PlantDetailIcons owner)
    {
        this.owner = owner;
    }
    @Override
    public void onClick(View v)
    {
        // Show the field mark named by the clicked-on image's tag.
        // Only the petal count key is read, so the icon must have been tagged with setTag under
        // that same key and with a String value.
        String fieldMarkName = (String)v.getTag(R.string.numberpetals_image_code);
        owner.showInfoDialog(fieldMarkName);
    }
    final PlantDetailIcons owner;
}

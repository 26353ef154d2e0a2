package com.elravia.android.fieldguide.uicommon;

import android.view.View;

import com.elravia.android.coloradofieldguidedemo.R;

/**
 * This class responds to a click on the cone or fruit icon, showing the field mark
 * named by the icon's tag.
 *
 */
class ConiferConeFruitIconClickListener implements View.OnClickListener
{
    ConiferConeFruitIconClickListener(PlantDetailIcons owner)
    {
        this.owner = owner;
    }
    @Override
    public void onClick(View v)
    {
        // Show the field mark named by the clicked-on image's tag.
        String fieldMarkName = (String)v.getTag(R.string.coniferconefruit_image_code);
        owner.showInfoDialog(fieldMarkName);
    }
    final PlantDetailIcons owner;
}

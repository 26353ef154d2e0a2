package com.elravia.android.fieldguide.uicommon;

import android.view.View;

import com.elravia.android.coloradofieldguidedemo.R;

/**
 * This class responds to a click on the grass blade width icon, showing the field mark
 * named by the icon's tag.
 *
 */
class GrassBladeWidthClickListener implements View.OnClickListener
{
    GrassBladeWidthClickListener(PlantDetailIcons owner)
    {
        this.owner = owner;
    }
    @Override
    public void onClick(View v)
    {
        // Show the field mark named by the clicked-on image's tag.
        String fieldMarkName = (String)v.getTag(R.string.grassbladewidth_image_code);
        owner.showInfoDialog(fieldMarkName);
    }
    final PlantDetailIcons owner;
}

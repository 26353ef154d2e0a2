package com.elravia.android.fieldguide.uicommon;

import android.view.View;

import com.elravia.android.coloradofieldguidedemo.R;

/**
 * This class responds to a click on the fruit/seed type icon, showing the field mark
 * named by the icon's tag.
 *
 */
class FruitSeedClickListener implements View.OnClickListener
{
    FruitSeedClickListener(PlantDetailIcons owner)
    {
        this.owner = owner;
    }
    @Override
    public void onClick(View v)
    {
        // Show the field mark named by the clicked-on image's tag.
        // Reads the tag stored under the fruit/seed key; a missing tag gives null, and a
        // non-String tag throws ClassCastException before the dialog opens.
        String fieldMarkName = (String)v.getTag(R.string.fruitseed_image_code);
        owner.showInfoDialog(fieldMarkName);
    }
    final PlantDetailIcons owner;
}

package com.elravia.android.fieldguide.uicommon;

import android.view.View;

import com.elravia.android.coloradofieldguidedemo.R;

/**
 * This class responds to a click on the flower shape icon, showing the field mark
 * named by the icon's tag.
 *
 */
class FlowerShapeClickListener implements View.OnClickListener
{
    FlowerShapeClickListener(PlantDetailIcons owner)
    {
        this.owner = owner;
    }
    @Override
    public void onClick(View v)
    {
        // Show the field mark named by the clicked-on image's tag.
        // The key must be the one the icon's tag was stored under; an untagged icon yields null,
        // which is handed to showInfoDialog as is.
        String fieldMarkName = (String)v.getTag(R.string.flowershape_image_code);
        owner.showInfoDialog(fieldMarkName);
    }
    final PlantDetailIcons owner;
}

package com.elravia.android.fieldguide.uicommon;

import android.view.View;

import com.elravia.android.coloradofieldguidedemo.R;

/**
 * This class responds to a click on the leaf type icon, showing the field mark
 * named by the icon's tag.
 *
 */
class LeafTypeClickListener implements View.OnClickListener
{
    LeafTypeClickListener(PlantDetailIcons owner)
    {
        this.owner = owner;
    }
    @Override
    public void onClick(View v)
    {
        // Show the field mark named by the clicked-on image's tag.
        String fieldMarkName = (String)v.getTag(R.string.leaftype_image_code);
        owner.showInfoDialog(fieldMarkName);
    }
    final PlantDetailIcons owner;
}

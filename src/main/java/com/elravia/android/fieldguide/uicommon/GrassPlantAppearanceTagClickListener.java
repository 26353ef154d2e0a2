package com.elravia.android.fieldguide.uicommon;

import android.view.View;

import com.elravia.android.coloradofieldguidedemo.R;

/**
 * This class responds to a click on the grass plant appearance icon, showing the field mark
 * named by the icon's tag.
 *
 */
class GrassPlantAppearanceTagClickListener implements View.OnClickListener
{
    GrassPlantAppearanceTagClickListener(FragmentItemDescription description)
    {
        this.description = description;
    }
    @Override
    public void onClick(View v)
    {
        // Show the field mark named by the clicked-on image's tag.
        // Only a String stored under the grass plant appearance key is read; with none stored,
        // showFieldMarks is called with null.
        String fieldMarkName = (String)v.getTag(R.string.grassplantappearance_image_code);
        description.showFieldMarks(fieldMarkName);
    }
    final FragmentItemDescription description;
}

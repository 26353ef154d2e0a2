package com.elravia.android.fieldguide.uicommon;

import android.view.View;

import com.elravia.android.coloradofieldguidedemo.R;

/**
 * This class responds to a click on the grass plant appearance icon, showing the field mark
 * named by the icon's tag.
 *
 */
class GrassPlantAppearanceTagClickListener implements android.view.View.OnClickListener
{
    GrassPlantAppearanceTagClickListener(FragmentItemDescription daddyO)
    {
        description = daddyO;
    }
    @Override
    public void onClick(View v)
    {
        // Show the field mark named by the clicked-on image's tag.
        android.widget.ImageView iv = (android.widget.ImageView)v;
        String fieldMarkName;
        // Only a String stored under the grass plant appearance key is read; with none stored,
        // showFieldMarks is called with null.
        fieldMarkName = (String)iv.getTag(R.string.grassplantappearance_image_code);
        description.showFieldMarks(fieldMarkName);
    }
    final FragmentItemDescription description;
}

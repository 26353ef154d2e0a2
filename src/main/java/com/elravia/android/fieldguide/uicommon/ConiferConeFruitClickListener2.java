package com.elravia.android.fieldguide.uicommon;

import android.view.View;

import com.elravia.android.coloradofieldguidedemo.R;

/**
 * This class responds to a click on the cone or fruit icon, showing the field mark
 * named by the icon's tag.
 *
 */
class ConiferConeFruitClickListener2 implements android.view.View.OnClickListener
{
    ConiferConeFruitClickListener2(PlantDetailIcons daddyO)
    {
        owner = daddyO;
    }
    @Override
    public void onClick(View v)
    {
        // Show the field mark named by the clicked-on image's tag.
        android.widget.ImageView iv = (android.widget.ImageView)v;
        String fieldMarkName;
        fieldMarkName = (String)iv.getTag(R.string.coniferconefruit_image_code);
        owner.showInfoDialog(fieldMarkName);
    }
    final PlantDetailIcons owner;
}

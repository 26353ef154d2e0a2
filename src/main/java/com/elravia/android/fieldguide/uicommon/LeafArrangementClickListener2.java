package com.elravia.android.fieldguide.uicommon;

import android.view.View;

import com.elravia.android.coloradofieldguidedemo.R;

/**
 * This class responds to a click on the leaf arrangement icon, showing the field mark
 * named by the icon's tag.
 *
 */
class LeafArrangementClickListener2 implements android.view.View.OnClickListener
{
    LeafArrangementClickListener2(PlantDetailIcons daddyO)
    {
        owner = daddyO;
    }
    @Override
    public void onClick(View v)
    {
        // Show the field mark named by the clicked-on image's tag.
        android.widget.ImageView iv = (android.widget.ImageView)v;
        String fieldMarkName;
        fieldMarkName = (String)iv.getTag(R.string.leafarrangement_image_code);
        owner.showInfoDialog(fieldMarkName);
    }
    final PlantDetailIcons owner;
}

package com.elravia.android.fieldguide.uicommon;

import android.view.View;

import com.elravia.android.coloradofieldguidedemo.R;

/**
 * This class responds to a click on the petal count icon, showing the field mark
 * named by the icon's tag.
 *
 */
class NumberPetalsClickListener implements android.view.View.OnClickListener
{
    NumberPetalsClickListener(PlantDetailIcons daddyO)
    {
        owner = daddyO;
    }
    @Override
    public void onClick(View v)
    {
        // Show the field mark named by the clicked-on image's tag.
        android.widget.ImageView iv = (android.widget.ImageView)v;
        String fieldMarkName;
        // Only the petal count key is read, so the icon must have been tagged with setTag under
        // that same key and with a String value.
        fieldMarkName = (String)iv.getTag(R.string.numberpetals_image_code);
        owner.showInfoDialog(fieldMarkName);
    }
    final PlantDetailIcons owner;
}

package com.elravia.android.fieldguide.uicommon;

import android.view.View;

import com.elravia.android.coloradofieldguidedemo.R;

/**
 * This class responds to a click on the conifer cone/fruit field mark icon, showing the field mark
 * named by the icon's tag.
 *
 */
class ConiferConeFruitTagClickListener implements View.OnClickListener
{
    ConiferConeFruitTagClickListener(FragmentItemDescription description)
    {
        this.description = description;
    }
    @Override
    public void onClick(View v)
    {
        // Show the field mark named by the clicked-on image's tag.
        // The stored value must be a String under the cone/fruit key; no value yields null, and
        // any other type throws ClassCastException here.
        String fieldMarkName = (String)v.getTag(R.string.coniferconefruit_image_code);
        description.showFieldMarks(fieldMarkName);
    }
    final FragmentItemDescription description;
}

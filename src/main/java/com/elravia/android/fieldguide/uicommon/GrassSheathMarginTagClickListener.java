package com.elravia.android.fieldguide.uicommon;

import android.view.View;

import com.elravia.android.coloradofieldguidedemo.R;

/**
 * This class responds to a click on the grass sheath margin field mark icon, showing the field mark
 * named by the icon's tag.
 *
 */
class GrassSheathMarginTagClickListener implements View.OnClickListener
{
    GrassSheathMarginTagClickListener(FragmentItemDescription description)
    {
        this.description = description;
    }
    @Override
    public void onClick(View v)
    {
        // Show the field mark named by the clicked-on image's tag.
        // The sheath margin key must match the one used when tagging; a missing tag reaches
        // showFieldMarks as null, and a non-String throws.
        String fieldMarkName = (String)v.getTag(R.string.grasssheathmargin_image_code);
        description.showFieldMarks(fieldMarkName);
    }
    final FragmentItemDescription description;
}

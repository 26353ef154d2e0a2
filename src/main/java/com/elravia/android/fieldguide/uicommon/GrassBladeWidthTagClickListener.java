package com.elravia.android.fieldguide.uicommon;

import android.view.View;

import com.elravia.android.coloradofieldguidedemo.R;

/**
 * This class responds to a click on the grass blade width field mark icon, showing the field mark
 * named by the icon's tag.
 *
 */
class GrassBladeWidthTagClickListener implements View.OnClickListener
{
    GrassBladeWidthTagClickListener(FragmentItemDescription description)
    {
        this.description = description;
    }
    @Override
    public void onClick(View v)
    {
        // Show the field mark named by the clicked-on image's tag.
        // Read by the blade width key; an icon tagged under another key returns null here, and
        // showFieldMarks is still called with it.
        String fieldMarkName = (String)v.getTag(R.string.grassbladewidth_image_code);
        description.showFieldMarks(fieldMarkName);
    }
    final FragmentItemDescription description;
}

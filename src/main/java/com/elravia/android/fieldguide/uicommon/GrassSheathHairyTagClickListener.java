package com.elravia.android.fieldguide.uicommon;

import android.view.View;

import com.elravia.android.coloradofieldguidedemo.R;

/**
 * This class responds to a click on the grass sheath hairiness field mark icon, showing the field mark
 * named by the icon's tag.
 *
 */
class GrassSheathHairyTagClickListener implements View.OnClickListener
{
    GrassSheathHairyTagClickListener(FragmentItemDescription description)
    {
        this.description = description;
    }
    @Override
    public void onClick(View v)
    {
        // Show the field mark named by the clicked-on image's tag.
        // Only values stored with setTag under the sheath hairiness key are seen here; if none
        // exists, null is passed on.
        String fieldMarkName = (String)v.getTag(R.string.grasssheathhairy_image_code);
        description.showFieldMarks(fieldMarkName);
    }
    final FragmentItemDescription description;
}

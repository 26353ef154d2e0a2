package com.elravia.android.fieldguide.uicommon;

import android.view.View;

import com.elravia.android.coloradofieldguidedemo.R;

/**
 * This class responds to a click on the grass auricle field mark icon, showing the field mark
 * named by the icon's tag.
 *
 */
class GrassAuricleTagClickListener implements View.OnClickListener
{
    GrassAuricleTagClickListener(FragmentItemDescription description)
    {
        this.description = description;
    }
    @Override
    public void onClick(View v)
    {
        // Show the field mark named by the clicked-on image's tag.
        // Reads the auricle tag by its resource ID key; no tag gives null, which is passed on
        // unchecked to showFieldMarks.
        String fieldMarkName = (String)v.getTag(R.string.grassauricle_image_code);
        description.showFieldMarks(fieldMarkName);
    }
    final FragmentItemDescription description;
}

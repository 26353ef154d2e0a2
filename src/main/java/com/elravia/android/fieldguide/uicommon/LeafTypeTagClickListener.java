package com.elravia.android.fieldguide.uicommon;

import android.view.View;

import com.elravia.android.coloradofieldguidedemo.R;

/**
 * This class responds to a click on the leaf type icon, showing the field mark
 * named by the icon's tag.
 *
 */
class LeafTypeTagClickListener implements View.OnClickListener
{
    LeafTypeTagClickListener(FragmentItemDescription description)
    {
        this.description = description;
    }
    @Override
    public void onClick(View v)
    {
        // Show the field mark named by the clicked-on image's tag.
        // If no tag was stored under the leaf type key, getTag returns null and showFieldMarks
        // receives null as the name.
        String fieldMarkName = (String)v.getTag(R.string.leaftype_image_code);
        description.showFieldMarks(fieldMarkName);
    }
    final FragmentItemDescription description;
}

package com.elravia.android.fieldguide.uicommon;

import android.view.View;

import com.elravia.android.coloradofieldguidedemo.R;

/**
 * This class responds to a click on the leaf margin icon, showing the field mark
 * named by the icon's tag.
 *
 */
class LeafMarginTagClickListener implements View.OnClickListener
{
    LeafMarginTagClickListener(FragmentItemDescription description)
    {
        this.description = description;
    }
    @Override
    public void onClick(View v)
    {
        // Show the field mark named by the clicked-on image's tag.
        // The icon must carry a String under the leaf margin key; a missing tag sends null, and
        // any other type throws here.
        String fieldMarkName = (String)v.getTag(R.string.leafmargin_image_code);
        description.showFieldMarks(fieldMarkName);
    }
    final FragmentItemDescription description;
}

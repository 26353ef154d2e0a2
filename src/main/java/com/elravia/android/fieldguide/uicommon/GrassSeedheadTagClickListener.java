package com.elravia.android.fieldguide.uicommon;

import android.view.View;

import com.elravia.android.coloradofieldguidedemo.R;

/**
 * This class responds to a click on the grass seedhead icon, showing the field mark
 * named by the icon's tag.
 *
 */
class GrassSeedheadTagClickListener implements View.OnClickListener
{
    GrassSeedheadTagClickListener(FragmentItemDescription description)
    {
        this.description = description;
    }
    @Override
    public void onClick(View v)
    {
        // Show the field mark named by the clicked-on image's tag.
        // The seedhead key must match the icon's setTag call exactly; an untagged icon still leads
        // to a call with a null name.
        String fieldMarkName = (String)v.getTag(R.string.grassseedhead_image_code);
        description.showFieldMarks(fieldMarkName);
    }
    final FragmentItemDescription description;
}

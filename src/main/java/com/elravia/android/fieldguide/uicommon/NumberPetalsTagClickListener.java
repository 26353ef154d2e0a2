package com.elravia.android.fieldguide.uicommon;

import android.view.View;

import com.elravia.android.coloradofieldguidedemo.R;

/**
 * This class responds to a click on the petal count icon, showing the field mark
 * named by the icon's tag.
 *
 */
class NumberPetalsTagClickListener implements View.OnClickListener
{
    NumberPetalsTagClickListener(FragmentItemDescription description)
    {
        this.description = description;
    }
    @Override
    public void onClick(View v)
    {
        // Show the field mark named by the clicked-on image's tag.
        // Reads only the petal count key; the stored tag must be a String, or the cast throws
        // ClassCastException before showFieldMarks runs.
        String fieldMarkName = (String)v.getTag(R.string.numberpetals_image_code);
        description.showFieldMarks(fieldMarkName);
    }
    final FragmentItemDescription description;
}

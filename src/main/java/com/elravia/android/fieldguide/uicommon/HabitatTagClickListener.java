package com.elravia.android.fieldguide.uicommon;

import android.view.View;

import com.elravia.android.coloradofieldguidedemo.R;

/**
 * This class responds to a click on the habitat icon, showing the field mark
 * named by the icon's tag.
 *
 */
class HabitatTagClickListener implements View.OnClickListener
{
    HabitatTagClickListener(FragmentItemDescription description)
    {
        this.description = description;
    }
    @Override
    public void onClick(View v)
    {
        // Show the field mark named by the clicked-on image's tag.
        // A missing habitat tag yields null, and a tag of any type other than String fails the
        // cast with ClassCastException.
        String fieldMarkName = (String)v.getTag(R.string.habitat_image_code);
        description.showFieldMarks(fieldMarkName);
    }
    final FragmentItemDescription description;
}

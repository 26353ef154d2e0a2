package com.elravia.android.fieldguide.uicommon;

import android.view.View;

import com.elravia.android.coloradofieldguidedemo.R;

/**
 * This class responds to a click on the habitat icon, showing the field mark
 * named by the icon's tag.
 *
 */
class HabitatTagClickListener implements android.view.View.OnClickListener
{
    HabitatTagClickListener(FragmentItemDescription daddyO)
    {
        description = daddyO;
    }
    @Override
    public void onClick(View v)
    {
        // Show the field mark named by the clicked-on image's tag.
        android.widget.ImageView iv = (android.widget.ImageView)v;
        String fieldMarkName;
        // A missing habitat tag yields null, and a tag of any type other than String fails the
        // cast with ClassCastException.
        fieldMarkName = (String)iv.getTag(R.string.habitat_image_code);
        description.showFieldMarks(fieldMarkName);
    }
    final FragmentItemDescription description;
}

package com.elravia.android.fieldguide.uicommon;

import android.view.View;

import com.elravia.android.coloradofieldguidedemo.R;

/**
 * This class responds to a click on the leaf arrangement icon, showing the field mark
 * named by the icon's tag.
 *
 */
class LeafArrangementTagClickListener implements View.OnClickListener
{
    LeafArrangementTagClickListener(FragmentItemDescription description)
    {
        this.description = description;
    }
    @Override
    public void onClick(View v)
    {
        // Show the field mark named by the clicked-on image's tag.
        // Tagged values are read per key, so an icon tagged for another field mark gives null
        // here, and null goes to showFieldMarks.
        String fieldMarkName = (String)v.getTag(R.string.leafarrangement_image_code);
        description.showFieldMarks(fieldMarkName);
    }
    final FragmentItemDescription description;
}

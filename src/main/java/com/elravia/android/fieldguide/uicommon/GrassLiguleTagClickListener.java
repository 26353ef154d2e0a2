package com.elravia.android.fieldguide.uicommon;

import android.view.View;

import com.elravia.android.coloradofieldguidedemo.R;

/**
 * This class responds to a click on the grass ligule field mark icon, showing the field mark
 * named by the icon's tag.
 *
 */
class GrassLiguleTagClickListener implements View.OnClickListener
{
    GrassLiguleTagClickListener(FragmentItemDescription description)
    {
        this.description = description;
    }
    @Override
    public void onClick(View v)
    {
        // Show the field mark named by the clicked-on image's tag.
        // An icon without a String under the ligule key sends null, or throws ClassCastException
        // if the stored value is another type.
        String fieldMarkName = (String)v.getTag(R.string.grassligule_image_code);
        description.showFieldMarks(fieldMarkName);
    }
    final FragmentItemDescription description;
}

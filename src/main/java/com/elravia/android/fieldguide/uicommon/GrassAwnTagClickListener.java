package com.elravia.android.fieldguide.uicommon;

import android.view.View;

import com.elravia.android.coloradofieldguidedemo.R;

/**
 * This class responds to a click on the grass awn field mark icon, showing the field mark
 * named by the icon's tag.
 *
 */
class GrassAwnTagClickListener implements View.OnClickListener
{
    GrassAwnTagClickListener(FragmentItemDescription description)
    {
        this.description = description;
    }
    @Override
    public void onClick(View v)
    {
        // Show the field mark named by the clicked-on image's tag.
        // The awn key must be used when the icon is tagged; the plain view tag is not consulted,
        // and a missing tag yields null.
        String fieldMarkName = (String)v.getTag(R.string.grassawn_image_code);
        description.showFieldMarks(fieldMarkName);
    }
    final FragmentItemDescription description;
}

package com.elravia.android.fieldguide.uicommon;

import android.view.View;

import com.elravia.android.coloradofieldguidedemo.R;

/**
 * This class responds to a click on the grass awn field mark icon, showing the field mark
 * named by the icon's tag.
 *
 */
class GrassAwnTagClickListener implements android.view.View.OnClickListener
{
    GrassAwnTagClickListener(FragmentItemDescription daddyO)
    {
        description = daddyO;
    }
    @Override
    public void onClick(View v)
    {
        // Show the field mark named by the clicked-on image's tag.
        android.widget.ImageView iv = (android.widget.ImageView)v;
        String fieldMarkName;
        // The awn key must be used when the icon is tagged; the plain view tag is not consulted,
        // and a missing tag yields null.
        fieldMarkName = (String)iv.getTag(R.string.grassawn_image_code);
        description.showFieldMarks(fieldMarkName);
    }
    final FragmentItemDescription description;
}

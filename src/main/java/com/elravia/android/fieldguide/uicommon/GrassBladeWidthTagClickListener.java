package com.elravia.android.fieldguide.uicommon;

import android.view.View;

import com.elravia.android.coloradofieldguidedemo.R;

/**
 * This class responds to a click on the grass blade width field mark icon, showing the field mark
 * named by the icon's tag.
 *
 */
class GrassBladeWidthTagClickListener implements android.view.View.OnClickListener
{
    GrassBladeWidthTagClickListener(FragmentItemDescription daddyO)
    {
        description = daddyO;
    }
    @Override
    public void onClick(View v)
    {
        // Show the field mark named by the clicked-on image's tag.
        android.widget.ImageView iv = (android.widget.ImageView)v;
        String fieldMarkName;
        // Read by the blade width key; an icon tagged under another key returns null here, and
        // showFieldMarks is still called with it.
        fieldMarkName = (String)iv.getTag(R.string.grassbladewidth_image_code);
        description.showFieldMarks(fieldMarkName);
    }
    final FragmentItemDescription description;
}

package com.elravia.android.fieldguide.uicommon;

import android.view.View;

import com.elravia.android.coloradofieldguidedemo.R;

/**
 * This class responds to a click on the leaf type icon, showing the field mark
 * named by the icon's tag.
 *
 */
class LeafTypeTagClickListener implements android.view.View.OnClickListener
{
    LeafTypeTagClickListener(FragmentItemDescription daddyO)
    {
        description = daddyO;
    }
    @Override
    public void onClick(View v)
    {
        // Show the field mark named by the clicked-on image's tag.
        android.widget.ImageView iv = (android.widget.ImageView)v;
        String fieldMarkName;
        // If no tag was stored under the leaf type key, getTag returns null and showFieldMarks
        // receives null as the name.
        fieldMarkName = (String)iv.getTag(R.string.leaftype_image_code);
        description.showFieldMarks(fieldMarkName);
    }
    final FragmentItemDescription description;
}

package com.elravia.android.fieldguide.uicommon;

import android.view.View;

import com.elravia.android.coloradofieldguidedemo.R;

/**
 * This class responds to a click on the grass blade texture field mark icon, showing the field mark
 * named by the icon's tag.
 *
 */
class GrassBladeTextureTagClickListener implements android.view.View.OnClickListener
{
    GrassBladeTextureTagClickListener(FragmentItemDescription daddyO)
    {
        description = daddyO;
    }
    @Override
    public void onClick(View v)
    {
        // Show the field mark named by the clicked-on image's tag.
        android.widget.ImageView iv = (android.widget.ImageView)v;
        String fieldMarkName;
        // The blade texture key picks this icon's String tag; with none stored, getTag gives null
        // and null is forwarded unchecked.
        fieldMarkName = (String)iv.getTag(R.string.grassbladetexture_image_code);
        description.showFieldMarks(fieldMarkName);
    }
    final FragmentItemDescription description;
}

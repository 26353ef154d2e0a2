package com.elravia.android.fieldguide.uicommon;

import android.view.View;

import com.elravia.android.coloradofieldguidedemo.R;

/**
 * This class responds to a click on the grass blade texture field mark icon, showing the field mark
 * named by the icon's tag.
 *
 */
class GrassBladeTextureTagClickListener implements View.OnClickListener
{
    GrassBladeTextureTagClickListener(FragmentItemDescription description)
    {
        this.description = description;
    }
    @Override
    public void onClick(View v)
    {
        // Show the field mark named by the clicked-on image's tag.
        // The blade texture key picks this icon's String tag; with none stored, getTag gives null
        // and null is forwarded unchecked.
        String fieldMarkName = (String)v.getTag(R.string.grassbladetexture_image_code);
        description.showFieldMarks(fieldMarkName);
    }
    final FragmentItemDescription description;
}

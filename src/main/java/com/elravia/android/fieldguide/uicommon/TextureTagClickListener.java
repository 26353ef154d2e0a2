package com.elravia.android.fieldguide.uicommon;

import android.view.View;

import com.elravia.android.coloradofieldguidedemo.R;

/**
 * This class responds to a click on the texture icon, showing the field mark
 * named by the icon's tag.
 *
 */
class TextureTagClickListener implements View.OnClickListener
{
    TextureTagClickListener(FragmentItemDescription description)
    {
        this.description = description;
    }
    @Override
    public void onClick(View v)
    {
        // Show the field mark named by the clicked-on image's tag.
        // The texture key must be the same resource ID used with setTag on the icon; otherwise the
        // name passed on is null.
        String fieldMarkName = (String)v.getTag(R.string.texture_image_code);
        description.showFieldMarks(fieldMarkName);
    }
    final FragmentItemDescription description;
}

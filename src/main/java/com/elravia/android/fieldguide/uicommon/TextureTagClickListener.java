package com.elravia.android.fieldguide.uicommon;

import android.view.View;

import com.elravia.android.coloradofieldguidedemo.R;

/**
 * This class responds to a click on the texture icon, showing the field mark
 * named by the icon's tag.
 *
 */
class TextureTagClickListener implements android.view.View.OnClickListener
{
    TextureTagClickListener(FragmentItemDescription daddyO)
    {
        description = daddyO;
    }
    @Override
    public void onClick(View v)
    {
        // Show the field mark named by the clicked-on image's tag.
        android.widget.ImageView iv = (android.widget.ImageView)v;
        String fieldMarkName;
        // The texture key must be the same resource ID used with setTag on the icon; otherwise the
        // name passed on is null.
        fieldMarkName = (String)iv.getTag(R.string.texture_image_code);
        description.showFieldMarks(fieldMarkName);
    }
    final FragmentItemDescription description;
}

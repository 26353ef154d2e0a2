package com.elravia.android.fieldguide.uicommon;

import android.view.View;

import com.elravia.android.coloradofieldguidedemo.R;

/**
 * This class responds to a click on the fruit/seed type icon, showing the field mark
 * named by the icon's tag.
 *
 */
class FruitSeedTagClickListener implements android.view.View.OnClickListener
{
    FruitSeedTagClickListener(FragmentItemDescription daddyO)
    {
        description = daddyO;
    }
    @Override
    public void onClick(View v)
    {
        // Show the field mark named by the clicked-on image's tag.
        android.widget.ImageView iv = (android.widget.ImageView)v;
        String fieldMarkName;
        // The fruit/seed key must match the one used when tagging the icon; an untagged icon
        // passes null on to showFieldMarks.
        fieldMarkName = (String)iv.getTag(R.string.fruitseed_image_code);
        description.showFieldMarks(fieldMarkName);
    }
    final FragmentItemDescription description;
}

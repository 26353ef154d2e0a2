package com.elravia.android.fieldguide.uicommon;

import android.view.View;

import com.elravia.android.coloradofieldguidedemo.R;

/**
 * This class responds to a click on the fruit/seed type icon, showing the field mark
 * named by the icon's tag.
 *
 */
class FruitSeedTagClickListener implements View.OnClickListener
{
    FruitSeedTagClickListener(FragmentItemDescription description)
    {
        this.description = description;
    }
    @Override
    public void onClick(View v)
    {
        // Show the field mark named by the clicked-on image's tag.
        // The fruit/seed key must match the one used when tagging the icon; an untagged icon
        // passes null on to showFieldMarks.
        String fieldMarkName = (String)v.getTag(R.string.fruitseed_image_code);
        description.showFieldMarks(fieldMarkName);
    }
    final FragmentItemDescription description;
}

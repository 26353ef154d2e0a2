package com.elravia.android.fieldguide.uicommon;

import android.view.View;

import com.elravia.android.coloradofieldguidedemo.R;

/**
 * This class responds to a click on the leaf shape icon, showing the field mark
 * named by the icon's tag.
 *
 */
class LeafShapeTagClickListener implements View.OnClickListener
{
    LeafShapeTagClickListener(FragmentItemDescription description)
    {
        this.description = description;
    }
    @Override
    public void onClick(View v)
    {
        // Show the field mark named by the clicked-on image's tag.
        // The tag lives under the leaf shape key, not in the view's plain tag, so setTag(Object)
        // on the icon is never seen here.
        String fieldMarkName = (String)v.getTag(R.string.leafshape_image_code);
        description.showFieldMarks(fieldMarkName);
    }
    final FragmentItemDescription description;
}

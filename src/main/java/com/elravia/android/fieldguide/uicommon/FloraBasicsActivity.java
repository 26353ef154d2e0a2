package com.elravia.android.fieldguide.uicommon;

import com.elravia.android.coloradofieldguidedemo.R;

/**
 * The glossary's flora basics picture (glossary1) in the pan-and-zoom screen of the leaf shapes.
 */
public class FloraBasicsActivity extends LeafShapesActivity
{
    @Override
    int pictureResource()
    {
        return R.drawable.glossary1;
    }
}

/*
 * Gives each child of the group a background drawable chosen by its position, once inflation from
 * XML has finished. Two or more children get left, middle and right segment drawables, and a
 * single child gets the plain button drawable.
 */
package com.elravia.android.fieldguide.uicommon;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RadioGroup;

import com.elravia.android.coloradofieldguidedemo.R;

/**
 * A RadioGroup that marks the RadioButtons inside it to look like segmented buttons.
 * Buttons are connected visually.
 */
public class SegmentedRadioGroup extends RadioGroup
{
    public SegmentedRadioGroup(Context context)
    {
        super(context);
    }

    public SegmentedRadioGroup(Context context, AttributeSet attrs)
    {
        super(context, attrs);
    }

    private void applySegmentBackgrounds()
    {
        int btns = super.getChildCount();
        // With exactly two children the loop runs zero times, so only the left and right drawables
        // are set. With zero children nothing is set.
        if (btns > 1)
        {
            super.getChildAt(0).setBackgroundResource(R.drawable.segment_radio_left);
            for (int i = 1; i < (btns - 1); i++)
            {
                super.getChildAt(i).setBackgroundResource(R.drawable.segment_radio_middle);
            }
            super.getChildAt(btns - 1).setBackgroundResource(R.drawable.segment_radio_right);
        } else if (btns == 1)
        {
            super.getChildAt(0).setBackgroundResource(R.drawable.segment_button);
        }
    }

    @Override
    protected void onFinishInflate()
    {
        super.onFinishInflate();
        // Runs after super, so the children inflated from XML are already attached.
        applySegmentBackgrounds();
    }
}

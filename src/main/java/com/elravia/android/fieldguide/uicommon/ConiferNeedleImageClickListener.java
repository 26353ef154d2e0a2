/*
 * Opens an info dialog for a tapped conifer needle image: the code kept in the ImageView's keyed
 * tag is passed to the description fragment.
 */
package com.elravia.android.fieldguide.uicommon;

import android.view.View;
import android.view.View.OnClickListener;
import android.widget.ImageView;

import com.elravia.android.coloradofieldguidedemo.R;

/**
 * Listener for 'info' button in conifer needle image.
 *
 * @see FragmentItemDescription
 */
class ConiferNeedleImageClickListener implements OnClickListener {

    // Enclosing fragment.
    final FragmentItemDescription description;

    ConiferNeedleImageClickListener(FragmentItemDescription description) {
        this.description = description;
    }

    @Override
    public void onClick(View view) {
        final ImageView button = (ImageView) view;
        // The tag key is R.string.coniferneedle_image_code; a view tagged under a different key
        // yields a null code, and a non-String value fails the cast.
        String code = (String) button
                .getTag(R.string.coniferneedle_image_code);
        description.showInfoDialog(code);
    }

}

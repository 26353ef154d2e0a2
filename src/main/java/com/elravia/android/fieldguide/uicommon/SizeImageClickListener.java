/*
 * Opens an info dialog for a tapped size image by reading the code in the ImageView's keyed tag
 * and handing it to the description fragment.
 */
package com.elravia.android.fieldguide.uicommon;

import android.view.View;
import android.view.View.OnClickListener;
import android.widget.ImageView;

import com.elravia.android.coloradofieldguidedemo.R;

/**
 * Listener for 'info' button in size image.
 *
 * @see FragmentItemDescription
 */
class SizeImageClickListener implements OnClickListener {

    // Enclosing fragment.
    final FragmentItemDescription description;

    SizeImageClickListener(FragmentItemDescription description) {
        this.description = description;
    }

    @Override
    public void onClick(View view) {
        final ImageView button = (ImageView) view;
        // The key is R.string.size_image_code; an unset key gives a null code, and a non-String
        // tag throws on the cast.
        String code = (String) button
                .getTag(R.string.size_image_code);
        description.showInfoDialog(code);
    }

}

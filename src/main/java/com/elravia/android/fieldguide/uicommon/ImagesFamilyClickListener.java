/*
 * Opens the family list screen from the images fragment, sending the tapped view's plain tag as
 * the FamilyName extra.
 */
package com.elravia.android.fieldguide.uicommon;

import android.content.Intent;
import android.view.View;
import android.view.View.OnClickListener;

class ImagesFamilyClickListener implements OnClickListener {

    // Enclosing fragment.
    final FragmentItemImages images;

    ImagesFamilyClickListener(FragmentItemImages images) {
        this.images = images;
    }

    @Override
    public void onClick(View view) {
        Intent intent = new Intent(images.activity,
                FamilyListActivity.class);
        // A missing tag sends null, and a tag that is not a String throws on the cast.
        intent.putExtra("FamilyName", (String) view.getTag());
        images.startActivity(intent);
    }

}

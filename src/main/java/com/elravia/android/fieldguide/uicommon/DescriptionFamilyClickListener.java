/*
 * Opens the family list screen from a species description, sending the tapped view's plain,
 * unkeyed tag as the FamilyName extra.
 */
package com.elravia.android.fieldguide.uicommon;

import android.content.Intent;
import android.view.View;
import android.view.View.OnClickListener;

class DescriptionFamilyClickListener implements OnClickListener {

    // Enclosing fragment.
    final FragmentItemDescription description;

    DescriptionFamilyClickListener(FragmentItemDescription description) {
        this.description = description;
    }

    @Override
    public void onClick(View view) {
        Intent intent = new Intent(description.activity,
                FamilyListActivity.class);
        // A missing tag sends a null FamilyName, and a tag that is not a String throws on the
        // cast.
        intent.putExtra("FamilyName", (String) view.getTag());
        // The intent is started through the fragment.
        description.startActivity(intent);
    }

}

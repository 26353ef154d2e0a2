/*
 * Starts the family list screen from the glossary home with no FamilyName extra, unlike the
 * description, images and tidbits listeners, which each pass one.
 */
package com.elravia.android.fieldguide.uicommon;

import android.content.Intent;
import android.view.View;
import android.view.View.OnClickListener;

/**
 * Click listener for family list from glossary home.
 *
 * @see GlossaryHomeActivity
 */
class GlossaryFamilyListClickListener implements OnClickListener {

    final GlossaryHomeActivity activity;

    GlossaryFamilyListClickListener(GlossaryHomeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // The explicit component makes the activity the launching context; the tapped view is not
        // used.
        Intent intent = new Intent(activity,
                FamilyListActivity.class);
        activity.startActivity(intent);
    }

}

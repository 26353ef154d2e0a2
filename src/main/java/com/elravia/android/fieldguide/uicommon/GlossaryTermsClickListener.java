/*
 * Starts the glossary term list from the glossary home through an explicit intent that carries no
 * extras.
 */
package com.elravia.android.fieldguide.uicommon;

import android.content.Intent;
import android.view.View;
import android.view.View.OnClickListener;

/**
 * Click listener for glossary terms from glossary home.
 *
 * @see GlossaryHomeActivity
 */
class GlossaryTermsClickListener implements OnClickListener {

    final GlossaryHomeActivity activity;

    GlossaryTermsClickListener(GlossaryHomeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // The activity is the launching context, and the tapped view is ignored.
        Intent intent = new Intent(activity, GlossaryListActivity.class);
        activity.startActivity(intent);
    }

}

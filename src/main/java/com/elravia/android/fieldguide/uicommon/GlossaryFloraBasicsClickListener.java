/*
 * Starts the flora basics screen from the glossary home through an explicit intent that carries no
 * extras.
 */
package com.elravia.android.fieldguide.uicommon;

import android.content.Intent;
import android.view.View;
import android.view.View.OnClickListener;

/**
 * Click listener for flora basics from glossary home.
 *
 * @see GlossaryHomeActivity
 */
class GlossaryFloraBasicsClickListener implements OnClickListener {

    final GlossaryHomeActivity activity;

    GlossaryFloraBasicsClickListener(GlossaryHomeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // The activity is the launching context, and the tapped view plays no part in what opens.
        Intent intent = new Intent(activity,
                FloraBasicsActivity.class);
        activity.startActivity(intent);
    }

}

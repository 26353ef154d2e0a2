/*
 * Starts the grass anatomy screen from the glossary home through an explicit intent that carries
 * no extras.
 */
package com.elravia.android.fieldguide.uicommon;

import android.content.Intent;
import android.view.View;
import android.view.View.OnClickListener;

/**
 * Click listener for grass anatomy from glossary home.
 *
 * @see GlossaryHomeActivity
 */
class GlossaryGrassAnatomyClickListener implements OnClickListener {

    final GlossaryHomeActivity activity;

    GlossaryGrassAnatomyClickListener(GlossaryHomeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // The activity is the launching context; the tapped view is not consulted.
        Intent intent = new Intent(activity,
                GrassAnatomyActivity.class);
        activity.startActivity(intent);
    }

}

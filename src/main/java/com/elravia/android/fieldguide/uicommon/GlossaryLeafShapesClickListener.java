/*
 * Starts the leaf shapes screen from the glossary home through an explicit intent that carries no
 * extras.
 */
package com.elravia.android.fieldguide.uicommon;

import android.content.Intent;
import android.view.View;
import android.view.View.OnClickListener;

/**
 * Click listener for leaf shapes from glossary home.
 *
 * @see GlossaryHomeActivity
 */
class GlossaryLeafShapesClickListener implements OnClickListener {

    final GlossaryHomeActivity activity;

    GlossaryLeafShapesClickListener(GlossaryHomeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // The activity is the launching context; nothing is read from the tapped view.
        Intent intent = new Intent(activity,
                LeafShapesActivity.class);
        activity.startActivity(intent);
    }

}

/*
 * Opens the biogeography article from the glossary home by starting the HTML document screen with
 * the article's asset URL in the DOCUMENT extra.
 */
package com.elravia.android.fieldguide.uicommon;

import android.content.Intent;
import android.view.View;
import android.view.View.OnClickListener;

/**
 * Click listener for biogeography article from glossary home.
 *
 * @see GlossaryHomeActivity
 */
class GlossaryBiogeographyClickListener implements OnClickListener {

    final GlossaryHomeActivity activity;

    GlossaryBiogeographyClickListener(GlossaryHomeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        Intent intent = new Intent(activity, HtmlDocumentActivity.class);
        intent.putExtra("DOCUMENT",
                "file:///android_asset/html/biogeography.htm");
        activity.startActivity(intent);
    }
}

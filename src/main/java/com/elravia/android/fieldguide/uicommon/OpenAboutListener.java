/*
 * Click handler that opens the bundled about page by starting the HTML document activity with a
 * DOCUMENT extra naming an asset file URL.
 */
package com.elravia.android.fieldguide.uicommon;

import android.content.Intent;
import android.view.View;

/**
 Open about activity
 */
class OpenAboutListener implements View.OnClickListener {
	final HomeActivity homeActivity;

	OpenAboutListener(HomeActivity homeActivity) {
		this.homeActivity = homeActivity;
	}

	@Override
	public void onClick(View v) {
		Intent aboutActivity = new Intent(homeActivity, HtmlDocumentActivity.class);
		aboutActivity.putExtra("DOCUMENT", "file:///android_asset/html/about.htm");
		homeActivity.startActivity(aboutActivity);
	}
}

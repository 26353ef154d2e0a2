/*
 * Click handler that opens the bundled how-to guide by passing its asset file URL in the DOCUMENT
 * extra to the HTML document activity.
 */
package com.elravia.android.fieldguide.uicommon;

import android.content.Intent;
import android.view.View;

/**
 How to guide button
 */
class OpenHowToListener implements View.OnClickListener {
	final HomeActivity homeActivity;

	OpenHowToListener(HomeActivity homeActivity) {
		this.homeActivity = homeActivity;
	}

	@Override
	public void onClick(View v) {
		Intent howToActivity = new Intent(homeActivity, HtmlDocumentActivity.class);
		howToActivity.putExtra("DOCUMENT", "file:///android_asset/html/howto_guide.htm");
		homeActivity.startActivity(howToActivity);
	}
}

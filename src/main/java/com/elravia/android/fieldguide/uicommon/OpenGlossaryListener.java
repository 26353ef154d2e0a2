/*
 * Click handler that starts the glossary home activity from the home screen with a plain explicit
 * intent and no extras.
 */
package com.elravia.android.fieldguide.uicommon;

import android.content.Intent;
import android.view.View;

/**
 Open glossary activity
 */
class OpenGlossaryListener implements View.OnClickListener {
	final HomeActivity homeActivity;

	OpenGlossaryListener(HomeActivity homeActivity) {
		this.homeActivity = homeActivity;
	}

	@Override
	public void onClick(View v) {
		Intent openGlossaryIntent = new Intent(homeActivity, GlossaryHomeActivity.class);
		homeActivity.startActivity(openGlossaryIntent);
	}
}

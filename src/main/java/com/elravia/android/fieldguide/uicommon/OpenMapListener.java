/*
 * Click handler that starts the static map activity from the home screen with an explicit intent
 * carrying no extras or action.
 */
package com.elravia.android.fieldguide.uicommon;

import android.content.Intent;
import android.view.View;

/*
 Open static map activity
 */
class OpenMapListener implements View.OnClickListener {
	final HomeActivity homeActivity;

	OpenMapListener(HomeActivity homeActivity) {
		this.homeActivity = homeActivity;
	}

	@Override
	public void onClick(View v) {
		Intent mapActivity = new Intent(homeActivity, StaticMapActivity.class);
		homeActivity.startActivity(mapActivity);
	}
}

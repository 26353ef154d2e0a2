/*
 * Click handler that opens the characteristic search activity from the home activity with an
 * explicit intent tagged ACTION_MAIN.
 */
package com.elravia.android.fieldguide.uicommon;

import android.content.Intent;
import android.view.View;

/**
 Open characteristics-based search activity
 */
class OpenSearchListener implements View.OnClickListener {
	final HomeActivity homeActivity;

	OpenSearchListener(HomeActivity homeActivity) {
		this.homeActivity = homeActivity;
	}

	@Override
	public void onClick(View v) {
		Intent searchActivityIntent = new Intent(homeActivity, SearchByCharacteristic.class);
		searchActivityIntent.setAction(Intent.ACTION_MAIN);
		homeActivity.startActivity(searchActivityIntent);
	}
}

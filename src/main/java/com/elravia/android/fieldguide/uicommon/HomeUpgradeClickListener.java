package com.elravia.android.fieldguide.uicommon;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

/**
 Open the store page of the full guide
 */
class HomeUpgradeClickListener implements View.OnClickListener {
	/**
	 * This is the demo build; the full guide's package is this one without "demo".
	 */
	final HomeActivity homeActivity;

	HomeUpgradeClickListener(HomeActivity homeActivity) {
		this.homeActivity = homeActivity;
	}

	@Override
	public void onClick(View v) {
		String fullPackage = homeActivity.getPackageName().replace("demo", "");
		Intent storeActivity = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + fullPackage));
		homeActivity.startActivity(storeActivity);
	}
}

/*
 * Click handler that clears a characteristic search by having the owning search activity restart
 * itself; it keeps no other state.
 */
package com.elravia.android.fieldguide.uicommon;

import android.view.View;

/**
 Clear the search by restarting the activity.
 */
class ClearSearchListener implements View.OnClickListener {
	final SearchByCharacteristic activity;

	ClearSearchListener(SearchByCharacteristic activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.restartActivity();
	}
}

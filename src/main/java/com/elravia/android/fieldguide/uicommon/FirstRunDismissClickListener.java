/*
 * Click handler for the first-run dialog that dismisses it and marks the first run as over, both
 * in preferences and on the activity.
 */
package com.elravia.android.fieldguide.uicommon;

import android.app.Dialog;
import android.view.View;

class FirstRunDismissClickListener implements View.OnClickListener{
	
	final SearchByCharacteristic activity;
	private final Dialog dialog;
	
	FirstRunDismissClickListener(SearchByCharacteristic activity, Dialog dialog){
		this.activity = activity;
		this.dialog = dialog;
	}

	@Override
	public void onClick(View v) {
		dialog.dismiss();
		// commit() writes synchronously, so "is_first" is saved as false before the in-memory flag
		// is cleared.
		activity.getSharedPreferences("FloraAppPrefs", SearchByCharacteristic.MODE_PRIVATE).edit().putBoolean("is_first", false).commit();
		activity.isFirstRun = false;
	}

}

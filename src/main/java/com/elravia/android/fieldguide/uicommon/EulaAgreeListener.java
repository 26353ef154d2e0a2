/*
 * Positive-button handler for the EULA dialog. It records agreement by storing true under the
 * version key it was given, so a later check of that same key finds it set.
 */
package com.elravia.android.fieldguide.uicommon;

import android.content.DialogInterface;
import android.content.SharedPreferences;

/**
 Called if user agrees to EULA
 */
class EulaAgreeListener implements DialogInterface.OnClickListener {
	final EulaChecker eulaChecker;
	private final SharedPreferences preferences;
	private final String versionKey;

	EulaAgreeListener(final EulaChecker eulaChecker, final SharedPreferences preferences, final String versionKey) {
		this.eulaChecker = eulaChecker;
		this.preferences = preferences;
		this.versionKey = versionKey;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		SharedPreferences.Editor editor = preferences.edit();
		editor.putBoolean(versionKey, true);
		// commit writes synchronously, so the flag is stored before the dialog closes.
		editor.commit();
		dialog.dismiss();
	}
};

/*
 * Negative-button handler for the EULA dialog that finishes the checker's activity, so declining
 * closes that screen without storing any agreement.
 */
package com.elravia.android.fieldguide.uicommon;

import android.content.DialogInterface;

/**
 Called if user doesn't agree to EULA
 */
class EulaCancelListener implements DialogInterface.OnClickListener {
	final EulaChecker eulaChecker;

	EulaCancelListener(final EulaChecker eulaChecker) {
		this.eulaChecker = eulaChecker;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		eulaChecker.activity.finish();
	}
}

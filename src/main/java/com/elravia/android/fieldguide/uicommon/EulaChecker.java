package com.elravia.android.fieldguide.uicommon;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.preference.PreferenceManager;

import com.elravia.android.coloradofieldguidedemo.R;

/**
 * Show app EULA if user hasn't already agreed to newest version.
 */

public class EulaChecker {
	final HomeActivity homeActivity;
	private String eulaPrefix;
	/**
	 * Finished when the user declines; it may differ from homeActivity.
	 */
	Activity activity;

	public EulaChecker(final HomeActivity homeActivity, Activity activity) {
		this.homeActivity = homeActivity;
		eulaPrefix = "eula_";
		this.activity = activity;
	}

	/**
	 * Shows the dialog on every call until the key for the current version code is stored as true.
	 */
	public void showEulaIfNeeded() {
		PackageInfo versionInfo = homeActivity.getPackageInfo();
		// the eulaKey changes every time you increment the version code in the AndroidManifest.xml
		// Example: version code 12 gives "eula_12"; the agree listener writes this exact key.
		final String versionKey = eulaPrefix + versionInfo.versionCode;

		final SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(activity);
		// A missing key reads as false, so a fresh install or new version code shows the dialog.
		boolean hasBeenShown = preferences.getBoolean(versionKey, false);
		if (hasBeenShown == false) {

			// Show the Eula
			String title = activity.getString(R.string.app_name) + " v" + versionInfo.versionName;

			// The eula title opens the message body; the app name and version name form the dialog
			// title.
			String message = activity.getString(R.string.eula_title) + "\n\n"
					+ activity.getString(R.string.eula_text);

			final AlertDialog.Builder builder = new AlertDialog.Builder(activity);
			builder.setTitle(title).setMessage(message)
					.setPositiveButton(R.string.eula_agree, new EulaAgreeListener(this, preferences, versionKey))
					.setNegativeButton(android.R.string.cancel, new EulaCancelListener(this));
			builder.create().show();
		}
	}
}

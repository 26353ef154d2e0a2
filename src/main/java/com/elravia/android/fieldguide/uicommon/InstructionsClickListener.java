/*
 * Click handler that loads the three long search-by-characteristic instruction strings from
 * resources and passes them, in order, to the activity's showInstructionsDialog.
 */
package com.elravia.android.fieldguide.uicommon;

import android.view.View;

import com.elravia.android.coloradofieldguidedemo.R;

class InstructionsClickListener implements View.OnClickListener{

	final SearchByCharacteristic activity;
	InstructionsClickListener(SearchByCharacteristic activity){
		this.activity = activity;
	}
	@Override
	public void onClick(View v) {
		// The strings are fetched on every click rather than held in fields.
		String s1 = activity.getResources().getString(R.string.searchbychar_longinstructions1);
		String s2 = activity.getResources().getString(R.string.searchbychar_longinstructions2);
		String s3 = activity.getResources().getString(R.string.searchbychar_longinstructions3);
		activity.showInstructionsDialog(s1, s2, s3);
	}

}

/*
 * Click handler that closes the SearchByCharacteristic activity's instructions dialog, and does
 * nothing when no dialog is stored.
 */
package com.elravia.android.fieldguide.uicommon;

import android.view.View;

class DismissDialogClickListener implements View.OnClickListener{
	final SearchByCharacteristic activity;
	DismissDialogClickListener(SearchByCharacteristic activity){
		this.activity = activity;
	}
	

	@Override
	public void onClick(View v) {
		if (activity.instructionsDialog != null) {
			activity.instructionsDialog.dismiss();					
		}
		
	}

}

/*
 * Button handler for the reset-favorites confirmation. Only the positive button calls
 * resetFavorites on the list activity; the negative button and any other button do nothing.
 */
package com.elravia.android.fieldguide.uicommon;

import android.content.DialogInterface;

/**
 Reset favorites confirmation dialog
 */
class ItemListConfirmListener implements DialogInterface.OnClickListener {
	final ItemListActivity activity;

	ItemListConfirmListener(ItemListActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		switch (which) {
			case DialogInterface.BUTTON_POSITIVE:
				activity.resetFavorites();
				break;
			case DialogInterface.BUTTON_NEGATIVE:
				break;
		}
	}
}

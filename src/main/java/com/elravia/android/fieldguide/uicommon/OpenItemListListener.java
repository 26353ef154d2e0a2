/*
 * Click handler that opens the item list with an explicit ACTION_MAIN intent. The sort listener
 * returns early only for ACTION_SEARCH, so a list opened here can be re-sorted.
 */
package com.elravia.android.fieldguide.uicommon;

import android.content.Intent;
import android.view.View;

/**
 Open item list activity
 */
class OpenItemListListener implements View.OnClickListener {
	final HomeActivity homeActivity;

	OpenItemListListener(HomeActivity homeActivity) {
		this.homeActivity = homeActivity;
	}

	@Override
	public void onClick(View v) {
		Intent itemListActivityIntent = new Intent(homeActivity, ItemListActivity.class);
		itemListActivityIntent.setAction(Intent.ACTION_MAIN);
		homeActivity.startActivity(itemListActivityIntent);
	}
}

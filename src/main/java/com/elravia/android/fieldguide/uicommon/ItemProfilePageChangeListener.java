package com.elravia.android.fieldguide.uicommon;

import android.support.v4.view.ViewPager;

/**
 Keeps the action bar navigation item in sync with the selected page in the profile view
 */
class ItemProfilePageChangeListener implements ViewPager.OnPageChangeListener {
	/**
	 * Page index and navigation item index must correspond one to one.
	 */
	final ItemProfileActivity activity;

	ItemProfilePageChangeListener(ItemProfileActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onPageSelected(int position) {
		// Called on swipe, so the tab follows the page.
		activity.actionBar.setSelectedNavigationItem(position);
	}

	@Override
	public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
		// Unused
	}

	@Override
	public void onPageScrollStateChanged(int state) {
		// Unused
	}
}

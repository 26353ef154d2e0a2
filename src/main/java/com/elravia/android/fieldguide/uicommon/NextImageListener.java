/*
 * Steps the image viewer forward one image by relaunching its own intent with ImagePosition
 * incremented, then finishing the current instance.
 */
package com.elravia.android.fieldguide.uicommon;

import android.view.View;

/**
 Go to next image in image view.
 */
class NextImageListener implements View.OnClickListener {
	final ItemViewImage activity;

	NextImageListener(ItemViewImage activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		if (activity.imageNames != null) {
			int maxpos = activity.imageNames.size();
			// Stops at the last index: with 3 names, position 2 stays put.
			if (activity.imagePosition + 1 < maxpos) {
				activity.imagePosition += 1;
				activity.intent.putExtra("ImagePosition", activity.imagePosition);
				activity.startActivity(activity.intent);
				activity.finish();
			}
		}
	}
}

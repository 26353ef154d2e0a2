/*
 * Steps the image viewer back one image by relaunching its intent with ImagePosition decremented,
 * then finishing the current instance.
 */
package com.elravia.android.fieldguide.uicommon;

import android.view.View;

/**
 Go to previous image in image view.
 */
class PreviousImageListener implements View.OnClickListener {
	final ItemViewImage activity;

	PreviousImageListener(ItemViewImage activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		if (activity.imageNames != null) {
			// Position 0 is the first image, so a click there does nothing.
			if (activity.imagePosition > 0) {
				activity.imagePosition -= 1;
				activity.intent.putExtra("ImagePosition", activity.imagePosition);
				activity.startActivity(activity.intent);
				activity.finish();
			}
		}
	}
}

/*
 * Moves the images fragment to the next species in its id list, reloads it, and reports the new id
 * and position to the fragment's listener.
 */
package com.elravia.android.fieldguide.uicommon;

import android.view.View;
import android.view.View.OnClickListener;

class NextImageClickListener implements OnClickListener {

	final FragmentItemImages images;

	NextImageClickListener(FragmentItemImages images) {
		this.images = images;
	}

	@Override
	public void onClick(View view) {
		// Without a list there is nothing to step through.
		if (images.speciesIds == null) {
			return;
		}

		final int max = images.speciesIds.size();
		// Stops at the end: with 5 ids and position 4, 4 + 1 < 5 is false, so a tap does nothing.
		if (images.position + 1 < max) {
			images.position++;
			// Reading the element as a Number lets Integer and Long entries both become a long id.
			images.speciesId = ((Number) images.speciesIds.get(images.position)).longValue();
			images.loadSpecies();

            // Notify the host activity.
            images.listener.onImageChanged(images.speciesId, images.position);
        }
	}

}

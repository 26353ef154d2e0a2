/*
 * Moves the images fragment back one species in its id list, reloads it, and tells the fragment's
 * listener the new id and position.
 */
package com.elravia.android.fieldguide.uicommon;

import android.view.View;
import android.view.View.OnClickListener;

class PreviousImageClickListener implements OnClickListener {

	final FragmentItemImages images;

	PreviousImageClickListener(FragmentItemImages images) {
		this.images = images;
	}

	@Override
	public void onClick(View view) {
		// At position 0, or with no list, a tap does nothing, so the position never goes below 0.
		if (images.speciesIds == null
				|| images.position <= 0) {
			/* no previous image. */
		} else {
			images.position--;
			// The id is set before loadSpecies, so the reload uses the previous species.
			images.speciesId = ((Number) images.speciesIds.get(images.position)).longValue();
			images.loadSpecies();

            // Notify the host activity.
            images.listener.onImageChanged(images.speciesId, images.position);
        }
	}

}

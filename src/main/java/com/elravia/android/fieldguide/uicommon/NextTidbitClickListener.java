/*
 * Moves the tidbits fragment to the next species in its id list, reloads its tidbits, and reports
 * the new id and position to the fragment's TidbitPageListener.
 */
package com.elravia.android.fieldguide.uicommon;

import android.view.View;
import android.view.View.OnClickListener;

class NextTidbitClickListener implements OnClickListener {

    // Enclosing fragment.
    final FragmentItemTidbits tidbits;

    NextTidbitClickListener(FragmentItemTidbits tidbits) {
        this.tidbits = tidbits;
    }

    @Override
    public void onClick(View view) {
        // A null list means nothing to navigate, so the tap is ignored.
        if (tidbits.speciesIds == null) {
            return;
        }

        final int max = tidbits.speciesIds.size();
        // Guards the end of the list: with 3 ids at position 2, 2 + 1 < 3 fails, leaving position
        // unchanged.
        if (tidbits.position + 1 < max) {
            tidbits.position++;
            // Position and speciesId are updated before loadTidbits, so the reload sees the new
            // species.
            tidbits.speciesId = ((Number) tidbits.speciesIds.get(tidbits.position)).longValue();
            tidbits.loadTidbits();

            // Notify the host activity.
            tidbits.listener.onTidbitPageChanged(tidbits.speciesId, tidbits.position);
        }
    }

}

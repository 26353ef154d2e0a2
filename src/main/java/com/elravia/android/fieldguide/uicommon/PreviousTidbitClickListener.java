/*
 * Moves the tidbits fragment back one species in its id list, reloads its tidbits, and reports the
 * new id and position to the TidbitPageListener.
 */
package com.elravia.android.fieldguide.uicommon;

import android.view.View;
import android.view.View.OnClickListener;

class PreviousTidbitClickListener implements OnClickListener {

    // Enclosing fragment.
    final FragmentItemTidbits tidbits;

    PreviousTidbitClickListener(FragmentItemTidbits tidbits) {
        this.tidbits = tidbits;
    }

    @Override
    public void onClick(View view) {
        // The check keeps the position from going negative: at position 0, or with no list,
        // nothing changes.
        if (tidbits.speciesIds == null
                || tidbits.position <= 0) {
            /* no previous tidbit. */
        } else {
            tidbits.position--;
            // Both fields are updated before loadTidbits and the listener call, so each of them
            // sees the new species.
            tidbits.speciesId = ((Number) tidbits.speciesIds.get(tidbits.position)).longValue();
            tidbits.loadTidbits();

            // Notify the host activity.
            tidbits.listener.onTidbitPageChanged(tidbits.speciesId, tidbits.position);
        }
    }

}

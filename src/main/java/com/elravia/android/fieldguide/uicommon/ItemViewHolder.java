package com.elravia.android.fieldguide.uicommon;

import android.widget.TextView;

/**
 * Caches the views for an item.
 *
 */
class ItemViewHolder {
    /**
     * Both fields stay null until filled in, since nothing here creates the views.
     */
    TextView primaryText;
    TextView secondaryText;
}

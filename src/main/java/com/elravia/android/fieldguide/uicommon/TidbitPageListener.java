/*
 * Callback that the tidbit next and previous listeners call after changing species.
 */
package com.elravia.android.fieldguide.uicommon;

/**
 * Audit page change.
 *
 */
public interface TidbitPageListener {

    public abstract void onTidbitPageChanged(long speciesId, int position);

}

package com.elravia.android.fieldguide.uicommon;

/**
 * Audit image change.
 *
 * @see FragmentItemImages
 */
public interface ImageChangeListener {

    /**
     * Told the new species id and its position after a previous or next step.
     */
    public abstract void onImageChanged(long speciesId, int position);

}

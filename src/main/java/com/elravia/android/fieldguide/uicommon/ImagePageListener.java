/*
 * Callback contract for reporting a species id together with its list position.
 */
package com.elravia.android.fieldguide.uicommon;

/**
 * Audit page change.
 */
public interface ImagePageListener {

    public abstract void onImagePageChanged(long speciesId, int position);

}

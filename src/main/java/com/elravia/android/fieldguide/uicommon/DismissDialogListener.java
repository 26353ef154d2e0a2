/*
 * Closes the dialog whose button was pressed by dismissing it; unlike cancel, dismiss does not
 * trigger the dialog's cancel listener.
 */
package com.elravia.android.fieldguide.uicommon;

import android.content.DialogInterface;

/**
 * Dismiss info dialog listener.
 *
 * @see FragmentItemDescription
 */
class DismissDialogListener implements DialogInterface.OnClickListener {

    // Enclosing fragment.
    final FragmentItemDescription description;

    DismissDialogListener(FragmentItemDescription description) {
        this.description = description;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        dialogInterface.dismiss();
    }

}

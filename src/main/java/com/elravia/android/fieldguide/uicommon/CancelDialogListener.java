package com.elravia.android.fieldguide.uicommon;

import android.content.DialogInterface;

/**
 * Dialog listener that cancels the dialog.
 */
class CancelDialogListener implements DialogInterface.OnClickListener {

    /**
     * Base activity.
     */
    final BaseListActivity activity;

    /**
     * Create a dialog listener with given activity.
     *
     * @param activity base activity
     */
    CancelDialogListener(BaseListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        // This cancels rather than dismisses, so any cancel listener on the dialog also runs.
        dialogInterface.cancel();
    }

}

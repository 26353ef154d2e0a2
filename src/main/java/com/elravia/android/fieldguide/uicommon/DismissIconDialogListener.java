/*
 * A dialog button handler that dismisses the dialog it was clicked in, whatever button index
 * arrives.
 */
package com.elravia.android.fieldguide.uicommon;

import android.content.DialogInterface;

/**
 * Dismiss info dialog listener.
 *
 * @see PlantDetailIcons
 */
class DismissIconDialogListener implements DialogInterface.OnClickListener {

    final PlantDetailIcons owner;

    DismissIconDialogListener(PlantDetailIcons owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        dialogInterface.dismiss();
    }

}

/*
 * Handles a click on a confirmation dialog by clearing the activity's confirmed flag through its
 * static setter and then dismissing the dialog it was built with.
 */
package com.renrifen.internetguard.activities;

import android.app.AlertDialog;
import android.content.DialogInterface;

final class CancelDialogClickListener implements DialogInterface.OnClickListener {
    /**
     * The activity whose flag is cleared and the dialog that is closed; both are fixed at
     * construction.
     */
    final RestrictDataActivity activity;
    final AlertDialog dialog;

    CancelDialogClickListener(RestrictDataActivity restrictDataActivity, AlertDialog alertDialog) {
        this.activity = restrictDataActivity;
        this.dialog = alertDialog;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        RestrictDataActivity.setConfirmed(this.activity, false);
        this.dialog.dismiss();
    }
}

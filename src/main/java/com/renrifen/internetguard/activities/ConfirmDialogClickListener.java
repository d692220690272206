/*
 * Handles a click on a confirmation dialog by setting the activity's confirmed flag, running the
 * activity's confirm step, and then dismissing the dialog it was built with.
 */
package com.renrifen.internetguard.activities;

import android.app.AlertDialog;
import android.content.DialogInterface;

final class ConfirmDialogClickListener implements DialogInterface.OnClickListener {
    final RestrictDataActivity activity;
    final AlertDialog dialog;

    ConfirmDialogClickListener(RestrictDataActivity restrictDataActivity, AlertDialog alertDialog) {
        this.activity = restrictDataActivity;
        this.dialog = alertDialog;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        RestrictDataActivity.setConfirmed(this.activity, true);
        // The flag is set first, so onConfirmed runs with it already true; the dialog closes only
        // after that step returns.
        RestrictDataActivity.onConfirmed(this.activity);
        this.dialog.dismiss();
    }
}

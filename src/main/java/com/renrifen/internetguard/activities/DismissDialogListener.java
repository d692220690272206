/*
 * Dialog button handler that dismisses the AlertDialog given at construction, whatever button or
 * index it receives.
 */
package com.renrifen.internetguard.activities;

import android.app.AlertDialog;
import android.content.DialogInterface;

final class DismissDialogListener implements DialogInterface.OnClickListener {
    final AlertDialog dialog;

    DismissDialogListener(AlertDialog alertDialog) {
        this.dialog = alertDialog;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        this.dialog.dismiss();
    }
}

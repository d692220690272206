/*
 * When a dialog is dismissed, marks RestrictDataActivity as no longer showing its dialog, then
 * dismisses the dialog the activity holds.
 */
package com.renrifen.internetguard.activities;

import android.content.DialogInterface;

final class RestrictDismissListener implements DialogInterface.OnDismissListener {
   RestrictDismissListener(RestrictDataActivity activity) {
      this.activity = activity;
   }

   @Override
   public final void onDismiss(DialogInterface dialog) {
      RestrictDataActivity.setDialogShowing(this.activity, false);
      RestrictDataActivity.getDialog(this.activity).dismiss();
   }

   final RestrictDataActivity activity;
}

/*
 * Dialog button handler that first dismisses the dialog and then finishes HomeActivity, closing
 * that screen.
 */
package com.renrifen.internetguard.activities;

import android.content.DialogInterface;

final class FinishOnClickListener implements DialogInterface.OnClickListener {
   FinishOnClickListener(HomeActivity activity) {
      this.activity = activity;
   }

   @Override
   public final void onClick(DialogInterface dialogInterface, int which) {
      dialogInterface.dismiss();
      this.activity.finish();
   }

   final HomeActivity activity;
}

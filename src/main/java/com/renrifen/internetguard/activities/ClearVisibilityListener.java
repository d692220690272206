/*
 * Handles a dialog button for AppDetailsActivity: when no total size text is shown, it hides the
 * storage layout and view, then cancels the dialog.
 */
package com.renrifen.internetguard.activities;

import android.content.DialogInterface;
import android.view.View;

final class ClearVisibilityListener implements DialogInterface.OnClickListener {
   ClearVisibilityListener(AppDetailsActivity activity) {
      this.activity = activity;
   }

   @Override
   public final void onClick(DialogInterface dialog, int which) {
      String totalSize = AppDetailsActivity.getTotalSizeView(this.activity).getText().toString();
      if(totalSize.length() == 0) {
         AppDetailsActivity.getStorageLayout(this.activity).setVisibility(View.GONE);
         AppDetailsActivity.getStorageView(this.activity).setVisibility(View.GONE);
      }

      // Cancels the dialog in every case, whether or not the storage views were hidden.
      dialog.cancel();
   }

   final AppDetailsActivity activity;
}

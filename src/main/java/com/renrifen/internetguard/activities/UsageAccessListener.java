/*
 * Dialog button handler that opens the system's usage access settings, then cancels the dialog.
 */
package com.renrifen.internetguard.activities;

import android.content.DialogInterface;
import android.content.Intent;

final class UsageAccessListener implements DialogInterface.OnClickListener {
   UsageAccessListener(AppDetailsActivity activity) {
      this.activity = activity;
   }

   @Override
   public final void onClick(DialogInterface dialog, int which) {
      // NO_HISTORY keeps the settings screen off the back stack; request code 1 identifies the
      // result returned to AppDetailsActivity.
      this.activity.startActivityForResult(new Intent("android.settings.USAGE_ACCESS_SETTINGS").addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY), 1);
      dialog.cancel();
   }

   final AppDetailsActivity activity;
}

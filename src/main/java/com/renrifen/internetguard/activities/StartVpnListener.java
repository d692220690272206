/*
 * Dialog button handler that starts InternetGuardVpnService with an explicit intent from
 * HomeActivity, then dismisses the dialog.
 */
package com.renrifen.internetguard.activities;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;

import com.renrifen.internetguard.services.InternetGuardVpnService;

final class StartVpnListener implements DialogInterface.OnClickListener {
   StartVpnListener(HomeActivity activity) {
      this.activity = activity;
   }

   @Override
   public final void onClick(DialogInterface dialogInterface, int which) {
      Activity activity = this.activity;
      // startService is called before dismiss, so the service request goes out before the dialog
      // goes away.
      activity.startService(new Intent(activity, InternetGuardVpnService.class));
      dialogInterface.dismiss();
   }

   final HomeActivity activity;
}

/*
 * Asks the system to uninstall the app shown in AppDetailsActivity, using a delete intent with a
 * "package:<name>" URI such as "package:com.example.app".
 */
package com.renrifen.internetguard.activities;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

final class UninstallAppListener implements View.OnClickListener {
   UninstallAppListener(AppDetailsActivity activity) {
      this.activity = activity;
   }

   @Override
   public final void onClick(View view) {
      String packageName = AppDetailsActivity.getPackageName(this.activity);
      this.activity.startActivity(new Intent("android.intent.action.DELETE", Uri.parse("package:"+packageName)));
   }

   final AppDetailsActivity activity;
}

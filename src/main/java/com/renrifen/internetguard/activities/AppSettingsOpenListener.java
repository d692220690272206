/*
 * Opens the system's app details screen for the app shown in AppDetailsActivity when the view is
 * clicked.
 */
package com.renrifen.internetguard.activities;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

final class AppSettingsOpenListener implements View.OnClickListener {
   AppSettingsOpenListener(AppDetailsActivity activity) {
      this.activity = activity;
   }

   @Override
   public final void onClick(View view) {
      // Uri.fromParts builds a "package:<name>" URI, which the settings action uses to pick the
      // app.
      Intent intent = new Intent("android.settings.APPLICATION_DETAILS_SETTINGS", Uri.fromParts("package", AppDetailsActivity.getPackageName(this.activity), null));
      this.activity.startActivity(intent);
   }

   final AppDetailsActivity activity;
}

/*
 * Starts the app shown in AppDetailsActivity through its launch intent from the package manager,
 * and does nothing when the app has none.
 */
package com.renrifen.internetguard.activities;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.view.View;

final class LaunchAppListener implements View.OnClickListener {
   LaunchAppListener(AppDetailsActivity activity) {
      this.activity = activity;
   }

   @Override
   public final void onClick(View view) {
      PackageManager packageManager = this.activity.getPackageManager();

      try {
         Intent launchIntent = packageManager.getLaunchIntentForPackage(AppDetailsActivity.getPackageName(this.activity));
         if(launchIntent == null) {
            // A null launch intent is turned into NameNotFoundException, so both missing-app cases
            // end in the same silent catch.
            throw new PackageManager.NameNotFoundException();
         }
         launchIntent.addCategory("android.intent.category.LAUNCHER");
         this.activity.startActivity(launchIntent);
      } catch (PackageManager.NameNotFoundException e) {
         // The app has no launchable activity; nothing to open
      }
   }

   final AppDetailsActivity activity;
}

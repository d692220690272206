/*
 * Picks the screen that follows the splash screen: the play guide on first launch, with a slide
 * animation, otherwise HomeActivity. The splash activity is finished either way.
 */
package com.renrifen.internetguard.activities;

import android.content.Intent;

import com.renrifen.internetguard.R;
import com.renrifen.internetguard.playguard.FirstLaunchPrefs;
import com.renrifen.internetguard.playguard.PlayGuideActivity;

final class SplashRedirectRunnable implements Runnable {
   SplashRedirectRunnable(SplashScreenActivity activity) {
      this.activity = activity;
   }

   @Override
   public final void run() {
      try {
         FirstLaunchPrefs prefs = new FirstLaunchPrefs(this.activity);
         if(prefs.isFirstTimeLaunch()) {
            Intent intent = new Intent(this.activity, PlayGuideActivity.class);
            this.activity.startActivity(intent);
            this.activity.finish();
            // Called right after finish so that the slide animation applies to this screen switch.
            this.activity.overridePendingTransition(R.anim.slide_in, R.anim.slide_out);
         } else {
            Intent intent = new Intent(this.activity, HomeActivity.class);
            this.activity.startActivity(intent);
            this.activity.finish();
         }
      } catch (Exception e) {
         // Any failure is only printed, which leaves the splash screen open.
         e.printStackTrace();
      }
   }

   final SplashScreenActivity activity;
}

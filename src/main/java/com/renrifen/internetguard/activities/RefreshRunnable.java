/*
 * Resets HomeActivity's exit-pending flag to false each time it is run.
 */
package com.renrifen.internetguard.activities;

final class RefreshRunnable implements Runnable {
   RefreshRunnable(HomeActivity activity) {
      this.activity = activity;
   }

   @Override
   public final void run() {
      HomeActivity.setExitPending(this.activity, false);
   }

   final HomeActivity activity;
}

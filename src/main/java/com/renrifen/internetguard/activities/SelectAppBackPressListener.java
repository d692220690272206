/*
 * Routes a click on the attached view to SelectAppForRestriction's onBackPressed, so it acts the
 * same as the system back key.
 */
package com.renrifen.internetguard.activities;

import android.view.View;

final class SelectAppBackPressListener implements View.OnClickListener {
   SelectAppBackPressListener(SelectAppForRestriction restriction) {
      this.restriction = restriction;
   }

   @Override
   public final void onClick(View view) {
      this.restriction.onBackPressed();
   }

   final SelectAppForRestriction restriction;
}

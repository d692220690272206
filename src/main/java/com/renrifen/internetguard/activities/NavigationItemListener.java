/*
 * Swaps the fragment shown in HomeActivity when a bottom navigation item is chosen: the all item
 * shows AllAppFragment and the modified item shows GroupDialogFragment.
 */
package com.renrifen.internetguard.activities;

import android.support.design.widget.BottomNavigationView;
import android.view.MenuItem;

import app.schedule.AllAppFragment;
import app.schedule.GroupDialogFragment;
import com.renrifen.internetguard.R;

final class NavigationItemListener implements BottomNavigationView.OnNavigationItemSelectedListener {
   NavigationItemListener(HomeActivity activity) {
      this.activity = activity;
   }

   @Override
   public final boolean onNavigationItemSelected(MenuItem item) {
      // Returning true lets the bar mark the item as selected; any other id returns false, and the
      // selection stays as it was.
      switch(item.getItemId()) {
         case R.id.navigation_all:
            HomeActivity.showFragment(this.activity, new AllAppFragment(), "All Application");
            return true;
         case R.id.navigation_modified:
            HomeActivity.showFragment(this.activity, new GroupDialogFragment(), "Modified");
            return true;
         default:
            return false;
      }
   }

   final HomeActivity activity;
}

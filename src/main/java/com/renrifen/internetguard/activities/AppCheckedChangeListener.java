/*
 * Keeps one row of the app picker in step with its checkbox. Checking marks that row's AppInfo as
 * checked, copies its name and package into the activity's fields and appends a
 * "packageName,appName" entry to the activity's selected list. Unchecking clears the mark and
 * removes the same entry. SaveSelectionListener later reads that list and splits each entry back
 * apart.
 */
package com.renrifen.internetguard.activities;

import android.util.Log;
import android.widget.CompoundButton;

import app.model.AppInfo;

final class AppCheckedChangeListener implements CompoundButton.OnCheckedChangeListener {
   AppCheckedChangeListener(SelectAppForRestriction restriction, int position) {
      this.restriction = restriction;
      this.position = position;
   }

   @Override
   public final void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
      if(isChecked) {
         ((AppInfo)SelectAppForRestriction.getAppList(this.restriction).get(this.position)).setChecked(true);
         // Stores this row's position in the activity through setSelectionCount, the same way in
         // both branches.
         SelectAppForRestriction.setSelectionCount(this.restriction, this.position);
         AppInfo appInfo = (AppInfo)SelectAppForRestriction.getAppList(this.restriction).get(this.position);
         SelectAppForRestriction.setAppName(this.restriction, appInfo.getAppName());
         appInfo = (AppInfo)SelectAppForRestriction.getAppList(this.restriction).get(this.position);
         SelectAppForRestriction.setPackageName(this.restriction, appInfo.getPackageName());
         // Entries are stored as "packageName,appName"
         String entry = SelectAppForRestriction.getPackageName(this.restriction) + ","+SelectAppForRestriction.getAppName(this.restriction);
         // Appends without checking for an existing copy, so checking the same row twice leaves
         // two equal entries.
         SelectAppForRestriction.getSelectedItemList(this.restriction).add(entry);
         int size = SelectAppForRestriction.getSelectedItemList(this.restriction).size();
         for(int i = 0; i < size; i++) {
         }
      } else {
         ((AppInfo)SelectAppForRestriction.getAppList(this.restriction).get(this.position)).setChecked(false);
         SelectAppForRestriction.setSelectionCount(this.restriction, this.position);
         Log.d("position", " "+SelectAppForRestriction.getSelectionCount(this.restriction));
         AppInfo appInfo = (AppInfo)SelectAppForRestriction.getAppList(this.restriction).get(this.position);
         SelectAppForRestriction.setAppName(this.restriction, appInfo.getAppName());
         appInfo = (AppInfo)SelectAppForRestriction.getAppList(this.restriction).get(this.position);
         SelectAppForRestriction.setPackageName(this.restriction, appInfo.getPackageName());
         // Built the same way as when checking, so it matches the string that was added.
         String entry = SelectAppForRestriction.getPackageName(this.restriction) + ","+SelectAppForRestriction.getAppName(this.restriction);
         // Removes only the first matching entry.
         SelectAppForRestriction.getSelectedItemList(this.restriction).remove(entry);
      }
   }

   /**
    * Activity whose app list, selected list and name fields this listener reads and writes.
    */
   final SelectAppForRestriction restriction;
   /**
    * Index into the activity's app list; it must stay valid for that list while this listener is
    * attached.
    */
   final int position;
}

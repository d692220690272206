/*
 * Saves the picked apps of a restriction group and leaves the picker. Each "packageName,appName"
 * entry is split and inserted into the database under the group's name. Then either the most
 * recently stored group is opened in RestrictedGroupDetailActivity, or the group name is returned
 * as a result, and the picker finishes.
 */
package com.renrifen.internetguard.activities;

import android.content.Intent;
import android.view.View;

import java.util.List;

import app.model.AppInfo;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

final class SaveSelectionListener implements View.OnClickListener {
   SaveSelectionListener(SelectAppForRestriction restriction) {
      this.restriction = restriction;
   }

   @Override
   public final void onClick(View view) {
      try {
         int len = SelectAppForRestriction.getSelectedItemList(this.restriction).size();
         // Entries are inserted one by one, so a failure partway through keeps the earlier
         // inserts.
         for(int i = 0; i < len; i++) {
            String temp = (String)SelectAppForRestriction.getSelectedItemList(this.restriction).get(i);
            // Entries are stored as "packageName,appName"; the name keeps any comma of its own
            List tempArray = StringsKt.split(temp, new String[]{","}, false, 2);
            String packageName = (String)tempArray.get(0);
            // An entry with no comma yields one part, so this get throws and the catch below skips
            // finish.
            String appNames = (String)tempArray.get(1);
            SelectAppForRestriction.getDbHandler(this.restriction).insertAppSelection(SelectAppForRestriction.getGName(this.restriction), appNames, packageName);
         }

         if(this.restriction.getIntent() != null &&
                 this.restriction.getIntent().hasExtra("parentActivity")  && Intrinsics.areEqual(this.restriction.getIntent().getStringExtra("parentActivity"), "ModifiedFrag")) {

               // Only when the parentActivity extra equals "ModifiedFrag": the last stored group
               // supplies the extras for its detail screen.
               AppInfo data = SelectAppForRestriction.getDbHandler(this.restriction).getLastRestrictGroup();
               Intent intent = new Intent (this.restriction, RestrictedGroupDetailActivity.class);
               intent.putExtra("g_name", data.getId());
               intent.putExtra("startTime", data.getStartTime());
               intent.putExtra("endTime", data.getEndTime());
               intent.putExtra("groupName", data.getGroupName());
               intent.putExtra("day", data.getDays());

               this.restriction.startActivity(intent);

         } else {
            Intent returnIntent = new Intent ();
            returnIntent.putExtra("g_name", SelectAppForRestriction.getGName(this.restriction));
            // -1 is Activity.RESULT_OK; the caller reads the group name from the "g_name" extra.
            this.restriction.setResult(-1, returnIntent);

         }

         this.restriction.finish();

      } catch (Exception e) {
         e.printStackTrace();
      }

   }

   final SelectAppForRestriction restriction;
}

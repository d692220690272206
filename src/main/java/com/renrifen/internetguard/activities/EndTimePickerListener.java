/*
 * Opens a 12-hour time picker for the end of a restriction group's time window. When time
 * restriction is on and an end timestamp is saved, the activity's end calendar is first loaded
 * from it, so the picker starts at that time. Otherwise the picker starts at whatever the end
 * calendar already holds. EndTimeSetListener handles the chosen time.
 */
package com.renrifen.internetguard.activities;

import android.app.TimePickerDialog;
import android.view.View;

import java.util.Calendar;

import app.network.NetworkUtils;
import kotlin.jvm.internal.Intrinsics;

final class EndTimePickerListener implements View.OnClickListener {
   EndTimePickerListener(RestrictedGroupDetailActivity activity) {
      this.activity = activity;
   }

   @Override
   public final void onClick(View view) {
      try {
         // Start from the saved end time, if any
         if(RestrictedGroupDetailActivity.isTimeRestrictionOn(this.activity) && !Intrinsics.areEqual(RestrictedGroupDetailActivity.getEndTimestamp(this.activity), "")) {
            Calendar calendar = NetworkUtils.INSTANCE.parseTimestamp(RestrictedGroupDetailActivity.getEndTimestamp(this.activity));
            int hour = calendar.get(Calendar.HOUR_OF_DAY);
            int minute = calendar.get(Calendar.MINUTE);
            int day = calendar.get(Calendar.DAY_OF_MONTH);
            int month = calendar.get(Calendar.MONTH);
            int year = calendar.get(Calendar.YEAR);
            // Copies date and time into the activity's existing end calendar rather than replacing
            // it, so EndTimeSetListener later changes only hour and minute on this same date.
            RestrictedGroupDetailActivity.getEndCalendar(this.activity).set(Calendar.YEAR, year);
            RestrictedGroupDetailActivity.getEndCalendar(this.activity).set(Calendar.MONTH, month);
            RestrictedGroupDetailActivity.getEndCalendar(this.activity).set(Calendar.DAY_OF_MONTH, day);
            RestrictedGroupDetailActivity.getEndCalendar(this.activity).set(Calendar.HOUR_OF_DAY, hour);
            RestrictedGroupDetailActivity.getEndCalendar(this.activity).set(Calendar.MINUTE, minute);
            RestrictedGroupDetailActivity.getEndCalendar(this.activity).set(Calendar.SECOND, 0);
         }

         int hour = RestrictedGroupDetailActivity.getEndCalendar(this.activity).get(Calendar.HOUR_OF_DAY);
         int minute = RestrictedGroupDetailActivity.getEndCalendar(this.activity).get(Calendar.MINUTE);
         // The false flag selects 12-hour mode; if parsing above fails, this is skipped and only
         // the stack trace is printed.
         new TimePickerDialog(this.activity, new EndTimeSetListener(this), hour, minute, false).show();
      } catch (Exception e) {
         e.printStackTrace();
      }
   }

   final RestrictedGroupDetailActivity activity;
}

/*
 * Opens a 12-hour time picker for the start of a restriction group's window. If time restriction
 * is on and a start timestamp is saved, the activity's start calendar is first set from it, so the
 * picker opens there. Otherwise it opens at the calendar's current values. TimeSetListener handles
 * the pick.
 */
package com.renrifen.internetguard.activities;

import android.app.TimePickerDialog;
import android.view.View;

import java.util.Calendar;

import app.network.NetworkUtils;
import kotlin.jvm.internal.Intrinsics;

final class StartTimePickerListener implements View.OnClickListener {
   StartTimePickerListener(RestrictedGroupDetailActivity activity) {
      this.activity = activity;
   }

   @Override
   public final void onClick(View view) {
      try {
         // Start from the saved start time, if any
         if(RestrictedGroupDetailActivity.isTimeRestrictionOn(this.activity) && !Intrinsics.areEqual(RestrictedGroupDetailActivity.getStartTimestamp(this.activity), "")) {
            Calendar calendar = NetworkUtils.INSTANCE.parseTimestamp(RestrictedGroupDetailActivity.getStartTimestamp(this.activity));
            int hour = calendar.get(Calendar.HOUR_OF_DAY);
            int minute = calendar.get(Calendar.MINUTE);
            int day = calendar.get(Calendar.DAY_OF_MONTH);
            int month = calendar.get(Calendar.MONTH);
            int year = calendar.get(Calendar.YEAR);
            // Fields are copied into the existing start calendar, keeping the same object that
            // TimeSetListener later edits and turns into a timestamp.
            RestrictedGroupDetailActivity.getStartCalendar(this.activity).set(Calendar.YEAR, year);
            RestrictedGroupDetailActivity.getStartCalendar(this.activity).set(Calendar.MONTH, month);
            RestrictedGroupDetailActivity.getStartCalendar(this.activity).set(Calendar.DAY_OF_MONTH, day);
            RestrictedGroupDetailActivity.getStartCalendar(this.activity).set(Calendar.HOUR_OF_DAY, hour);
            RestrictedGroupDetailActivity.getStartCalendar(this.activity).set(Calendar.MINUTE, minute);
            RestrictedGroupDetailActivity.getStartCalendar(this.activity).set(Calendar.SECOND, 0);
         }

         // Hour is read as 0 to 23; the picker shows it in 12-hour form because of the false flag
         // below.
         int hour = RestrictedGroupDetailActivity.getStartCalendar(this.activity).get(Calendar.HOUR_OF_DAY);
         int minute = RestrictedGroupDetailActivity.getStartCalendar(this.activity).get(Calendar.MINUTE);
         new TimePickerDialog(this.activity, new TimeSetListener(this), hour, minute, false).show();
      } catch (Exception e) {
         // A failed parse lands here, so no picker appears and only the stack trace is printed.
         e.printStackTrace();
      }
   }

   final RestrictedGroupDetailActivity activity;
}

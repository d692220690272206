package com.renrifen.internetguard.activities;

import android.app.TimePickerDialog;
import android.view.View;

import java.util.Calendar;

import app.network.NetworkUtils;
import kotlin.jvm.internal.Intrinsics;

/**
 * Opens a time picker preset from the saved start timestamp, or else from the current start
 * calendar.
 */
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
            int hour = calendar.get(11);
            int minute = calendar.get(12);
            int day = calendar.get(5);
            int month = calendar.get(2);
            int year = calendar.get(1);
            // Calendar fields 1, 2 and 5 are YEAR, MONTH and DAY_OF_MONTH.
            RestrictedGroupDetailActivity.getStartCalendar(this.activity).set(1, year);
            RestrictedGroupDetailActivity.getStartCalendar(this.activity).set(2, month);
            RestrictedGroupDetailActivity.getStartCalendar(this.activity).set(5, day);
            RestrictedGroupDetailActivity.getStartCalendar(this.activity).set(11, hour);
            RestrictedGroupDetailActivity.getStartCalendar(this.activity).set(12, minute);
            RestrictedGroupDetailActivity.getStartCalendar(this.activity).set(13, 0);
         }

         int hour = RestrictedGroupDetailActivity.getStartCalendar(this.activity).get(11);
         int minute = RestrictedGroupDetailActivity.getStartCalendar(this.activity).get(12);
         // The false argument makes the picker use 12-hour mode.
         new TimePickerDialog(this.activity, new TimeSetListener(this), hour, minute, false).show();
      } catch (Exception e) {
         e.printStackTrace();
      }
   }

   final RestrictedGroupDetailActivity activity;
}

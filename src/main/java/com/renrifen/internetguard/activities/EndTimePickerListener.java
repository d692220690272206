package com.renrifen.internetguard.activities;

import android.app.TimePickerDialog;
import android.view.View;

import java.util.Calendar;

import app.network.NetworkUtils;
import kotlin.jvm.internal.Intrinsics;

/**
 * Opens a time picker preset from the saved end timestamp, or else from the current end calendar.
 */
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
            int hour = calendar.get(11);
            int minute = calendar.get(12);
            int day = calendar.get(5);
            int month = calendar.get(2);
            int year = calendar.get(1);
            RestrictedGroupDetailActivity.getEndCalendar(this.activity).set(1, year);
            RestrictedGroupDetailActivity.getEndCalendar(this.activity).set(2, month);
            RestrictedGroupDetailActivity.getEndCalendar(this.activity).set(5, day);
            RestrictedGroupDetailActivity.getEndCalendar(this.activity).set(11, hour);
            RestrictedGroupDetailActivity.getEndCalendar(this.activity).set(12, minute);
            RestrictedGroupDetailActivity.getEndCalendar(this.activity).set(13, 0);
         }

         int hour = RestrictedGroupDetailActivity.getEndCalendar(this.activity).get(11);
         int minute = RestrictedGroupDetailActivity.getEndCalendar(this.activity).get(12);
         // Any exception, including a parse failure, is only logged, and no picker is shown.
         new TimePickerDialog(this.activity, new EndTimeSetListener(this), hour, minute, false).show();
      } catch (Exception e) {
         e.printStackTrace();
      }
   }

   final RestrictedGroupDetailActivity activity;
}

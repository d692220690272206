/*
 * Stores the start time picked for a restriction group's window. The pick becomes a 12-hour label,
 * the start calendar and its timestamp are updated, and any end time is cleared so it must be
 * chosen again against the new start.
 */
package com.renrifen.internetguard.activities;

import android.app.TimePickerDialog;
import android.widget.TimePicker;

import app.network.NetworkUtils;

import java.util.Calendar;

final class TimeSetListener implements TimePickerDialog.OnTimeSetListener {
   TimeSetListener(StartTimePickerListener owner) {
      this.owner = owner;
   }

   @Override
   public final void onTimeSet(TimePicker view, int hourOfDay, int minute) {
      // Convert the 24-hour value to a 12-hour label
      int hour;
      String amPm;
      // Same mapping as for the end time: 0 gives 12 AM, 12 gives 12 PM, 15 gives 3 PM.
      if(hourOfDay > 12) {
         hour = hourOfDay - 12;
         amPm = "PM";
      } else if(hourOfDay == 0) {
         hour = hourOfDay + 12;
         amPm = "AM";
      } else if(hourOfDay==12) {
         hour = hourOfDay;
         amPm = "PM";
      } else {
         hour = hourOfDay;
         amPm = "AM";
      }

      String timeSet = hour + ":" + (minute < 10 ? "0" + minute : String.valueOf(minute)) + " " + amPm;
      // Seconds are zeroed.
      RestrictedGroupDetailActivity.getStartCalendar(this.owner.activity).set(Calendar.HOUR_OF_DAY, hourOfDay);
      RestrictedGroupDetailActivity.getStartCalendar(this.owner.activity).set(Calendar.MINUTE, minute);
      RestrictedGroupDetailActivity.getStartCalendar(this.owner.activity).set(Calendar.SECOND, 0);
      RestrictedGroupDetailActivity.getStartTimeView(this.owner.activity).setText(timeSet);
      // Clearing the end label and timestamp means any end has to pass EndTimeSetListener's check
      // against this new start before it is kept.
      RestrictedGroupDetailActivity.getEndTimeView(this.owner.activity).setText("");
      RestrictedGroupDetailActivity.setEndTimestamp(this.owner.activity, "");
      RestrictedGroupDetailActivity activity = this.owner.activity;
      // The timestamp is built from the calendar, whose date is untouched; only the time of day
      // changed above.
      RestrictedGroupDetailActivity.setStartTimestamp(activity, NetworkUtils.INSTANCE.toTimestamp(RestrictedGroupDetailActivity.getStartCalendar(activity)));
   }

   final StartTimePickerListener owner;
}

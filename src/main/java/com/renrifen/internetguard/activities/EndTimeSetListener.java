/*
 * Validates and stores the end time picked for a restriction group's window. The pick is turned
 * into a 12-hour label such as "1:05 PM" and compared with the start label, both parsed with the
 * same "hh:mm a" format, so only time of day counts. A later time is written to the activity's end
 * calendar, label and timestamp. An earlier or equal time clears the end fields, and a missing
 * start leaves them alone; each of these cases shows a snackbar instead.
 */
package com.renrifen.internetguard.activities;

import android.app.TimePickerDialog;
import android.widget.LinearLayout;
import android.widget.TimePicker;

import app.network.NetworkUtils;
import com.renrifen.internetguard.R;
import kotlin.jvm.internal.Intrinsics;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

final class EndTimeSetListener implements TimePickerDialog.OnTimeSetListener {
   EndTimeSetListener(EndTimePickerListener owner) {
      this.owner = owner;
   }

   @Override
   public final void onTimeSet(TimePicker view, int hourOfDay, int minute) {
      try {
         // Convert the 24-hour value to a 12-hour label
         int hour;
         String amPm;
         // Worked cases: 13 gives 1 PM, 0 gives 12 AM, 12 gives 12 PM, 9 gives 9 AM.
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

         // Only the minute is zero-padded, so 13:05 becomes "1:05 PM" and 9:30 becomes "9:30 AM".
         String timeSet = hour + ":" + (minute < 10 ? "0" + minute : String.valueOf(minute)) + " " + amPm;
         SimpleDateFormat sdf = new SimpleDateFormat("hh:mm a", Locale.ENGLISH);
         NetworkUtils utils;
         LinearLayout rootLayout;
         String message;
         // No start time chosen yet: the end fields are not touched and only a prompt is shown.
         if(RestrictedGroupDetailActivity.getStartTimeView(this.owner.activity).getText().toString().length() == 0) {
            utils = NetworkUtils.INSTANCE;
            rootLayout = RestrictedGroupDetailActivity.getRootLayout(this.owner.activity);
            message = this.owner.activity.getString(R.string.validation_first_time);
         } else {
            Date startTime = sdf.parse(RestrictedGroupDetailActivity.getStartTimeView(this.owner.activity).getText().toString());
            // Both parsed dates fall on the same default day, so a 9:00 AM start with an 8:30 AM
            // end counts as earlier.
            if(sdf.parse(timeSet).before(startTime)) {
               RestrictedGroupDetailActivity.getEndTimeView(this.owner.activity).setText("");
               RestrictedGroupDetailActivity.setEndTimestamp(this.owner.activity, "");
               utils = NetworkUtils.INSTANCE;
               rootLayout = RestrictedGroupDetailActivity.getRootLayout(this.owner.activity);
               message = this.owner.activity.getString(R.string.validation_previous_time);
            } else {
               // Compares the labels, so an end at exactly the start minute falls through to the
               // same-time message below.
               if(!Intrinsics.areEqual(RestrictedGroupDetailActivity.getStartTimeView(this.owner.activity).getText().toString(), timeSet)) {
                  RestrictedGroupDetailActivity.getEndCalendar(this.owner.activity).set(Calendar.HOUR_OF_DAY, hourOfDay);
                  RestrictedGroupDetailActivity.getEndCalendar(this.owner.activity).set(Calendar.MINUTE, minute);
                  RestrictedGroupDetailActivity.getEndCalendar(this.owner.activity).set(Calendar.SECOND, 0);
                  RestrictedGroupDetailActivity.getEndTimeView(this.owner.activity).setText(timeSet);
                  RestrictedGroupDetailActivity activity = this.owner.activity;
                  // Only hour, minute and second were changed; the calendar keeps the date it
                  // already held.
                  RestrictedGroupDetailActivity.setEndTimestamp(activity, NetworkUtils.INSTANCE.toTimestamp(RestrictedGroupDetailActivity.getEndCalendar(activity)));
                  return;
               }

               RestrictedGroupDetailActivity.getEndTimeView(this.owner.activity).setText("");
               RestrictedGroupDetailActivity.setEndTimestamp(this.owner.activity, "");
               utils = NetworkUtils.INSTANCE;
               rootLayout = RestrictedGroupDetailActivity.getRootLayout(this.owner.activity);
               message = this.owner.activity.getString(R.string.time_same_lbl);
            }
         }

         utils.showSnackbar(rootLayout, message);
      } catch (Throwable e) {
         // A ParseException from sdf.parse leaves here unchecked by way of rethrow.
         throw rethrow(e);
      }
   }

   // Rethrows a checked exception without declaring it
   private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
      throw (T) thrown;
   }

   final EndTimePickerListener owner;
}

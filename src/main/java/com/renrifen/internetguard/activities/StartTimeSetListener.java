/*
 * Stores the start time picked in a time dialog. It writes the hour and minute into the activity's
 * start Calendar, shows the time as "h:mm AM/PM", and saves the Calendar's timestamp as the start
 * time. Any previously chosen end time is then cleared, so an end time is always chosen after the
 * current start.
 */
package com.renrifen.internetguard.activities;

import android.app.TimePickerDialog;
import android.util.Log;
import android.widget.EditText;
import android.widget.TimePicker;

import app.network.NetworkUtils;

import java.util.Calendar;

final class StartTimeSetListener implements TimePickerDialog.OnTimeSetListener {
    final RestrictDataActivity activity;

    final EditText editText;

    StartTimeSetListener(RestrictDataActivity restrictDataActivity, EditText editText) {
        this.activity = restrictDataActivity;
        this.editText = editText;
    }

    @Override
    public final void onTimeSet(TimePicker timePicker, int hourOfDay, int minute) {
        // Same 24-hour to 12-hour mapping as for the end time: 0 becomes 12 AM, 12 stays 12 PM,
        // and 18 becomes 6 PM.
        String timeSet = "PM";
        int hour = hourOfDay;

        if (hour > 12) {
            hour -= 12;
        } else if (hour == 0) {
            hour += 12;
            timeSet = "AM";
        } else if (hour == 12) {
            timeSet = "PM";
        } else {
            timeSet = "AM";
        }
        String time = hour + ":" + (minute < 10 ? "0" + minute : String.valueOf(minute)) + " " + timeSet;

        // Seconds are zeroed so the timestamps compare on whole minutes.
        RestrictDataActivity.getStartCalendar(this.activity).set(Calendar.HOUR_OF_DAY, hourOfDay);
        RestrictDataActivity.getStartCalendar(this.activity).set(Calendar.MINUTE, minute);
        RestrictDataActivity.getStartCalendar(this.activity).set(Calendar.SECOND, 0);

        this.editText.setText(time);
        // Moves the cursor to the end of the new text.
        this.editText.setSelection(this.editText.length());

        RestrictDataActivity.setStartTime(this.activity, NetworkUtils.INSTANCE.toTimestamp(RestrictDataActivity.getStartCalendar(this.activity)));
        // Clearing both the end field and the stored end time means an end picked against an older
        // start cannot survive a new start.
        RestrictDataActivity.getEndTimeEditText(this.activity).setText("");
        RestrictDataActivity.setEndTime(this.activity, "");
        Log.e("TAG", "START TIME :: " + RestrictDataActivity.getStartTime(this.activity));
    }
}

/*
 * Applies a time chosen in the start-time picker. It formats the time as 12-hour text with AM/PM,
 * sets hour, minute and zero seconds on the owner's start calendar, stores its timestamp, and then
 * clears the end-time field and end timestamp.
 */
package app.schedule;

import android.app.TimePickerDialog;
import android.widget.EditText;
import android.widget.TimePicker;

import app.network.NetworkUtils;

import java.util.Calendar;

final class StartTimeSetListener implements TimePickerDialog.OnTimeSetListener {

    StartTimeSetListener(GroupDialogFragment owner, EditText timeInput) {
        this.owner = owner;
        this.timeInput = timeInput;
    }

    final GroupDialogFragment owner;
    final EditText timeInput;

    public final void onTimeSet(TimePicker view, int h, int mins) {
        String timeSet = "AM";
        int timeH;

        if (h > 12) {
            timeH = h - 12;
            timeSet = "PM";
        } else if (h == 0) {
            timeH = h + 12;
        } else if (h == 12) {
            timeH = h;
            timeSet = "PM";
        } else
            timeH = h;

        // The text takes the same form the end-time listener parses, e.g. picker 0:07 becomes
        // "12:07 AM".
        String mins1 = mins < 10 ? "0" + mins : String.valueOf(mins);
        StringBuilder sb = new StringBuilder();
        String dateSet = sb.append(timeH).append(":").append(mins1).append(" ").append(timeSet).toString();

        GroupDialogFragment.getStartCalendar(owner).set(Calendar.HOUR_OF_DAY, h);
        GroupDialogFragment.getStartCalendar(owner).set(Calendar.MINUTE, mins);
        GroupDialogFragment.getStartCalendar(owner).set(Calendar.SECOND, 0);
        timeInput.setText(dateSet);
        GroupDialogFragment.setStartTimestamp(owner, NetworkUtils.INSTANCE.toTimestamp(GroupDialogFragment.getStartCalendar(owner)));

        // Clear the scheduler end time after the start time changes
        GroupDialogFragment.getEndTimeEdit(owner).setText("");
        // With the end cleared, a new end time must be picked and checked again against this
        // start.
        GroupDialogFragment.setEndTimestamp(owner, "");
    }

}

/*
 * Applies a picked time to the group dialog: it shows the time as 12-hour text in the start-time
 * field, sets the start calendar to that time with seconds zeroed, and stores its timestamp.
 * Picking a start time always clears the end-time field and the stored end time.
 */
package app.schedule;

import android.app.TimePickerDialog;
import android.widget.TimePicker;

import app.network.NetworkUtils;

import kotlin.jvm.internal.Intrinsics;

import java.util.Calendar;

final class TimeSetListener implements TimePickerDialog.OnTimeSetListener {
    final TimePickerClickListener owner;

    TimeSetListener(TimePickerClickListener owner) {
        this.owner = owner;
    }

    @Override
    public final void onTimeSet(TimePicker view, int hourOfDay, int minute) {
        // Converts 24-hour to 12-hour: 0 gives 12 AM, 12 gives 12 PM, 13 gives 1 PM, and 9 stays 9
        // AM.
        int hour = hourOfDay;
        String AM_PM = "AM";
        if (hourOfDay > 12) {
            hour = hourOfDay - 12;
            AM_PM = "PM";
        } else if (hourOfDay == 0) {
            hour = hourOfDay + 12;
            AM_PM = "AM";
        } else if (hourOfDay == 12) {
            AM_PM = "PM";
        }
        String minuteText;
        // Minutes under 10 are zero-padded, so 19:05 shows as "7:05 PM" rather than "7:5 PM".
        minuteText = minute < 10 ? "0" + minute : String.valueOf(minute);
        String timeSet = hour + ":" + minuteText + " " + AM_PM;
        Intrinsics.checkExpressionValueIsNotNull(timeSet, "StringBuilder().append(h\u2026ppend(timeSet).toString()");
        // The calendar keeps the 24-hour value, so 19 is stored rather than 7, and zeroed seconds
        // match the current time used in the save checks.
        GroupDialogFragment.getStartCalendar(this.owner.fragment).set(Calendar.HOUR_OF_DAY, hourOfDay);
        GroupDialogFragment.getStartCalendar(this.owner.fragment).set(Calendar.MINUTE, minute);
        GroupDialogFragment.getStartCalendar(this.owner.fragment).set(Calendar.SECOND, 0);
        GroupDialogFragment.getStartTimeEdit(this.owner.fragment).setText(timeSet);
        GroupDialogFragment.setStartTimeTimestamp(this.owner.fragment, NetworkUtils.INSTANCE.toTimestamp(GroupDialogFragment.getStartCalendar(this.owner.fragment)));
        GroupDialogFragment.getEndTimeEdit(this.owner.fragment).setText("");
        GroupDialogFragment.setEndTime(this.owner.fragment, "");
    }
}

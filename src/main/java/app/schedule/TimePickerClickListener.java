/*
 * Opens a 12-hour time picker for the group dialog's start time, seeded from the start calendar.
 * It passes itself to a TimeSetListener, which writes the picked time back into the same fragment.
 */
package app.schedule;

import android.app.TimePickerDialog;
import android.view.View;

import java.util.Calendar;

final class TimePickerClickListener implements View.OnClickListener {
    final GroupDialogFragment fragment;

    TimePickerClickListener(GroupDialogFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        // The picker opens at the hour and minute last stored in the start calendar.
        int hour = GroupDialogFragment.getStartCalendar(this.fragment).get(Calendar.HOUR_OF_DAY);
        int minute = GroupDialogFragment.getStartCalendar(this.fragment).get(Calendar.MINUTE);

        // false selects the 12-hour clock with an AM/PM choice rather than a 24-hour dial.
        TimePickerDialog timePickerDialog = new TimePickerDialog(this.fragment.getContext(),
                new TimeSetListener(this), hour, minute, false);

        timePickerDialog.show();
    }
}

/*
 * Writes a picked date into the group dialog's start calendar, keeping the hour and minute given
 * at construction. It then shows that date in the start-date field and stores its timestamp.
 * Picking a start date always clears the end-date field and the stored end date, so an earlier end
 * date must be picked again.
 */
package app.schedule;

import android.app.DatePickerDialog;
import android.widget.DatePicker;
import android.widget.EditText;

import app.res.ViewIds;
import app.network.NetworkUtils;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

final class DateSetListener implements DatePickerDialog.OnDateSetListener {

    final int hour;
    final int minute;
    final GroupDialogFragment fragment;

    DateSetListener(GroupDialogFragment fragment, int hour, int minute) {
        this.fragment = fragment;
        this.hour = hour;
        this.minute = minute;
    }


    @Override
    public final void onDateSet(DatePicker view, int year, int month, int day) {
        // MONTH is zero-based, as the picker delivers it.
        GroupDialogFragment.getStartCalendar(this.fragment).set(Calendar.YEAR, year);
        GroupDialogFragment.getStartCalendar(this.fragment).set(Calendar.MONTH, month);
        GroupDialogFragment.getStartCalendar(this.fragment).set(Calendar.DAY_OF_MONTH, day);
        // Hour and minute come from the constructor, not the picker, so each date pick resets the
        // calendar's time to those values and overwrites any time set on it since.
        GroupDialogFragment.getStartCalendar(this.fragment).set(Calendar.HOUR_OF_DAY, this.hour);
        GroupDialogFragment.getStartCalendar(this.fragment).set(Calendar.MINUTE, this.minute);
        // Locale.US keeps the short month name in English on any device, so the field shows a
        // two-digit day, a three-letter month and a four-digit year.
        SimpleDateFormat idf = new SimpleDateFormat("dd MMM yyyy", Locale.US);
        ((EditText) GroupDialogFragment.getDialog(this.fragment)
                .findViewById(ViewIds.edtStartDate))
                .setText(idf.format(GroupDialogFragment.getStartCalendar(this.fragment).getTime()));
        // The timestamp is taken after all five fields are set, so it reflects both the picked
        // date and the fixed hour and minute.
        GroupDialogFragment.setStartDateTimestamp(this.fragment,
                NetworkUtils.INSTANCE.toTimestamp(GroupDialogFragment.getStartCalendar(this.fragment)));
        ((EditText) GroupDialogFragment.getDialog(this.fragment)
                .findViewById(ViewIds.edtEndDate)).setText("");
        GroupDialogFragment.setEndDate(this.fragment, "");
    }
}

/*
 * Applies a date chosen in the end-date picker to the owner's end calendar and refreshes
 * everything that depends on it. onDateSet writes the picked year, month and day plus the hour and
 * minute given at construction, shows the date as text, stores a timestamp, and records whether
 * the end time lies after the start time. It then works out the day names between the start and
 * end dates, clears the day selections and adds those names back one at a time.
 */
package app.schedule;

import android.app.DatePickerDialog;
import android.util.Log;
import android.widget.DatePicker;
import android.widget.EditText;

import app.res.ViewIds;
import app.network.NetworkUtils;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

final class EndDateSetListener implements DatePickerDialog.OnDateSetListener {

    final GroupDialogFragment owner;
    /**
     * Fixed when the listener is built; every pick reapplies this hour and minute, so the picker
     * never changes the end calendar's time of day.
     */
    final int hour;
    final int minute;

    EndDateSetListener(GroupDialogFragment owner, int hour, int minute) {

        this.owner = owner;
        this.hour = hour;
        this.minute = minute;
    }

    public final void onDateSet(DatePicker view, int year, int month, int day) {
        GroupDialogFragment.getEndCalendar(owner).set(Calendar.YEAR, year);
        GroupDialogFragment.getEndCalendar(owner).set(Calendar.MONTH, month);
        GroupDialogFragment.getEndCalendar(owner).set(Calendar.DAY_OF_MONTH, day);
        GroupDialogFragment.getEndCalendar(owner).set(Calendar.HOUR_OF_DAY, hour);
        GroupDialogFragment.getEndCalendar(owner).set(Calendar.MINUTE, minute);
        // Day, short month name and year only, with US locale so month names come out in English.
        SimpleDateFormat sdf = new SimpleDateFormat("dd MMM yyyy", Locale.US);
        EditText edtEndDate = GroupDialogFragment.getDialog(owner).findViewById(ViewIds.edtEndDate);

        edtEndDate.setText(sdf.format(GroupDialogFragment.getEndCalendar(owner).getTime()));
        GroupDialogFragment.setEndDateTimestamp(owner, NetworkUtils.INSTANCE.toTimestamp(GroupDialogFragment.getEndCalendar(owner)));

        // Compare end date greater than start date
        GroupDialogFragment.setEndAfterStart(owner, GroupDialogFragment.getEndTime(owner).compareTo(
                GroupDialogFragment.getStartTime(owner)) > 0);

        // check all dates range
        NetworkUtils networkUtils = NetworkUtils.INSTANCE;
        // Formatting with this pattern keeps only the date, so neither calendar's time of day
        // reaches parseDate or the range.
        Date fromDate = networkUtils.parseDate(sdf.format(GroupDialogFragment.getStartCalendar(owner).getTime()));
        Date toDate = networkUtils.parseDate(sdf.format(GroupDialogFragment.getEndCalendar(owner).getTime()));

        List<String> days = networkUtils.getDateRange(fromDate, toDate);
        // Clears existing selections first, so the loop rebuilds them from the new range alone.
        GroupDialogFragment.deselectAllDays(owner, GroupDialogFragment.getDialog(owner));

        for (String dayName : days) {
            GroupDialogFragment.addDayName(owner, dayName);
            GroupDialogFragment.updateDayCheckboxes(owner, GroupDialogFragment.getDayList(owner));
            Log.e("DAYS", dayName);
        }
    }
}

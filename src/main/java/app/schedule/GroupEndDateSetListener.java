/*
 * Writes the picked end date into the fragment's end calendar, keeping the time of day captured
 * when the picker opened, shows it as "dd MMM yyyy" and stores its timestamp. It then rebuilds the
 * day selection: every day is cleared, and each date that getDateRange returns from start to end
 * is added to the fragment's day list, which is passed to updateDays after every addition.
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

final class GroupEndDateSetListener implements DatePickerDialog.OnDateSetListener {

    final EndDateClickListener listener;
    final int hourOfDay;
    final int minute;

    GroupEndDateSetListener(EndDateClickListener listener, int hourOfDay, int minute) {
        this.listener = listener;
        this.hourOfDay = hourOfDay;
        this.minute = minute;
    }

    @Override
    public final void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
        Calendar endGrpCalender = GroupDialogFragment.getEndCalendar(listener.owner);
        endGrpCalender.set(Calendar.YEAR, year);
        endGrpCalender.set(Calendar.MONTH, month);
        endGrpCalender.set(Calendar.DAY_OF_MONTH, dayOfMonth);
        endGrpCalender.set(Calendar.HOUR_OF_DAY, hourOfDay);
        endGrpCalender.set(Calendar.MINUTE, minute);
        // Seconds are zeroed so the stored timestamp depends only on date, hour and minute.
        endGrpCalender.set(Calendar.SECOND, 0);

        SimpleDateFormat sdf = new SimpleDateFormat("dd MMM yyyy", Locale.US);
        ((EditText) GroupDialogFragment.getDialog(listener.owner).findViewById(ViewIds.edtEndDateGrp)).setText(sdf.format(endGrpCalender.getTime()));
        GroupDialogFragment.setEndDate(listener.owner, NetworkUtils.INSTANCE.toTimestamp(endGrpCalender));
        // The flag is true only when the stored start value compares greater than the stored end
        // value.
        GroupDialogFragment.setEndDateEnabled(listener.owner, GroupDialogFragment.getStartDate(listener.owner).compareTo(GroupDialogFragment.getEndDate(listener.owner)) > 0 ? true : false);
        // Both calendars are first formatted to date-only text, so parseDate never sees the time
        // of day and the range is built from whole days.
        Date startDate = NetworkUtils.INSTANCE.parseDate(sdf.format(GroupDialogFragment.getStartCalendar(listener.owner).getTime()));
        Date endDate = NetworkUtils.INSTANCE.parseDate(sdf.format(endGrpCalender.getTime()));

        List<String> datelist = NetworkUtils.INSTANCE.getDateRange(startDate, endDate);
        // Clearing first keeps days from an earlier range from staying selected.
        GroupDialogFragment.deselectAll(listener.owner, GroupDialogFragment.getDialog(listener.owner));

        for (int i = 0; i < datelist.size(); i++) {
            GroupDialogFragment.addDayName(listener.owner, datelist.get(i));
            GroupDialogFragment.updateDays(listener.owner, GroupDialogFragment.getDayList(listener.owner));
            Log.e("DAYS", datelist.get(i));
        }
    }
}

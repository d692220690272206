/*
 * Writes a picked start date into the fragment's start calendar, keeping the hour and minute
 * captured when the picker opened and zeroing seconds. It then shows the date as "dd MMM yyyy" and
 * stores its timestamp.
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

final class StartDateSetListener implements DatePickerDialog.OnDateSetListener {

    final StartDateClickListener listener;
    final int hourOfDay;
    final int minute;

    StartDateSetListener(StartDateClickListener listener, int hourOfDay, int minute) {
        this.listener = listener;
        this.hourOfDay = hourOfDay;
        this.minute = minute;
    }

    @Override
    public final void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
        Calendar startGrpCalender = GroupDialogFragment.getStartCalendar(listener.owner);
        startGrpCalender.set(Calendar.YEAR, year);
        startGrpCalender.set(Calendar.MONTH, month);
        startGrpCalender.set(Calendar.DAY_OF_MONTH, dayOfMonth);
        startGrpCalender.set(Calendar.HOUR_OF_DAY, hourOfDay);
        startGrpCalender.set(Calendar.MINUTE, minute);
        startGrpCalender.set(Calendar.SECOND, 0);

        SimpleDateFormat sdf = new SimpleDateFormat("dd MMM yyyy", Locale.US);
        ((EditText) GroupDialogFragment.getDialog(listener.owner).findViewById(ViewIds.edtStartDateGrp)).setText(sdf.format(startGrpCalender.getTime()));
        GroupDialogFragment.setStartDate(listener.owner, NetworkUtils.INSTANCE.toTimestamp(startGrpCalender));
        ((EditText) GroupDialogFragment.getDialog(listener.owner).findViewById(ViewIds.edtEndDateGrp)).setText("");
        GroupDialogFragment.setEndDate(listener.owner, "");
    }
}

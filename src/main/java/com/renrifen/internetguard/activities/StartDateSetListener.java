/*
 * Handles the start-date picker. The picked day, with the hour and minute fixed at construction,
 * goes into the activity's start calendar, is shown in the start-date field and is stored as the
 * start timestamp. Any end date chosen earlier is then cleared, both from its field and from the
 * activity.
 */
package com.renrifen.internetguard.activities;

import android.app.DatePickerDialog;
import android.util.Log;
import android.widget.DatePicker;
import android.widget.EditText;

import app.res.ViewIds;
import app.network.NetworkUtils;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

final class StartDateSetListener implements DatePickerDialog.OnDateSetListener {
    final RestrictDataActivity activity;
    final int hourOfDay;
    final int minute;

    StartDateSetListener(RestrictDataActivity restrictDataActivity, int hourOfDay, int minute) {
        this.activity = restrictDataActivity;
        this.hourOfDay = hourOfDay;
        this.minute = minute;
    }

    @Override
    public final void onDateSet(DatePicker datePicker, int year, int month, int dayOfMonth) {
        // The zero-based month from DatePicker lines up with Calendar.MONTH, so no offset is
        // applied.
        RestrictDataActivity.getStartCalendar(this.activity).set(Calendar.YEAR, year);
        RestrictDataActivity.getStartCalendar(this.activity).set(Calendar.MONTH, month);
        RestrictDataActivity.getStartCalendar(this.activity).set(Calendar.DAY_OF_MONTH, dayOfMonth);
        RestrictDataActivity.getStartCalendar(this.activity).set(Calendar.HOUR_OF_DAY, this.hourOfDay);
        RestrictDataActivity.getStartCalendar(this.activity).set(Calendar.MINUTE, this.minute);
        // Zeroing seconds means two picks with the same date and time give the same timestamp.
        RestrictDataActivity.getStartCalendar(this.activity).set(Calendar.SECOND, 0);
        // Same pattern and locale as the end-date field, so both fields read alike.
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("dd MMM yyyy", Locale.US);
        ((EditText) this.activity.findCachedViewById(ViewIds.edtStartDate)).setText(simpleDateFormat.format(RestrictDataActivity.getStartCalendar(this.activity).getTime()));
        RestrictDataActivity.setStartDate(this.activity, NetworkUtils.INSTANCE.toTimestamp(RestrictDataActivity.getStartCalendar(this.activity)));
        ((EditText) this.activity.findCachedViewById(ViewIds.edtEndDate)).setText("");
        RestrictDataActivity.setEndDate(this.activity, "");
        Log.e("TAG", "STAT DATE :: " + RestrictDataActivity.getStartDate(this.activity));
    }
}

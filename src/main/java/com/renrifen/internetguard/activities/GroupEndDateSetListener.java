/*
 * Handles the end-date pick in RestrictedGroupDetailActivity's group dialog. It sets the picked
 * day on the activity's calendar, using the hour and minute captured when the picker was opened
 * and zeroing the seconds. It then shows the date as dd MMM yyyy and stores it as a timestamp.
 * Finally it lists the day names from the stored start date to the new end date and leaves exactly
 * those day toggles checked.
 */
package com.renrifen.internetguard.activities;

import android.app.DatePickerDialog;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ToggleButton;

import app.network.NetworkUtils;
import app.res.ViewIds;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * Stores the picked end date of the group, keeping the time of day captured by the click, and
 * checks the days that fall between the start and end dates.
 */
final class GroupEndDateSetListener implements DatePickerDialog.OnDateSetListener {
    final DatePickerClickListener listener;
    /**
     * The hour and minute are captured when the picker was opened and applied to whichever date is
     * picked.
     */
    final int hourOfDay;
    final int minute;

    GroupEndDateSetListener(DatePickerClickListener listener, int hourOfDay, int minute) {
        this.listener = listener;
        this.hourOfDay = hourOfDay;
        this.minute = minute;
    }

    @Override
    public final void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
        RestrictedGroupDetailActivity activity = listener.activity;
        Calendar endCalendar = RestrictedGroupDetailActivity.getDatePickerCalendar(activity);
        endCalendar.set(Calendar.YEAR, year);
        endCalendar.set(Calendar.MONTH, month);
        endCalendar.set(Calendar.DAY_OF_MONTH, dayOfMonth);
        endCalendar.set(Calendar.HOUR_OF_DAY, hourOfDay);
        endCalendar.set(Calendar.MINUTE, minute);
        // Zeroing the seconds means the stored timestamp lands on a whole minute, for example
        // 14:30:00.
        endCalendar.set(Calendar.SECOND, 0);

        // The day-only pattern drops the time of day from both dates before parseDate reads them
        // back, and Locale.US keeps the month names in English.
        SimpleDateFormat sdf = new SimpleDateFormat("dd MMM yyyy", Locale.US);
        ((EditText) RestrictedGroupDetailActivity.getDialogView(activity).findViewById(ViewIds.edtEndDateGrp)).setText(sdf.format(endCalendar.getTime()));
        RestrictedGroupDetailActivity.setEndDate(activity, NetworkUtils.INSTANCE.toTimestamp(endCalendar));

        // The start comes from the activity's stored start timestamp, not from the start field's
        // text.
        Date startDate = NetworkUtils.INSTANCE.parseDate(sdf.format(NetworkUtils.INSTANCE.parseTimestamp(RestrictedGroupDetailActivity.getStrEdtStartDate(activity)).getTime()));
        Date endDate = NetworkUtils.INSTANCE.parseDate(sdf.format(endCalendar.getTime()));
        List<String> dayNames = NetworkUtils.INSTANCE.getDateRange(startDate, endDate);
        // Only the days in the new range stay checked; each toggle's text is its short day name.
        RestrictedGroupDetailActivity.uncheckallListItems(activity, RestrictedGroupDetailActivity.getDialogView(activity));
        for (int id : RestrictedGroupDetailActivity.DAY_IDS) {
            ToggleButton toggle = (ToggleButton) RestrictedGroupDetailActivity.getDialogView(activity).findViewById(id);
            // A toggle is checked when its text appears among the names getDateRange returned.
            if (dayNames.contains(toggle.getText().toString())) {
                toggle.setChecked(true);
            }
        }
    }
}

/*
 * Handles the end-date picker for the restriction screen. It writes the picked day, with the hour
 * and minute fixed at construction, into the activity's end calendar, then shows it and stores the
 * end timestamp. It then records whether the end sorts after the start and rebuilds the activity's
 * day list from the range between both dates. All state lives in the activity and is reached
 * through its static accessors.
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
import java.util.Date;
import java.util.List;
import java.util.Locale;

final class EndDateSetListener implements DatePickerDialog.OnDateSetListener {
    final RestrictDataActivity activity;
    final int hourOfDay;
    final int minute;

    /**
     * hourOfDay and minute are set once here and applied to every date picked through this
     * listener.
     */
    EndDateSetListener(RestrictDataActivity restrictDataActivity, int hourOfDay, int minute) {
        this.activity = restrictDataActivity;
        this.hourOfDay = hourOfDay;
        this.minute = minute;
    }

    @Override
    public final void onDateSet(DatePicker datePicker, int year, int month, int dayOfMonth) {
        // DatePicker gives a zero-based month, which matches Calendar.MONTH, so it is passed
        // unchanged.
        RestrictDataActivity.getEndCalendar(this.activity).set(Calendar.YEAR, year);
        RestrictDataActivity.getEndCalendar(this.activity).set(Calendar.MONTH, month);
        RestrictDataActivity.getEndCalendar(this.activity).set(Calendar.DAY_OF_MONTH, dayOfMonth);
        RestrictDataActivity.getEndCalendar(this.activity).set(Calendar.HOUR_OF_DAY, this.hourOfDay);
        RestrictDataActivity.getEndCalendar(this.activity).set(Calendar.MINUTE, this.minute);
        // Seconds are zeroed so the stored timestamp depends only on date, hour and minute.
        RestrictDataActivity.getEndCalendar(this.activity).set(Calendar.SECOND, 0);
        // Two-digit day, short English month and four-digit year; Locale.US keeps month names the
        // same whatever the device language.
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("dd MMM yyyy", Locale.US);
        ((EditText) this.activity.findCachedViewById(ViewIds.edtEndDate)).setText(simpleDateFormat.format(RestrictDataActivity.getEndCalendar(this.activity).getTime()));
        RestrictDataActivity.setEndDate(this.activity, NetworkUtils.INSTANCE.toTimestamp(RestrictDataActivity.getEndCalendar(this.activity)));
        boolean endAfterStart = true;
        // A compareTo result of 0 or less, meaning equal to or before the start, marks the range
        // as not ending after it.
        if (RestrictDataActivity.getEndDate(this.activity).compareTo(RestrictDataActivity.getStartDate(this.activity)) <= 0) {
            endAfterStart = false;
        }
        RestrictDataActivity.setEndAfterStart(this.activity, endAfterStart);
        NetworkUtils networkUtils = NetworkUtils.INSTANCE;
        // Both calendars are formatted as date-only text and parsed back, so the range passed to
        // getDateRange carries no time of day.
        String format = simpleDateFormat.format(RestrictDataActivity.getStartCalendar(this.activity).getTime());
        kotlin.jvm.internal.Intrinsics.checkExpressionValueIsNotNull(format, "sdf.format(startCalender.time)");
        Date parseDate = networkUtils.parseDate(format);
        String format2 = simpleDateFormat.format(RestrictDataActivity.getEndCalendar(this.activity).getTime());
        kotlin.jvm.internal.Intrinsics.checkExpressionValueIsNotNull(format2, "sdf.format(endCalender.time)");
        List<String> days = networkUtils.getDateRange(parseDate, NetworkUtils.INSTANCE.parseDate(format2));
        // The list is emptied first so a new end date replaces, rather than extends, the days from
        // an earlier pick.
        RestrictDataActivity.clearDays(this.activity);
        for (String day : days) {
            // Each day is stored in the activity's current-day field and then appended from there.
            RestrictDataActivity.setDay(this.activity, day);
            RestrictDataActivity.addDay(this.activity, RestrictDataActivity.getDay(this.activity));
            Log.e("DAYS", day);
        }
        Log.e("TAG", "END DATE :: " + RestrictDataActivity.getEndDate(this.activity));
    }
}

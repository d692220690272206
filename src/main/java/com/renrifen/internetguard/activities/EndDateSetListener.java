package com.renrifen.internetguard.activities;

import android.app.DatePickerDialog;
import android.util.Log;
import android.widget.DatePicker;
import android.widget.EditText;

import app.res.ViewIds;
import app.network.NetworkUtils;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * Applies a picked end date, keeping the time of day given at construction with seconds zeroed. It
 * then records whether the end falls after the start and rebuilds the day list for the range.
 */
final class EndDateSetListener implements DatePickerDialog.OnDateSetListener {
    final RestrictDataActivity activity;
    final int hourOfDay;
    final int minute;

    EndDateSetListener(RestrictDataActivity restrictDataActivity, int i, int i2) {
        this.activity = restrictDataActivity;
        this.hourOfDay = i;
        this.minute = i2;
    }

    @Override
    public final void onDateSet(DatePicker datePicker, int i, int i2, int i3) {
        // Calendar fields: year, month, day of month, hour of day, minute, second
        RestrictDataActivity.getEndCalender(this.activity).set(1, i);
        RestrictDataActivity.getEndCalender(this.activity).set(2, i2);
        RestrictDataActivity.getEndCalender(this.activity).set(5, i3);
        RestrictDataActivity.getEndCalender(this.activity).set(11, this.hourOfDay);
        RestrictDataActivity.getEndCalender(this.activity).set(12, this.minute);
        RestrictDataActivity.getEndCalender(this.activity).set(13, 0);
        // Locale.US keeps month abbreviations fixed whatever the device locale is, so the text can
        // be parsed back here.
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("dd MMM yyyy", Locale.US);
        ((EditText) this.activity._$_findCachedViewById(ViewIds.edtEndDate)).setText(simpleDateFormat.format(RestrictDataActivity.getEndCalender(this.activity).getTime()));
        RestrictDataActivity restrictDataActivity = this.activity;
        RestrictDataActivity.setEndDate(restrictDataActivity, NetworkUtils.INSTANCE.toTimestamp(RestrictDataActivity.getEndCalender(restrictDataActivity)));
        RestrictDataActivity restrictDataActivity2 = this.activity;
        boolean z = true;
        // The compare is on the stored timestamp values, so an end equal to the start counts as
        // not after it.
        if (RestrictDataActivity.getEndDate(restrictDataActivity2).compareTo(RestrictDataActivity.getStartDate(this.activity)) <= 0) {
            z = false;
        }
        RestrictDataActivity.setEndAfterStart(restrictDataActivity2, z);
        NetworkUtils networkUtils = NetworkUtils.INSTANCE;
        // Both ends are formatted to day precision and parsed back, so the range ignores the time
        // of day.
        String format = simpleDateFormat.format(RestrictDataActivity.getStartCalender(this.activity).getTime());
        kotlin.jvm.internal.Intrinsics.checkExpressionValueIsNotNull(format, "sdf.format(startCalender.time)");
        Date parseDate = networkUtils.parseDate(format);
        String format2 = simpleDateFormat.format(RestrictDataActivity.getEndCalender(this.activity).getTime());
        kotlin.jvm.internal.Intrinsics.checkExpressionValueIsNotNull(format2, "sdf.format(endCalender.time)");
        List<String> days = networkUtils.getDateRange(parseDate, NetworkUtils.INSTANCE.parseDate(format2));
        // The day list is cleared before refilling, so repeated picks never leave days from an
        // earlier range behind.
        RestrictDataActivity.clearDays(this.activity);
        for (String day : days) {
            RestrictDataActivity.setDay(this.activity, day);
            RestrictDataActivity restrictDataActivity3 = this.activity;
            RestrictDataActivity.addDay(restrictDataActivity3, RestrictDataActivity.getDay(restrictDataActivity3));
            Log.e("DAYS", day);
        }
        Log.e("TAG", "END DATE :: " + RestrictDataActivity.getEndDate(this.activity));
    }
}

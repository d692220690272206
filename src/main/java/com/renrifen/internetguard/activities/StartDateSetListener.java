package com.renrifen.internetguard.activities;

import android.app.DatePickerDialog;
import android.util.Log;
import android.widget.DatePicker;
import android.widget.EditText;

import app.res.ViewIds;
import app.network.NetworkUtils;
import java.text.SimpleDateFormat;
import java.util.Locale;

/**
 * Applies a picked start date, keeping the construction-time hour and minute with seconds zeroed.
 */
final class StartDateSetListener implements DatePickerDialog.OnDateSetListener {
    final RestrictDataActivity activity;
    final int hourOfDay;
    final int minute;

    StartDateSetListener(RestrictDataActivity restrictDataActivity, int i, int i2) {
        this.activity = restrictDataActivity;
        this.hourOfDay = i;
        this.minute = i2;
    }

    @Override
    public final void onDateSet(DatePicker datePicker, int i, int i2, int i3) {
        // Calendar fields: year, month, day of month, hour of day, minute, second
        RestrictDataActivity.getStartCalender(this.activity).set(1, i);
        RestrictDataActivity.getStartCalender(this.activity).set(2, i2);
        RestrictDataActivity.getStartCalender(this.activity).set(5, i3);
        RestrictDataActivity.getStartCalender(this.activity).set(11, this.hourOfDay);
        RestrictDataActivity.getStartCalender(this.activity).set(12, this.minute);
        RestrictDataActivity.getStartCalender(this.activity).set(13, 0);
        // Locale.US keeps the shown month name independent of the device language.
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("dd MMM yyyy", Locale.US);
        ((EditText) this.activity._$_findCachedViewById(ViewIds.edtStartDate)).setText(simpleDateFormat.format(RestrictDataActivity.getStartCalender(this.activity).getTime()));
        RestrictDataActivity restrictDataActivity = this.activity;
        RestrictDataActivity.setStartDate(restrictDataActivity, NetworkUtils.INSTANCE.toTimestamp(RestrictDataActivity.getStartCalender(restrictDataActivity)));
        ((EditText) this.activity._$_findCachedViewById(ViewIds.edtEndDate)).setText("");
        RestrictDataActivity.setEndDate(this.activity, "");
        Log.e("TAG", "STAT DATE :: " + RestrictDataActivity.getStartDate(this.activity));
    }
}

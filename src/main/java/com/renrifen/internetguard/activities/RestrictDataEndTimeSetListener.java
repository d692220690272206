package com.renrifen.internetguard.activities;

import android.app.TimePickerDialog;
import android.util.Log;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TimePicker;

import app.network.NetworkUtils;
import com.renrifen.internetguard.R;
import kotlin.jvm.internal.Intrinsics;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * Validates the chosen end time against limitTime, the start text in "h:mm AM/PM" form. A valid
 * end time is stored and shown. An invalid one is cleared and a snackbar is shown.
 */
final class RestrictDataEndTimeSetListener implements TimePickerDialog.OnTimeSetListener {
    final RestrictDataActivity activity;

    final String limitTime;

    final EditText editText;

    RestrictDataEndTimeSetListener(RestrictDataActivity restrictDataActivity, String str, EditText editText2) {
        this.activity = restrictDataActivity;
        this.limitTime = str;
        this.editText = editText2;
    }

    @Override
    public final void onTimeSet(TimePicker timePicker, int i, int i2) {
        try {
            String str;
            String timeSet;
            NetworkUtils networkUtils;
            LinearLayout viewGroup;
            String str2;
            int i3;
            int i4;
            String str3 = "PM";
            // Converts the 24-hour picker value to 12-hour form. For example, 0 becomes 12 AM, 12
            // stays 12 PM, and 15 becomes 3 PM.
            int hour = i;
            if (hour > 12) {
                hour -= 12;
            } else if (hour == 0) {
                hour += 12;
                str3 = "AM";
            } else if (hour == 12) {
                str3 = "PM";
            } else {
                str3 = "AM";
            }
            StringBuilder sb = new StringBuilder();
            // Minutes are padded to two digits, so 9:05 is written as "9:05", not "9:5".
            StringBuilder append = sb.append(hour).append(":").append(i2 < 10 ? "0" + i2 : String.valueOf(i2)).append(" ");
            timeSet = str3;
            str = append.append(timeSet).toString();
            // An empty start means no start time has been chosen yet, so nothing is stored.
            if (this.limitTime.length() == 0) {
                networkUtils = NetworkUtils.INSTANCE;
                viewGroup = RestrictDataActivity.getRootLayout(this.activity);
                str2 = this.activity.getString(R.string.validation_first_time);
                networkUtils.showSnackbar(viewGroup, str2);
                return;
            }
            // Both strings are parsed with the same "hh:mm a" pattern and compared as times of day
            // on the same default date. This means an end time past midnight counts as earlier
            // than the start. For example, a 10:00 PM start with a 1:00 AM end is rejected.
            SimpleDateFormat simpleDateFormat = new SimpleDateFormat("hh:mm a", Locale.ENGLISH);
            Date date = simpleDateFormat.parse(this.limitTime);
            if (simpleDateFormat.parse(str).before(date)) {
                this.editText.setText("");
                RestrictDataActivity.setEndTime(this.activity, "");
                networkUtils = NetworkUtils.INSTANCE;
                viewGroup = RestrictDataActivity.getRootLayout(this.activity);
                str2 = this.activity.getString(R.string.validation_previous_time);
                networkUtils.showSnackbar(viewGroup, str2);
            } else if (Intrinsics.areEqual(this.limitTime, str)) {
                this.editText.setText("");
                RestrictDataActivity.setEndTime(this.activity, "");
                networkUtils = NetworkUtils.INSTANCE;
                viewGroup = RestrictDataActivity.getRootLayout(this.activity);
                str2 = this.activity.getString(R.string.time_same_lbl);
                networkUtils.showSnackbar(viewGroup, str2);
            } else {
                Calendar endTime = RestrictDataActivity.getEndCalendar(this.activity);
                // These Calendar constants are 11 = HOUR_OF_DAY, 12 = MINUTE and 13 = SECOND. The
                // raw 24-hour value i is used here, not the 12-hour display value.
                i3 = 11;
                endTime.set(i3, i);
                endTime = RestrictDataActivity.getEndCalendar(this.activity);
                i4 = 12;
                endTime.set(i4, i2);
                endTime = RestrictDataActivity.getEndCalendar(this.activity);
                i4 = 13;
                endTime.set(i4, 0);
                this.editText.setText(str);
                this.editText.setSelection(this.editText.length());
                RestrictDataActivity restrictDataActivity = this.activity;
                endTime = RestrictDataActivity.getEndCalendar(this.activity);
                NetworkUtils networkUtils2 = NetworkUtils.INSTANCE;
                RestrictDataActivity.setEndTime(restrictDataActivity, networkUtils2.toTimestamp(endTime));
                Log.e("TAG", "END TIME :: " + RestrictDataActivity.getEndTime(this.activity));
            }
        } catch (ParseException e) {
            // A malformed time string surfaces as the original ParseException, unwrapped.
            throw sneakyThrow(e);
        }
    }

    // Rethrows a checked exception unchanged from a method that cannot declare it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}

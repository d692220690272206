/*
 * Validates and stores the end time picked in a time dialog against a start time given as text.
 * The picked 24-hour value is turned into an "h:mm AM/PM" string, parsed together with the start
 * text in the same English format, and compared. An end time that comes before or equals the start
 * is rejected: the field and the stored end time are cleared and a snackbar explains why.
 * Otherwise the activity's end Calendar gets the hour and minute, and its timestamp becomes the
 * stored end time.
 */
package com.renrifen.internetguard.activities;

import android.app.TimePickerDialog;
import android.util.Log;
import android.widget.EditText;
import android.widget.TimePicker;

import app.network.NetworkUtils;
import com.renrifen.internetguard.R;
import kotlin.jvm.internal.Intrinsics;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

final class RestrictDataEndTimeSetListener implements TimePickerDialog.OnTimeSetListener {
    final RestrictDataActivity activity;

    /**
     * The reference time the end must come after, in the same h:mm AM/PM form as the built string;
     * an empty value means no start was chosen yet.
     */
    final String limitTime;

    final EditText editText;

    RestrictDataEndTimeSetListener(RestrictDataActivity restrictDataActivity, String str, EditText editText2) {
        this.activity = restrictDataActivity;
        this.limitTime = str;
        this.editText = editText2;
    }

    @Override
    public final void onTimeSet(TimePicker timePicker, int hourOfDay, int minute) {
        try {
            // Converts 24-hour to 12-hour form: 0 becomes 12 AM, 1 to 11 stay AM, 12 stays PM, and
            // 13 to 23 lose 12 and become PM (for example 15 becomes 3 PM).
            String timeSet = "PM";
            int hour = hourOfDay;
            if (hour > 12) {
                hour -= 12;
            } else if (hour == 0) {
                hour += 12;
                timeSet = "AM";
            } else if (hour == 12) {
                timeSet = "PM";
            } else {
                timeSet = "AM";
            }
            // Minutes below 10 get a leading zero, so 9:05 renders as "9:05 AM"; the hour is not
            // padded.
            String time = hour + ":" + (minute < 10 ? "0" + minute : String.valueOf(minute)) + " " + timeSet;
            // With no start time, the user is only told to pick one first, and nothing else is
            // changed.
            if (this.limitTime.length() == 0) {
                NetworkUtils.INSTANCE.showSnackbar(RestrictDataActivity.getRootLayout(this.activity),
                        this.activity.getString(R.string.validation_first_time));
                return;
            }
            SimpleDateFormat simpleDateFormat = new SimpleDateFormat("hh:mm a", Locale.ENGLISH);
            Date date = simpleDateFormat.parse(this.limitTime);
            // The before-test runs first, so equal times fall through to the string comparison
            // below. Both branches clear the field and the stored end time, so no rejected value
            // remains.
            if (simpleDateFormat.parse(time).before(date)) {
                this.editText.setText("");
                RestrictDataActivity.setEndTime(this.activity, "");
                NetworkUtils.INSTANCE.showSnackbar(RestrictDataActivity.getRootLayout(this.activity),
                        this.activity.getString(R.string.validation_previous_time));
            } else if (Intrinsics.areEqual(this.limitTime, time)) {
                this.editText.setText("");
                RestrictDataActivity.setEndTime(this.activity, "");
                NetworkUtils.INSTANCE.showSnackbar(RestrictDataActivity.getRootLayout(this.activity),
                        this.activity.getString(R.string.time_same_lbl));
            } else {
                Calendar endTime = RestrictDataActivity.getEndCalendar(this.activity);
                // The raw 24-hour value is used here, not the 12-hour display value.
                endTime.set(Calendar.HOUR_OF_DAY, hourOfDay);
                endTime.set(Calendar.MINUTE, minute);
                // Only the hour, minute and second of the end Calendar change; its date fields
                // keep whatever the activity set.
                endTime.set(Calendar.SECOND, 0);
                this.editText.setText(time);
                this.editText.setSelection(this.editText.length());
                RestrictDataActivity.setEndTime(this.activity, NetworkUtils.INSTANCE.toTimestamp(endTime));
                Log.e("TAG", "END TIME :: " + RestrictDataActivity.getEndTime(this.activity));
            }
        } catch (ParseException e) {
            // A parse failure leaves as an unchecked throw; sneakyThrow never returns, and the
            // throw keyword only satisfies the compiler.
            throw sneakyThrow(e);
        }
    }

    // Rethrows a checked exception unchanged from a method that cannot declare it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast is unchecked, so the original exception object propagates unwrapped.
        throw (T) thrown;
    }
}

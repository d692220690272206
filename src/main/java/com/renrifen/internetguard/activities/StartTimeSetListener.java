package com.renrifen.internetguard.activities;

import android.app.TimePickerDialog;
import android.util.Log;
import android.widget.EditText;
import android.widget.TimePicker;

import app.network.NetworkUtils;

/**
 * Stores the chosen start time and shows it in 12-hour form. It also clears any end time, because
 * the end was validated against the old start.
 */
final class StartTimeSetListener implements TimePickerDialog.OnTimeSetListener {
    final RestrictDataActivity activity;

    final EditText editText;

    StartTimeSetListener(RestrictDataActivity restrictDataActivity, EditText editText2) {
        this.activity = restrictDataActivity;
        this.editText = editText2;
    }

    @Override
    public final void onTimeSet(TimePicker timePicker, int i, int i2) {
        String timeSet;
        String str3 = "PM";
        // This uses the same 12-hour conversion as the end picker. For example, 0 becomes 12 AM
        // and 13 becomes 1 PM.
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
        StringBuilder append = sb.append(hour).append(":").append(i2 < 10 ? "0" + i2 : String.valueOf(i2)).append(" ");
        timeSet = str3;
        String str3s = append.append(timeSet).toString();
        int i3 = 11;

        // 11, 12 and 13 are HOUR_OF_DAY, MINUTE and SECOND. Seconds are zeroed so the timestamps
        // compare on whole minutes.
        RestrictDataActivity.getStartCalendar(this.activity).set(i3, i);
        RestrictDataActivity.getStartCalendar(this.activity).set(12, i2);
        RestrictDataActivity.getStartCalendar(this.activity).set(13, 0);

        this.editText.setText(str3s);
        this.editText.setSelection(this.editText.length());

        RestrictDataActivity restrictDataActivity = this.activity;
        RestrictDataActivity.setStartTime(restrictDataActivity, NetworkUtils.INSTANCE.toTimestamp(RestrictDataActivity.getStartCalendar(restrictDataActivity)));
        // The end field and end value are reset, so the user must pick the end time again after
        // the start changes.
        RestrictDataActivity.getEndTimeEditText(this.activity).setText("");
        RestrictDataActivity.setEndTime(this.activity, "");
        Log.e("TAG", "START TIME :: " + RestrictDataActivity.getStartTime(this.activity));
    }
}

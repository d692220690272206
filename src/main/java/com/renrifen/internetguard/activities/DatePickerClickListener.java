/*
 * Handles a tap on the end-date field in RestrictedGroupDetailActivity's dialog. It opens nothing
 * unless a start date is filled in. When editing, it first seeds the activity's shared picker
 * calendar from the stored start date. It then opens a DatePickerDialog that starts on that
 * calendar's date and disables days before the activity's current time. The chosen date goes to
 * GroupEndDateSetListener along with the hour and minute read from that same calendar, so both
 * classes depend on its state.
 */
package com.renrifen.internetguard.activities;

import android.app.DatePickerDialog;
import android.view.View;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.renrifen.internetguard.R;
import app.res.ViewIds;
import app.network.NetworkUtils;

import java.util.Calendar;

final class DatePickerClickListener implements View.OnClickListener {
    final RestrictedGroupDetailActivity activity;

    DatePickerClickListener(RestrictedGroupDetailActivity restrictedGroupDetailActivity) {
        activity = restrictedGroupDetailActivity;
    }

    @Override
    public final void onClick(View view) {
        try {
            // An empty start-date field ends the tap with a snackbar on the activity's root
            // layout, so an end date can never be picked before a start date.
            if (((EditText) RestrictedGroupDetailActivity.getDialogView(activity).findViewById(ViewIds.edtStartDateGrp)).getText().toString().length() == 0) {
                LinearLayout linearBtnLayout = RestrictedGroupDetailActivity.getRootLayout(activity);
                NetworkUtils.INSTANCE.showSnackbar(linearBtnLayout, activity.getString(R.string.validation_select_start_date));
                return;
            }
            // When editing, start the picker from the stored start date
            if (RestrictedGroupDetailActivity.isFromEdit(activity)
                    && !"".equals(RestrictedGroupDetailActivity.getStrEdtStartDate(activity))) {
                Calendar calendar = NetworkUtils.INSTANCE.parseTimestamp(RestrictedGroupDetailActivity.getStrEdtStartDate(activity));
                // Only the date is copied and seconds are zeroed, so the hour and minute already
                // in getDatePickerCalendar are kept.
                int day = calendar.get(Calendar.DAY_OF_MONTH);
                int month = calendar.get(Calendar.MONTH);
                int year = calendar.get(Calendar.YEAR);
                RestrictedGroupDetailActivity.getDatePickerCalendar(activity).set(Calendar.YEAR, year);
                RestrictedGroupDetailActivity.getDatePickerCalendar(activity).set(Calendar.MONTH, month);
                RestrictedGroupDetailActivity.getDatePickerCalendar(activity).set(Calendar.DAY_OF_MONTH, day);
                RestrictedGroupDetailActivity.getDatePickerCalendar(activity).set(Calendar.SECOND, 0);
            }
            // These are read only after the edit branch has run, so they come from the calendar
            // that also seeds the dialog. Both values go to GroupEndDateSetListener together with
            // this listener.
            final int hours = RestrictedGroupDetailActivity.getDatePickerCalendar(activity).get(Calendar.HOUR_OF_DAY);
            final int minute = RestrictedGroupDetailActivity.getDatePickerCalendar(activity).get(Calendar.MINUTE);
            GroupEndDateSetListener endTimedSetListener = new GroupEndDateSetListener(this, hours, minute);
            DatePickerDialog datedialog = new DatePickerDialog(activity, endTimedSetListener,
                    RestrictedGroupDetailActivity.getDatePickerCalendar(activity).get(Calendar.YEAR),
                    RestrictedGroupDetailActivity.getDatePickerCalendar(activity).get(Calendar.MONTH),
                    RestrictedGroupDetailActivity.getDatePickerCalendar(activity).get(Calendar.DAY_OF_MONTH));
            DatePicker datePickerMenu = datedialog.getDatePicker();
            // Days before getNow's time are disabled, even when the stored start date lies
            // earlier.
            datePickerMenu.setMinDate(RestrictedGroupDetailActivity.getNow(activity).getTimeInMillis());
            datedialog.show();
        } catch (Exception e) {
            // Any exception on the way, including one from parseTimestamp or a view cast, is only
            // printed and no dialog appears.
            e.printStackTrace();
        }
    }
}

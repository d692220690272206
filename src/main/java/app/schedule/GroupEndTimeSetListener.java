/*
 * Handles the end time picked in a time picker by turning the 24-hour value into an "h:mm AM/PM"
 * string and checking it against the start-time field. An empty start field is refused with a
 * snackbar; an end before the start or equal to it is refused and also clears the end field and
 * stored time. Otherwise the end calendar's hour and minute are set, and the end field and the
 * fragment's stored time take the new values.
 */
package app.schedule;

import android.app.TimePickerDialog;
import android.text.TextUtils;
import android.widget.TimePicker;

import app.network.NetworkUtils;

import com.renrifen.internetguard.R;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

final class GroupEndTimeSetListener implements TimePickerDialog.OnTimeSetListener {

    final TimeClickListener listener;

    GroupEndTimeSetListener(TimeClickListener listener) {
        this.listener = listener;
    }

    @Override
    public final void onTimeSet(TimePicker view, int hourOfDay, int mmin) {
        try {
           int min = mmin;
           String result = "AM";
            int hour = hourOfDay;
            // 24-hour to 12-hour: 0 becomes 12 AM, 12 stays 12 PM, 13 to 23 drop 12 and become PM;
            // for example 18:05 gives 6:05 PM.
            if (hourOfDay > 12) {
                hour -= 12;
                result = "PM";
            } else if (hourOfDay == 0) {
                hour += 12;
                result = "AM";
            } else if (hour == 12)
                result = "PM";

            // Minutes are padded to two digits, so 7 becomes "07"; the hour is not padded, giving
            // e.g. "6:05 PM", which the "hh:mm a" parser still reads.
            String minute = min < 10 ? "0" + min : String.valueOf(min);

            String sTime = new StringBuilder().append(hour).append(':')
                    .append(minute).append(" ").append(result).toString();
            SimpleDateFormat simpleDateFormat = new SimpleDateFormat("hh:mm a", Locale.US);
            if (TextUtils.isEmpty(GroupDialogFragment.getStartTimeEdit(listener.owner).getText().toString())) {
                NetworkUtils.INSTANCE.showSnackbar(listener.layout, listener.owner.getString(R.string.validation_first_time));
            } else {

                Date previousTime = simpleDateFormat.parse(GroupDialogFragment.getStartTimeEdit(listener.owner).getText().toString());
                Date curTime = simpleDateFormat.parse(sTime);

                // Both texts parse to times on the same default day, so before() compares only the
                // clock times.
                if (curTime.before(previousTime)) {
                    GroupDialogFragment.getEndTimeEdit(listener.owner).setText("");
                    GroupDialogFragment.setTime(listener.owner, "");
                    NetworkUtils.INSTANCE.showSnackbar(listener.layout, listener.owner.getString(R.string.validation_previous_time));
                } else {
                    // Equal times are caught by comparing the start field's text with the
                    // formatted end string.
                    if (!GroupDialogFragment.getStartTimeEdit(listener.owner).getText().toString().equals(sTime)) {
                        Calendar endGrpCalender = GroupDialogFragment.getEndCalendar(listener.owner);
                        endGrpCalender.set(Calendar.HOUR_OF_DAY, hourOfDay);
                        endGrpCalender.set(Calendar.MINUTE, min);
                        endGrpCalender.set(Calendar.SECOND, 0);
                        GroupDialogFragment.getEndTimeEdit(listener.owner).setText(sTime);
                        GroupDialogFragment.setTime(listener.owner, NetworkUtils.INSTANCE.toTimestamp(endGrpCalender));
                    } else {
                        GroupDialogFragment.getEndTimeEdit(listener.owner).setText("");
                        GroupDialogFragment.setTime(listener.owner, "");
                        NetworkUtils.INSTANCE.showSnackbar(listener.layout, listener.owner.getString(R.string.time_same_lbl));
                    }
                }
            }
        }
        catch (Throwable th) {
            // Anything thrown, including a ParseException from parse(), propagates to the picker's
            // caller instead of being handled here.
            throw rethrow(th);
        }
    }

    // Rethrows any throwable, including checked ones like ParseException, without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}

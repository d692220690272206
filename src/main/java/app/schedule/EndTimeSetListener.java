/*
 * Checks an end time chosen in a time picker against the start-time text, then accepts or rejects
 * it. onTimeSet turns the picker's 24-hour values into 12-hour text with AM/PM and requires the
 * start field to be filled. If both are present, both texts are parsed with one pattern. An equal
 * or earlier end clears the end field and end timestamp and shows a message. A later end is
 * written to the end calendar, the field and the timestamp.
 */
package app.schedule;

import android.app.TimePickerDialog;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TimePicker;

import app.network.NetworkUtils;
import com.renrifen.internetguard.R;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

import kotlin.jvm.internal.Intrinsics;

final class EndTimeSetListener implements TimePickerDialog.OnTimeSetListener {

    final GroupDialogFragment owner;
    final EditText timeInput;

    EndTimeSetListener(GroupDialogFragment owner, EditText timeInput) {
        this.owner = owner;
        this.timeInput = timeInput;
    }

    public final void onTimeSet(TimePicker view, int h, int mins) {
        try {
            String meridiem = "AM";
            int timeH = 0;
            // Maps hour 0 to 12 AM, keeps 12 as 12 PM, turns 13 to 23 into 1 to 11 PM, and leaves
            // 1 to 11 as AM; for example 18:05 becomes "6:05 PM".
            if (h > 12) {
                timeH = h - 12;
                meridiem = "PM";
            } else if (h == 0) {
                timeH = h + 12;
            } else if (h == 12) {
                timeH = h;
                meridiem = "PM";
            } else
                timeH = h;

            // Only minutes are zero-padded, as in "9:05 AM"; when parsing, "hh" still accepts a
            // one-digit hour.
            String mins1 = mins < 10 ? "0" + mins : String.valueOf(mins);

            StringBuilder sb = new StringBuilder();
            String dateSet = sb.append(timeH).append(":").append(mins1).append(" ").append(meridiem).toString();

            // Parses both times with the same pattern and English AM/PM, so the start field's text
            // must be in the form built above or the parse throws.
            SimpleDateFormat _24HourSdf = new SimpleDateFormat("hh:mm a", Locale.US);

            // Verify that a start time exists and that the end time is not before it
            if(GroupDialogFragment.getStartTimeEdit(owner).getText().toString().length() == 0) {
                NetworkUtils.INSTANCE.showSnackbar(GroupDialogFragment.getLinearGroupAdd(owner), owner.getString(R.string.validation_first_time));
            } else {
                Date _24HourDt1 =  _24HourSdf.parse(GroupDialogFragment.getStartTimeEdit(owner).getText().toString());
                Date _24HourDt2 =  _24HourSdf.parse(dateSet);
                // Equal times are caught by comparing the texts, before the ordering test runs.
                if(Intrinsics.areEqual(GroupDialogFragment.getStartTimeEdit(owner).getText().toString(), dateSet)){
                    timeInput.setText("");
                    GroupDialogFragment.setEndTimestamp(owner, "");
                    NetworkUtils networkUtils = NetworkUtils.INSTANCE;
                    LinearLayout layout = GroupDialogFragment.getLinearGroupAdd(owner);
                    String message = owner.getString(R.string.time_same_lbl);
                    Intrinsics.checkExpressionValueIsNotNull(message, "getString(R.string.time_same_lbl)");
                    networkUtils.showSnackbar(layout, message);
                }else if(_24HourDt2.before(_24HourDt1)){
                    timeInput.setText("");
                    GroupDialogFragment.setEndTimestamp(owner, "");
                    NetworkUtils networkUtils = NetworkUtils.INSTANCE;
                    LinearLayout layout = GroupDialogFragment.getLinearGroupAdd(owner);
                    String message = owner.getString(R.string.validation_previous_time);
                    Intrinsics.checkExpressionValueIsNotNull(message, "getString(R.string.validation_previous_time)");
                    networkUtils.showSnackbar(layout, message);
                }else{
                    // The end calendar's date is kept; only hour and minute change, and seconds
                    // are set to 0.
                    GroupDialogFragment.getEndCalendar(owner).set(Calendar.HOUR_OF_DAY, h);
                    GroupDialogFragment.getEndCalendar(owner).set(Calendar.MINUTE, mins);
                    GroupDialogFragment.getEndCalendar(owner).set(Calendar.SECOND, 0);
                    timeInput.setText(dateSet);
                    GroupDialogFragment.setEndTimestamp(owner, NetworkUtils.INSTANCE.toTimestamp(GroupDialogFragment.getEndCalendar(owner)));
                }
            }
        } catch (ParseException e) {
            // Either parse can fail; the ParseException leaves as an undeclared throw because
            // onTimeSet cannot declare checked exceptions.
            throw sneakyThrow(e);
        }

    }

    // Rethrows a checked exception without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}

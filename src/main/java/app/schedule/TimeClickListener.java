/*
 * Opens a 12-hour time picker on the fragment's activity, starting at the end calendar's hour and
 * minute. GroupEndTimeSetListener validates and stores the chosen time and uses this listener's
 * layout for its snackbars.
 */
package app.schedule;

import android.app.TimePickerDialog;
import android.view.View;
import android.widget.LinearLayout;

import java.util.Calendar;

final class TimeClickListener implements View.OnClickListener {

    final GroupDialogFragment owner;
    final LinearLayout layout;

    TimeClickListener(GroupDialogFragment owner, LinearLayout layout) {
        this.owner = owner;
        this.layout = layout;
    }

    @Override
    public final void onClick(View v) {
        int hour = GroupDialogFragment.getEndCalendar(owner).get(Calendar.HOUR_OF_DAY);
        int minute = GroupDialogFragment.getEndCalendar(owner).get(Calendar.MINUTE);
        TimePickerDialog tpd = new TimePickerDialog(owner.getActivity(), new GroupEndTimeSetListener(this),
                hour, minute, false);
        tpd.show();
    }
}

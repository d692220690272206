/*
 * Opens a date picker for the group's start date at the start calendar's current date, forbidding
 * days before now. The picked date goes to StartDateSetListener along with the calendar's existing
 * hour and minute.
 */
package app.schedule;

import android.app.DatePickerDialog;
import android.view.View;
import android.widget.DatePicker;

import java.util.Calendar;

final class StartDateClickListener implements View.OnClickListener {

    final GroupDialogFragment owner;

    StartDateClickListener(GroupDialogFragment owner) {
        this.owner = owner;
    }

    @Override
    public final void onClick(View v) {
        try {
            Calendar startGrpCalender = GroupDialogFragment.getStartCalendar(owner);
            int hour = startGrpCalender.get(Calendar.HOUR_OF_DAY);
            int minute = startGrpCalender.get(Calendar.MINUTE);
            // A fragment with no context cannot build the dialog, so the click does nothing; an
            // exception while building it is only printed.
            if (owner.getContext() != null) {
                DatePickerDialog datedialog = new DatePickerDialog(owner.getContext(), new StartDateSetListener(this, hour, minute), startGrpCalender.get(Calendar.YEAR), startGrpCalender.get(Calendar.MONTH), startGrpCalender.get(Calendar.DAY_OF_MONTH));
                DatePicker datePicker = datedialog.getDatePicker();
                datePicker.setMinDate(System.currentTimeMillis());
                datedialog.show();
            }
        } catch (Exception e) {

            e.printStackTrace();
        }
    }
}

/*
 * Opens a date picker for the group's end date, but only once a start date has been entered;
 * otherwise it shows a snackbar in the given layout asking for the start date. The picker opens on
 * the end calendar's date, forbids days before the start calendar, and passes the pick to
 * GroupEndDateSetListener.
 */
package app.schedule;

import android.app.DatePickerDialog;
import android.text.TextUtils;
import android.view.View;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.LinearLayout;

import app.res.ViewIds;
import app.network.NetworkUtils;

import com.renrifen.internetguard.R;

import java.util.Calendar;

final class EndDateClickListener implements View.OnClickListener {

    final GroupDialogFragment owner;
    final LinearLayout layout;

    EndDateClickListener(GroupDialogFragment owner, LinearLayout layout) {
        this.owner = owner;
        this.layout = layout;
    }

    @Override
    public final void onClick(View v) {
        // The start-date field's text, not the start calendar, decides whether a start date
        // exists; an empty field means none has been picked yet.
        if (!TextUtils.isEmpty(((EditText) GroupDialogFragment.getDialog(owner).findViewById(ViewIds.edtStartDateGrp)).getText().toString())) {
            try {
                Calendar endGrpCalender = GroupDialogFragment.getEndCalendar(owner);
                // Hour and minute are captured now so the date listener can keep the end
                // calendar's time of day when it writes the new date.
                int hour = endGrpCalender.get(Calendar.HOUR_OF_DAY);
                int minute = endGrpCalender.get(Calendar.MINUTE);
                if (owner.getContext() != null) {
                    DatePickerDialog datedialog = new DatePickerDialog(owner.getContext(), new GroupEndDateSetListener(this, hour, minute), endGrpCalender.get(Calendar.YEAR), endGrpCalender.get(Calendar.MONTH), endGrpCalender.get(Calendar.DAY_OF_MONTH));
                    DatePicker datePicker = datedialog.getDatePicker();
                    datePicker.setMinDate(GroupDialogFragment.getStartCalendar(owner).getTimeInMillis());
                    datedialog.show();
                }
            } catch (Exception e) {

                e.printStackTrace();
            }
        } else {
            NetworkUtils.INSTANCE.showSnackbar(layout, owner.getString(R.string.validation_select_start_date));
        }
    }
}

/*
 * Ties the Thursday toggle to its checkbox and updates a count of checked days kept in the passed
 * Ref.IntRef. A check increments the count and an uncheck decrements it. Reaching exactly 7 ticks
 * the dialog's "all" box and shows deselect_all on its label. Reaching exactly 0 unticks it and
 * shows select_all.
 */
package app.schedule;

import android.support.v7.widget.AppCompatCheckBox;
import android.support.v7.widget.AppCompatTextView;
import android.widget.CompoundButton;
import android.widget.TextView;
import android.widget.ToggleButton;

import app.res.ViewIds;
import com.renrifen.internetguard.R;
import kotlin.jvm.internal.Ref;

final class ThursdayCheckListener implements CompoundButton.OnCheckedChangeListener {
    /**
     * Tally held by reference, so every listener sharing this IntRef reads and writes the same
     * number of checked days.
     */
    final Ref.IntRef counter;
    final GroupDialogFragment owner;

    ThursdayCheckListener(GroupDialogFragment owner, Ref.IntRef counter) {
        this.owner = owner;
        this.counter = counter;
    }

    @Override public final void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        TextView textView;
        String text;
        if (buttonView.isChecked()) {
            ((ToggleButton) GroupDialogFragment.getDialog(this.owner).findViewById(ViewIds.chBoxThus)).setChecked(true);
            Ref.IntRef checkedDayCounter = this.counter;
            // Example: six other days on and Thursday checked gives 7, so the all box is ticked.
            checkedDayCounter.element++;
            // all seven days checked: tick the "all" box as well
            if (this.counter.element == 7) {
                ((AppCompatCheckBox) GroupDialogFragment.getDialog(this.owner).findViewById(ViewIds.chBoxAll)).setChecked(true);
                textView = (AppCompatTextView) GroupDialogFragment.getDialog(this.owner).findViewById(ViewIds.txtAll);
                text = this.owner.getString(R.string.deselect_all);
            } else {
                // Counts of 1 to 6 after a check leave the all box and label alone.
                return;
            }
        } else {
            ((ToggleButton) GroupDialogFragment.getDialog(this.owner).findViewById(ViewIds.chBoxThus)).setChecked(false);
            Ref.IntRef checkedDayCounter2 = this.counter;
            checkedDayCounter2.element--;
            // Only an exact 0 clears the all box, so a tally pushed below 0 leaves it as it is.
            if (this.counter.element == 0) {
                ((AppCompatCheckBox) GroupDialogFragment.getDialog(this.owner).findViewById(ViewIds.chBoxAll)).setChecked(false);
                textView = (AppCompatTextView) GroupDialogFragment.getDialog(this.owner).findViewById(ViewIds.txtAll);
                text = this.owner.getString(R.string.select_all);
            } else {
                return;
            }
        }
        textView.setText(text);
    }
}

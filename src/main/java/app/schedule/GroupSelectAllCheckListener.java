/*
 * Toggles every day in the group dialog when the select-all checkbox changes. Checking selects all
 * days, ticks the box and sets the label to the deselect text; unchecking clears all days, unticks
 * the box and sets the label to the select text, but only while the label reads "Deselect All".
 */
package app.schedule;

import android.support.v7.widget.AppCompatCheckBox;
import android.support.v7.widget.AppCompatTextView;
import android.widget.CompoundButton;

import app.res.ViewIds;

import com.renrifen.internetguard.R;

final class GroupSelectAllCheckListener implements CompoundButton.OnCheckedChangeListener {

    final GroupDialogFragment owner;

    GroupSelectAllCheckListener(GroupDialogFragment owner) {
        this.owner = owner;
    }

    @Override
    public final void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        if (buttonView.isChecked()) {
            GroupDialogFragment.selectAll(owner, GroupDialogFragment.getDialog(owner));
            ((AppCompatCheckBox) GroupDialogFragment.getDialog(owner).findViewById(ViewIds.chBoxAllGrp)).setChecked(true);
            ((AppCompatTextView) GroupDialogFragment.getDialog(owner).findViewById(ViewIds.txtAllGrp)).setText(owner.getString(R.string.deselect_all));
        } else {
            // The label is compared with a literal English text, so this branch runs only while
            // the deselect_all resource reads exactly "Deselect All".
            if (((AppCompatTextView) GroupDialogFragment.getDialog(owner).findViewById(ViewIds.txtAllGrp)).getText().toString().equals("Deselect All")) {
                GroupDialogFragment.deselectAll(owner, GroupDialogFragment.getDialog(owner));
                ((AppCompatCheckBox) GroupDialogFragment.getDialog(owner).findViewById(ViewIds.chBoxAllGrp)).setChecked(false);
                ((AppCompatTextView) GroupDialogFragment.getDialog(owner).findViewById(ViewIds.txtAllGrp)).setText(owner.getString(R.string.select_all));
            }
        }
    }
}

/*
 * Handles a click on the select-all control by reading its label. "Select All" selects every day,
 * ticks the checkbox and sets the label from the deselect resource. "Deselect All" clears the
 * days, unticks the box and sets the label back from the select resource.
 */
package app.schedule;

import android.support.v7.widget.AppCompatCheckBox;
import android.support.v7.widget.AppCompatTextView;
import android.view.View;

import app.res.ViewIds;

import com.renrifen.internetguard.R;

final class GroupSelectAllClickListener implements View.OnClickListener {

    final GroupDialogFragment owner;

    GroupSelectAllClickListener(GroupDialogFragment owner) {
        this.owner = owner;
    }

    @Override
    public final void onClick(View v) {
        if (((AppCompatTextView) GroupDialogFragment.getDialog(owner).findViewById(ViewIds.txtAllGrp)).getText().toString().equals("Select All")) {
            GroupDialogFragment.selectAll(owner, GroupDialogFragment.getDialog(owner));
            ((AppCompatCheckBox) GroupDialogFragment.getDialog(owner).findViewById(ViewIds.chBoxAllGrp)).setChecked(true);
            ((AppCompatTextView) GroupDialogFragment.getDialog(owner).findViewById(ViewIds.txtAllGrp)).setText(owner.getString(R.string.deselect_all));
        } else {
            // Any other label text, such as a resource that does not read exactly "Select All" or
            // "Deselect All", leaves the selection and the checkbox unchanged.
            if (((AppCompatTextView) GroupDialogFragment.getDialog(owner).findViewById(ViewIds.txtAllGrp)).getText().toString().equals("Deselect All")) {
                GroupDialogFragment.deselectAll(owner, GroupDialogFragment.getDialog(owner));
                ((AppCompatCheckBox) GroupDialogFragment.getDialog(owner).findViewById(ViewIds.chBoxAllGrp)).setChecked(false);
                ((AppCompatTextView) GroupDialogFragment.getDialog(owner).findViewById(ViewIds.txtAllGrp)).setText(owner.getString(R.string.select_all));
            }
        }
    }
}

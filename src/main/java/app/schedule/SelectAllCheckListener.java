/*
 * Handles the "all" checkbox. Checking it asks the owner to select every day and sets the label to
 * deselect_all. Unchecking clears the days only when the label currently reads "Deselect All", so
 * the label text serves as the record of whether a full selection is in place.
 */
package app.schedule;

import android.support.v7.widget.AppCompatCheckBox;
import android.support.v7.widget.AppCompatTextView;
import android.widget.CompoundButton;
import android.widget.TextView;

import app.res.ViewIds;
import com.renrifen.internetguard.R;

final class SelectAllCheckListener implements CompoundButton.OnCheckedChangeListener {
    final GroupDialogFragment owner;

    SelectAllCheckListener(GroupDialogFragment owner) {
        this.owner = owner;
    }

    @Override public final void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        TextView textView;
        String text;
        // A check always selects every day, then sets the all box and the label to match.
        if (buttonView.isChecked()) {
            GroupDialogFragment.selectAllDays(this.owner, GroupDialogFragment.getDialog(this.owner));
            ((AppCompatCheckBox) GroupDialogFragment.getDialog(this.owner).findViewById(ViewIds.chBoxAll)).setChecked(true);
            textView = (AppCompatTextView) GroupDialogFragment.getDialog(this.owner).findViewById(ViewIds.txtAll);
            text = this.owner.getString(R.string.deselect_all);
        } else {
            // The literal compared below must equal the text that the deselect_all resource puts
            // on the label, or this branch never runs.
            AppCompatTextView txtAll = (AppCompatTextView) GroupDialogFragment.getDialog(this.owner).findViewById(ViewIds.txtAll);
            // only clear the days when everything was selected before
            if ("Deselect All".equals(txtAll.getText().toString())) {
                GroupDialogFragment.deselectAllDays(this.owner, GroupDialogFragment.getDialog(this.owner));
                ((AppCompatCheckBox) GroupDialogFragment.getDialog(this.owner).findViewById(ViewIds.chBoxAll)).setChecked(false);
                textView = (AppCompatTextView) GroupDialogFragment.getDialog(this.owner).findViewById(ViewIds.txtAll);
                text = this.owner.getString(R.string.select_all);
            } else {
                // Any other label text, such as "Select All", makes unchecking a no-op, so days
                // ticked one by one are kept.
                return;
            }
        }
        textView.setText(text);
    }
}

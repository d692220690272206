/*
 * Toggles the whole week when the "all" label is clicked, using the label's current text as the
 * state. "Select All" selects every day, ticks the all box and switches the text to deselect_all.
 * "Deselect All" does the reverse, and any other text leaves everything untouched.
 */
package app.schedule;

import android.support.v7.widget.AppCompatCheckBox;
import android.support.v7.widget.AppCompatTextView;
import android.view.View;
import android.widget.TextView;

import app.res.ViewIds;
import com.renrifen.internetguard.R;

final class SelectAllClickListener implements View.OnClickListener {
    final GroupDialogFragment owner;

    SelectAllClickListener(GroupDialogFragment owner) {
        this.owner = owner;
    }

    @Override public final void onClick(View view) {
        TextView textView;
        String text;
        AppCompatTextView txtAll = (AppCompatTextView) GroupDialogFragment.getDialog(this.owner).findViewById(ViewIds.txtAll);
        // the label's current text decides whether to select or deselect every day
        if ("Select All".equals(txtAll.getText().toString())) {
            GroupDialogFragment.selectAllDays(this.owner, GroupDialogFragment.getDialog(this.owner));
            ((AppCompatCheckBox) GroupDialogFragment.getDialog(this.owner).findViewById(ViewIds.chBoxAll)).setChecked(true);
            textView = (AppCompatTextView) GroupDialogFragment.getDialog(this.owner).findViewById(ViewIds.txtAll);
            text = this.owner.getString(R.string.deselect_all);
        } else {
            // The label is looked up again by the same view id instead of reusing txtAll.
            AppCompatTextView txtAll2 = (AppCompatTextView) GroupDialogFragment.getDialog(this.owner).findViewById(ViewIds.txtAll);
            // Both literals must match the select_all and deselect_all resource texts exactly, or
            // a click falls through to the return below.
            if ("Deselect All".equals(txtAll2.getText().toString())) {
                GroupDialogFragment.deselectAllDays(this.owner, GroupDialogFragment.getDialog(this.owner));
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

/*
 * Updates a checked-day count when Monday's checkbox changes, and syncs the select-all checkbox
 * and its label when the count reaches 7 or 0. Every day listener built with the same IntRef steps
 * that one count, so the total reflects clicks across all of them. The activity is reached only
 * through its static accessors and its cached view lookup.
 */
package com.renrifen.internetguard.activities;

import android.support.v7.widget.AppCompatCheckBox;
import android.support.v7.widget.AppCompatTextView;
import android.widget.CompoundButton;

import app.res.ViewIds;
import com.renrifen.internetguard.R;

/**
 * Keeps the shared checked-day count in step with Monday's checkbox. The count toggles select-all
 * at 7 checked days and at 0.
 */
final class MondayToggleListener implements CompoundButton.OnCheckedChangeListener {
    final RestrictDataActivity activity;

    // Number of currently checked days, shared by all day listeners
    final kotlin.jvm.internal.Ref.IntRef counter;

    MondayToggleListener(RestrictDataActivity restrictDataActivity, kotlin.jvm.internal.Ref.IntRef checkedDayCounter) {
        this.activity = restrictDataActivity;
        this.counter = checkedDayCounter;
    }

    @Override
    public final void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // Reads the state from the button itself rather than from the isChecked argument. Checking
        // pushes the same state onto Monday's checkbox held by the activity.
        if (buttonView.isChecked()) {
            RestrictDataActivity.getMondayCheckBox(this.activity).setChecked(true);
            this.counter.element++;
            // Example: with six days already checked, this check raises the count to 7, which
            // checks select-all and switches its label to the deselect text; any other count
            // returns here and leaves both untouched.
            if (this.counter.element != 7) {
                return;
            }
            AppCompatCheckBox appCompatCheckBox = (AppCompatCheckBox) this.activity.findCachedViewById(ViewIds.chBoxAll);
            appCompatCheckBox.setChecked(true);
            AppCompatTextView appCompatTextView = (AppCompatTextView) this.activity.findCachedViewById(ViewIds.txtAll);
            appCompatTextView.setText(this.activity.getString(R.string.deselect_all));
            return;
        }
        // Unchecking mirrors the above: from a count of 1 the count drops to 0, which unchecks
        // select-all and restores the select label. The count is not clamped to 0..7, so it is
        // correct only if each change arrives here once.
        RestrictDataActivity.getMondayCheckBox(this.activity).setChecked(false);
        this.counter.element--;
        if (this.counter.element != 0) {
            return;
        }
        AppCompatCheckBox appCompatCheckBox2 = (AppCompatCheckBox) this.activity.findCachedViewById(ViewIds.chBoxAll);
        appCompatCheckBox2.setChecked(false);
        AppCompatTextView appCompatTextView2 = (AppCompatTextView) this.activity.findCachedViewById(ViewIds.txtAll);
        appCompatTextView2.setText(this.activity.getString(R.string.select_all));
    }
}

/*
 * Updates a checked-day count when Tuesday's checkbox changes, and syncs the select-all checkbox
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
 * Keeps the shared checked-day count in step with Tuesday's checkbox. The count toggles
 * select-all at 7 checked days and at 0.
 */
final class TuesdayToggleListener implements CompoundButton.OnCheckedChangeListener {
    final RestrictDataActivity activity;
    // Number of currently checked days, shared by all day listeners
    final kotlin.jvm.internal.Ref.IntRef counter;

    TuesdayToggleListener(RestrictDataActivity restrictDataActivity, kotlin.jvm.internal.Ref.IntRef checkedDayCounter) {
        this.activity = restrictDataActivity;
        this.counter = checkedDayCounter;
    }

    @Override
    public final void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // Reads the state from the button rather than from the isChecked argument. Checking pushes
        // the same state onto Tuesday's checkbox held by the activity.
        if (buttonView.isChecked()) {
            RestrictDataActivity.getTuesdayCheckBox(this.activity).setChecked(true);
            this.counter.element++;
            // Example: with six days already checked, this check raises the count to 7, which
            // checks select-all and shows the deselect label; any other count returns here and
            // leaves both unchanged.
            if (this.counter.element != 7) {
                return;
            }
            AppCompatCheckBox appCompatCheckBox = (AppCompatCheckBox) this.activity.findCachedViewById(ViewIds.chBoxAll);
            appCompatCheckBox.setChecked(true);
            AppCompatTextView appCompatTextView = (AppCompatTextView) this.activity.findCachedViewById(ViewIds.txtAll);
            appCompatTextView.setText(this.activity.getString(R.string.deselect_all));
            return;
        }
        // Unchecking lowers the count; going from 1 to 0 unchecks select-all and restores the
        // select label. The count is not clamped to 0..7, so it relies on each change arriving
        // here once.
        RestrictDataActivity.getTuesdayCheckBox(this.activity).setChecked(false);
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

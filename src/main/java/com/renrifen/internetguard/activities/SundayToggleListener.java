/*
 * Updates a checked-day count when Sunday's checkbox changes, and syncs the select-all checkbox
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
 * Keeps the shared checked-day count in step with Sunday's checkbox. The count toggles select-all
 * at 7 checked days and at 0.
 */
final class SundayToggleListener implements CompoundButton.OnCheckedChangeListener {
    final RestrictDataActivity activity;
    // Number of currently checked days, shared by all day listeners
    final kotlin.jvm.internal.Ref.IntRef counter;

    SundayToggleListener(RestrictDataActivity restrictDataActivity, kotlin.jvm.internal.Ref.IntRef checkedDayCounter) {
        this.activity = restrictDataActivity;
        this.counter = checkedDayCounter;
    }

    @Override
    public final void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // Reads the state from the button rather than from the isChecked argument. Checking pushes
        // the same state onto Sunday's checkbox held by the activity.
        if (buttonView.isChecked()) {
            RestrictDataActivity.getSundayCheckBox(this.activity).setChecked(true);
            this.counter.element++;
            // Example: if five days were already checked, this check makes the count 6 and returns
            // here; select-all is checked and relabeled only when the count lands exactly on 7.
            if (this.counter.element != 7) {
                return;
            }
            AppCompatCheckBox appCompatCheckBox = (AppCompatCheckBox) this.activity.findCachedViewById(ViewIds.chBoxAll);
            appCompatCheckBox.setChecked(true);
            AppCompatTextView appCompatTextView = (AppCompatTextView) this.activity.findCachedViewById(ViewIds.txtAll);
            appCompatTextView.setText(this.activity.getString(R.string.deselect_all));
            return;
        }
        // Unchecking lowers the count, and only a drop to exactly 0 unchecks select-all and
        // restores its select label. The count is not clamped, so it stays right only if each
        // change arrives here once.
        RestrictDataActivity.getSundayCheckBox(this.activity).setChecked(false);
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

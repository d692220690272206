/*
 * Reacts to the select-all checkbox. Checking it selects every day through the activity and shows
 * the deselect label. Unchecking it clears every day only while the label still reads the deselect
 * text, and then restores the select label.
 */
package com.renrifen.internetguard.activities;

import android.support.v7.widget.AppCompatCheckBox;
import android.support.v7.widget.AppCompatTextView;
import android.widget.CompoundButton;

import app.res.ViewIds;
import com.renrifen.internetguard.R;
import kotlin.jvm.internal.Intrinsics;

final class SelectAllDaysListener implements CompoundButton.OnCheckedChangeListener {
    final RestrictDataActivity activity;

    SelectAllDaysListener(RestrictDataActivity restrictDataActivity) {
        this.activity = restrictDataActivity;
    }

    @Override
    public final void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // State is read from the button itself, not from the isChecked argument.
        if (buttonView.isChecked()) {
            RestrictDataActivity.selectAllDays(this.activity);
            AppCompatCheckBox appCompatCheckBox = (AppCompatCheckBox) this.activity.findCachedViewById(ViewIds.chBoxAll);
            // chBoxAll is set checked again after selectAllDays has run.
            appCompatCheckBox.setChecked(true);
            AppCompatTextView appCompatTextView = (AppCompatTextView) this.activity.findCachedViewById(ViewIds.txtAll);
            appCompatTextView.setText(this.activity.getString(R.string.deselect_all));
            return;
        }
        AppCompatTextView appCompatTextView2 = (AppCompatTextView) this.activity.findCachedViewById(ViewIds.txtAll);
        // Only clear all days while the label still offers to deselect everything
        if (Intrinsics.areEqual(appCompatTextView2.getText().toString(), "Deselect All")) {
            // The label test compares against that literal text rather than the deselect_all
            // resource, so this branch runs only when the label shows exactly that string.
            RestrictDataActivity.deselectAllDays(this.activity);
            AppCompatCheckBox appCompatCheckBox2 = (AppCompatCheckBox) this.activity.findCachedViewById(ViewIds.chBoxAll);
            appCompatCheckBox2.setChecked(false);
            AppCompatTextView appCompatTextView3 = (AppCompatTextView) this.activity.findCachedViewById(ViewIds.txtAll);
            appCompatTextView3.setText(this.activity.getString(R.string.select_all));
        }
    }
}

/*
 * Keeps the Tuesday toggle and the dialog's select-all control in step with a count of checked
 * days. Each change copies the button's new state onto the Tuesday toggle and moves the IntRef
 * counter up or down. At 7 select-all is checked and relabelled with the deselect text; at 0 both
 * revert. The dialog is fetched from the activity on each change, so it must exist before a change
 * fires.
 */
package com.renrifen.internetguard.activities;

import android.support.v7.widget.AppCompatCheckBox;
import android.support.v7.widget.AppCompatTextView;
import android.widget.CompoundButton;
import android.widget.ToggleButton;

import app.res.ViewIds;
import com.renrifen.internetguard.R;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;

final class TuesdayCheckListener implements CompoundButton.OnCheckedChangeListener {

    /**
     * Boxed count of checked days; every listener built with the same IntRef updates the same
     * number.
     */
    final Ref.IntRef checkedDays;

    final RestrictedGroupDetailActivity activity;

    TuesdayCheckListener(RestrictedGroupDetailActivity restrictedGroupDetailActivity, Ref.IntRef counter) {
        this.activity = restrictedGroupDetailActivity;
        this.checkedDays = counter;
    }

    @Override
    public final void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        // Throws if the button is null; the branch reads the button's own isChecked rather than
        // the isChecked argument.
        Intrinsics.checkExpressionValueIsNotNull(compoundButton, "buttonView");
        if (compoundButton.isChecked()) {
            // If this listener is on that same toggle, CompoundButton ignores setChecked with its
            // current state, so the callback does not fire again.
            ToggleButton toggleButton = (ToggleButton) RestrictedGroupDetailActivity.getDialogView(this.activity).findViewById(ViewIds.chBoxTueGrp);
            Intrinsics.checkExpressionValueIsNotNull(toggleButton, "dialogView.chBoxTueGrp");
            toggleButton.setChecked(true);
            Ref.IntRef counter = this.checkedDays;
            // Example: from 6 the counter becomes 7 and select-all is checked; from 0 it becomes 1
            // and the method just returns.
            counter.element = counter.element + 1;
            // All seven days checked: mark "select all" as checked
            if (this.checkedDays.element == 7) {
                AppCompatCheckBox appCompatCheckBox = (AppCompatCheckBox) RestrictedGroupDetailActivity.getDialogView(this.activity).findViewById(ViewIds.chBoxAllGrp);
                Intrinsics.checkExpressionValueIsNotNull(appCompatCheckBox, "dialogView.chBoxAllGrp");
                appCompatCheckBox.setChecked(true);
                AppCompatTextView appCompatTextView = (AppCompatTextView) RestrictedGroupDetailActivity.getDialogView(this.activity).findViewById(ViewIds.txtAllGrp);
                Intrinsics.checkExpressionValueIsNotNull(appCompatTextView, "dialogView.txtAllGrp");
                appCompatTextView.setText(this.activity.getString(R.string.deselect_all));
                return;
            }
            return;
        }
        ToggleButton toggleButton2 = (ToggleButton) RestrictedGroupDetailActivity.getDialogView(this.activity).findViewById(ViewIds.chBoxTueGrp);
        Intrinsics.checkExpressionValueIsNotNull(toggleButton2, "dialogView.chBoxTueGrp");
        toggleButton2.setChecked(false);
        Ref.IntRef counter2 = this.checkedDays;
        // Example: from 1 to 0 clears select-all and restores the select label. Only exactly 7 and
        // 0 are tested, so counts outside 0 to 7 leave both controls alone.
        counter2.element = counter2.element - 1;
        if (this.checkedDays.element == 0) {
            AppCompatCheckBox appCompatCheckBox2 = (AppCompatCheckBox) RestrictedGroupDetailActivity.getDialogView(this.activity).findViewById(ViewIds.chBoxAllGrp);
            Intrinsics.checkExpressionValueIsNotNull(appCompatCheckBox2, "dialogView.chBoxAllGrp");
            appCompatCheckBox2.setChecked(false);
            AppCompatTextView appCompatTextView2 = (AppCompatTextView) RestrictedGroupDetailActivity.getDialogView(this.activity).findViewById(ViewIds.txtAllGrp);
            Intrinsics.checkExpressionValueIsNotNull(appCompatTextView2, "dialogView.txtAllGrp");
            appCompatTextView2.setText(this.activity.getString(R.string.select_all));
        }
    }
}

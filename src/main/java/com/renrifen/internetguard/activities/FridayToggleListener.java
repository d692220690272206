/*
 * Ties Friday's checkbox to the day count shared with the other day listeners. Ticking adds one
 * and unticking removes one. When the count reaches exactly 7 or 0, the select-all box and its
 * label are switched to match.
 */
package com.renrifen.internetguard.activities;

import android.support.v7.widget.AppCompatCheckBox;
import android.support.v7.widget.AppCompatTextView;
import android.widget.CheckBox;
import android.widget.CompoundButton;

import app.res.ViewIds;
import com.renrifen.internetguard.R;

/**
 * This is the same pattern as the Thursday listener, here bound to Friday's checkbox. All of
 * these listeners share one counter.
 */
final class FridayToggleListener implements CompoundButton.OnCheckedChangeListener {
    final RestrictDataActivity activity;
    final kotlin.jvm.internal.Ref.IntRef counter;

    /**
     * checkedDayCounter has to be the same IntRef held by the other day listeners. Its value has
     * to equal the number of boxes already ticked, or the 7 and 0 checks drift from the screen.
     */
    FridayToggleListener(RestrictDataActivity activity, kotlin.jvm.internal.Ref.IntRef checkedDayCounter) {
        this.activity = activity;
        this.counter = checkedDayCounter;
    }

    @Override
    public final void onCheckedChanged(CompoundButton compoundButton, boolean z) {
        kotlin.jvm.internal.Intrinsics.checkExpressionValueIsNotNull(compoundButton, "buttonView");
        if (compoundButton.isChecked()) {
            RestrictDataActivity.getFridayCheckBox(this.activity).setChecked(true);
            // Example: with the other six days ticked, the count moves from 6 to 7 and select-all
            // is ticked below.
            this.counter.element++;
            // all seven boxes checked: tick the select-all box as well
            if (this.counter.element != 7) {
                return;
            }
            CheckBox checkBox = (AppCompatCheckBox) this.activity.findCachedViewById(ViewIds.chBoxAll);
            kotlin.jvm.internal.Intrinsics.checkExpressionValueIsNotNull(checkBox, "chBoxAll");
            checkBox.setChecked(true);
            AppCompatTextView appCompatTextView = (AppCompatTextView) this.activity.findCachedViewById(ViewIds.txtAll);
            kotlin.jvm.internal.Intrinsics.checkExpressionValueIsNotNull(appCompatTextView, "txtAll");
            appCompatTextView.setText(this.activity.getString(R.string.deselect_all));
            return;
        }
        RestrictDataActivity.getFridayCheckBox(this.activity).setChecked(false);
        // Example: unticking the only ticked day moves the count from 1 to 0, which clears
        // select-all; any other result returns early.
        this.counter.element--;
        if (this.counter.element != 0) {
            return;
        }
        // The Kotlin null checks throw if either view lookup returns null.
        CheckBox checkBox2 = (AppCompatCheckBox) this.activity.findCachedViewById(ViewIds.chBoxAll);
        kotlin.jvm.internal.Intrinsics.checkExpressionValueIsNotNull(checkBox2, "chBoxAll");
        checkBox2.setChecked(false);
        AppCompatTextView appCompatTextView2 = (AppCompatTextView) this.activity.findCachedViewById(ViewIds.txtAll);
        kotlin.jvm.internal.Intrinsics.checkExpressionValueIsNotNull(appCompatTextView2, "txtAll");
        appCompatTextView2.setText(this.activity.getString(R.string.select_all));
    }
}

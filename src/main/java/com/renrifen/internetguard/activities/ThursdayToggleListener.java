/*
 * Pairs Thursday's checkbox with the ticked-day count that several day listeners update together.
 * Each tick adds one and each untick subtracts one. Only the exact values 7 and 0 change the
 * select-all box, ticking it or clearing it and switching its label between the deselect_all and
 * select_all strings.
 */
package com.renrifen.internetguard.activities;

import android.support.v7.widget.AppCompatCheckBox;
import android.support.v7.widget.AppCompatTextView;
import android.widget.CheckBox;
import android.widget.CompoundButton;

import app.res.ViewIds;
import com.renrifen.internetguard.R;

/**
 * Listens to Thursday's checkbox and keeps a shared count of checked boxes in step with the
 * select-all box and its label. The counter object is shared with the sibling listeners, so every
 * box moves the same count.
 */
final class ThursdayToggleListener implements CompoundButton.OnCheckedChangeListener {
    final RestrictDataActivity activity;
    final kotlin.jvm.internal.Ref.IntRef counter;

    /**
     * The IntRef has to be the very object given to the other day listeners. Its value has to
     * equal the number of days ticked when the listeners are attached, or the select-all box falls
     * out of step with the day boxes.
     */
    ThursdayToggleListener(RestrictDataActivity activity, kotlin.jvm.internal.Ref.IntRef checkedDayCounter) {
        this.activity = activity;
        this.counter = checkedDayCounter;
    }

    @Override
    public final void onCheckedChanged(CompoundButton compoundButton, boolean z) {
        kotlin.jvm.internal.Intrinsics.checkExpressionValueIsNotNull(compoundButton, "buttonView");
        if (compoundButton.isChecked()) {
            RestrictDataActivity.getThursdayCheckBox(this.activity).setChecked(true);
            // Example: with the other six days ticked, the count goes from 6 to 7 here and the
            // branch below ticks select-all.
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
        RestrictDataActivity.getThursdayCheckBox(this.activity).setChecked(false);
        // Example: unticking the only ticked day takes the count from 1 to 0, clearing select-all
        // and restoring the select_all label; any other value returns early.
        this.counter.element--;
        if (this.counter.element != 0) {
            return;
        }
        // Kotlin null checks here throw if either view lookup returns null.
        CheckBox checkBox2 = (AppCompatCheckBox) this.activity.findCachedViewById(ViewIds.chBoxAll);
        kotlin.jvm.internal.Intrinsics.checkExpressionValueIsNotNull(checkBox2, "chBoxAll");
        checkBox2.setChecked(false);
        AppCompatTextView appCompatTextView2 = (AppCompatTextView) this.activity.findCachedViewById(ViewIds.txtAll);
        kotlin.jvm.internal.Intrinsics.checkExpressionValueIsNotNull(appCompatTextView2, "txtAll");
        appCompatTextView2.setText(this.activity.getString(R.string.select_all));
    }
}

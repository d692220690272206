/*
 * Keeps the chBoxThusGrp toggle and the dialog's select-all controls in step with a shared count
 * of checked days. On each change it mirrors the new state onto chBoxThusGrp, then adds or removes
 * one from the count. The select-all box is changed only at 7, where it is checked with the
 * deselect label, and at 0, where it is cleared with the select label.
 */
package app.schedule;

import android.app.Dialog;
import android.support.v7.widget.AppCompatCheckBox;
import android.support.v7.widget.AppCompatTextView;
import android.widget.CompoundButton;
import android.widget.ToggleButton;

import app.res.ViewIds;
import com.renrifen.internetguard.R;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;

final class GroupThursdayCheckListener implements CompoundButton.OnCheckedChangeListener {

    final GroupDialogFragment owner;
    final Dialog dialog;
    /**
     * Mutable box, so every holder of this reference sees the same running count.
     */
    final Ref.IntRef dayCounter;

    GroupThursdayCheckListener(GroupDialogFragment owner, Dialog dialog, Ref.IntRef dayCounter) {
        this.owner = owner;
        this.dialog = dialog;
        this.dayCounter = dayCounter;
    }

    public final void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        Intrinsics.checkParameterIsNotNull(buttonView, "buttonView");

        if (buttonView.isChecked()) {
            ToggleButton chBoxThusGrp = dialog.findViewById(ViewIds.chBoxThusGrp);
            Intrinsics.checkExpressionValueIsNotNull(chBoxThusGrp, "dialog.chBoxThusGrp");
            // If this listener is attached to chBoxThusGrp, the state is already set and no second
            // callback fires.
            chBoxThusGrp.setChecked(true);

            ++dayCounter.element;
            // Example: six counted plus this check gives 7, so select-all turns on; lower counts
            // leave it unchanged.
            if (dayCounter.element == 7) {
                AppCompatCheckBox chBoxAllGrp1 = dialog.findViewById(ViewIds.chBoxAllGrp);
                Intrinsics.checkExpressionValueIsNotNull(chBoxAllGrp1, "dialog.chBoxAllGrp");
                chBoxAllGrp1.setChecked(true);
                AppCompatTextView txtAllDayGrp = dialog.findViewById(ViewIds.txtAllGrp);
                Intrinsics.checkExpressionValueIsNotNull(txtAllDayGrp, "dialog.txtAllGrp");
                txtAllDayGrp.setText(owner.getString(R.string.deselect_all));
            }
        } else {
            ToggleButton chBoxThusGrp = dialog.findViewById(ViewIds.chBoxThusGrp);
            Intrinsics.checkExpressionValueIsNotNull(chBoxThusGrp, "dialog.chBoxThusGrp");
            chBoxThusGrp.setChecked(false);

            --dayCounter.element;
            if (dayCounter.element == 0) {
                AppCompatCheckBox chBoxAllGrp1 = dialog.findViewById(ViewIds.chBoxAllGrp);
                Intrinsics.checkExpressionValueIsNotNull(chBoxAllGrp1, "dialog.chBoxAllGrp");
                chBoxAllGrp1.setChecked(false);
                AppCompatTextView txtAllDayGrp = dialog.findViewById(ViewIds.txtAllGrp);
                Intrinsics.checkExpressionValueIsNotNull(txtAllDayGrp, "dialog.txtAllGrp");
                txtAllDayGrp.setText(owner.getString(R.string.select_all));
            }
        }
    }
}

/*
 * Keeps the dialog's select-all checkbox, its label and all list items in step when the checkbox
 * changes. It uses RestrictedGroupDetailActivity's static helpers to check or uncheck every item
 * in the dialog view.
 */
package com.renrifen.internetguard.activities;

import android.support.v7.widget.AppCompatCheckBox;
import android.support.v7.widget.AppCompatTextView;
import android.widget.CompoundButton;

import com.renrifen.internetguard.R;
import app.res.ViewIds;

final class SelectAllCheckListener implements CompoundButton.OnCheckedChangeListener {
    final RestrictedGroupDetailActivity activity;

    SelectAllCheckListener(RestrictedGroupDetailActivity restrictedGroupDetailActivity) {
        activity = restrictedGroupDetailActivity;
    }

    @Override
    public final void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // The state comes from buttonView itself rather than the isChecked argument. A checked
        // state always selects every item and switches the label to the deselect text.
        if (buttonView.isChecked()) {
            RestrictedGroupDetailActivity.checkallListItems(activity, RestrictedGroupDetailActivity.getDialogView(activity));
            ((AppCompatCheckBox) RestrictedGroupDetailActivity.getDialogView(activity).findViewById(ViewIds.chBoxAllGrp)).setChecked(true);
            ((AppCompatTextView) RestrictedGroupDetailActivity.getDialogView(activity).findViewById(ViewIds.txtAllGrp)).setText(activity.getString(R.string.deselect_all));
        } else if (((AppCompatTextView) RestrictedGroupDetailActivity.getDialogView(activity).findViewById(ViewIds.txtAllGrp)).getText().toString().equals("Deselect All")) {
            // This branch runs only when the box is unchecked and the label reads exactly
            // "Deselect All". With any other label text, unchecking changes nothing else.
            RestrictedGroupDetailActivity.uncheckallListItems(activity, RestrictedGroupDetailActivity.getDialogView(activity));
            ((AppCompatCheckBox) RestrictedGroupDetailActivity.getDialogView(activity).findViewById(ViewIds.chBoxAllGrp)).setChecked(false);
            ((AppCompatTextView) RestrictedGroupDetailActivity.getDialogView(activity).findViewById(ViewIds.txtAllGrp)).setText(activity.getString(R.string.select_all));
        }
    }
}

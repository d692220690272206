/*
 * Lets a tap on the dialog's select-all control toggle every list item, using the label text as
 * the current state. RestrictedGroupDetailActivity's static helpers check or uncheck the items,
 * then the checkbox and label are set to match.
 */
package com.renrifen.internetguard.activities;

import android.support.v7.widget.AppCompatCheckBox;
import android.support.v7.widget.AppCompatTextView;
import android.view.View;

import com.renrifen.internetguard.R;
import app.res.ViewIds;

final class SelectAllClickListener implements View.OnClickListener {
    final RestrictedGroupDetailActivity activity;

    SelectAllClickListener(RestrictedGroupDetailActivity instance) {
        activity = instance;
    }

    @Override
    public final void onClick(View view) {
        // The label is compared with the exact strings "Select All" and "Deselect All", and any
        // other text makes the tap do nothing. The label set afterwards decides what the next tap
        // does.
        if (((AppCompatTextView) RestrictedGroupDetailActivity.getDialogView(activity).findViewById(ViewIds.txtAllGrp)).getText().toString().equals("Select All")) {
            RestrictedGroupDetailActivity.checkallListItems(activity, RestrictedGroupDetailActivity.getDialogView(activity));
            ((AppCompatCheckBox) RestrictedGroupDetailActivity.getDialogView(activity).findViewById(ViewIds.chBoxAllGrp)).setChecked(true);
            ((AppCompatTextView) RestrictedGroupDetailActivity.getDialogView(activity).findViewById(ViewIds.txtAllGrp)).setText(activity.getString(R.string.deselect_all));
        } else if (((AppCompatTextView) RestrictedGroupDetailActivity.getDialogView(activity).findViewById(ViewIds.txtAllGrp)).getText().toString().equals("Deselect All")) {
            RestrictedGroupDetailActivity.uncheckallListItems(activity, RestrictedGroupDetailActivity.getDialogView(activity));
            ((AppCompatCheckBox) RestrictedGroupDetailActivity.getDialogView(activity).findViewById(ViewIds.chBoxAllGrp)).setChecked(false);
            ((AppCompatTextView) RestrictedGroupDetailActivity.getDialogView(activity).findViewById(ViewIds.txtAllGrp)).setText(activity.getString(R.string.select_all));
        }
    }
}

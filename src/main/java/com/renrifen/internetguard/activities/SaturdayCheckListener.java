/*
 * Mirrors a day checkbox onto the Saturday toggle in the group dialog and keeps a count of checked
 * days. The count lives in an IntRef passed in, so every holder of that IntRef sees the change.
 * Reaching seven ticks the select-all box and shows the deselect-all label; dropping to zero
 * unticks it and shows the select-all label.
 */
package com.renrifen.internetguard.activities;

import android.support.v7.widget.AppCompatCheckBox;
import android.support.v7.widget.AppCompatTextView;
import android.widget.CompoundButton;
import android.widget.ToggleButton;

import app.res.ViewIds;
import com.renrifen.internetguard.R;
import kotlin.jvm.internal.Ref;

final class SaturdayCheckListener implements CompoundButton.OnCheckedChangeListener {
   SaturdayCheckListener(RestrictedGroupDetailActivity activity, Ref.IntRef counter) {
      this.activity = activity;
      this.counter = counter;
   }

   @Override
   public final void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
      if(buttonView.isChecked()) {
         ToggleButton satToggle = (ToggleButton)RestrictedGroupDetailActivity.getDialogView(this.activity).findViewById(ViewIds.chBoxSatGrp);
         // CompoundButton.setChecked notifies listeners only when the state changes, so setting
         // the state the toggle already has does not call back.
         satToggle.setChecked(true);
         Ref.IntRef checkedCount = this.counter;
         // All seven days are checked: tick "select all"
         if((++checkedCount.element)==7) {
            AppCompatCheckBox allCheckBox = (AppCompatCheckBox)RestrictedGroupDetailActivity.getDialogView(this.activity).findViewById(ViewIds.chBoxAllGrp);
            allCheckBox.setChecked(true);
            ((AppCompatTextView)RestrictedGroupDetailActivity.getDialogView(this.activity).findViewById(ViewIds.txtAllGrp)).setText(this.activity.getString(R.string.deselect_all));
         }
      } else {
         ToggleButton satToggle = (ToggleButton)RestrictedGroupDetailActivity.getDialogView(this.activity).findViewById(ViewIds.chBoxSatGrp);
         satToggle.setChecked(false);
         Ref.IntRef checkedCount = this.counter;
         // No day is checked any more: untick "select all"
         if((--checkedCount.element)==0) {
            AppCompatCheckBox allCheckBox = (AppCompatCheckBox)RestrictedGroupDetailActivity.getDialogView(this.activity).findViewById(ViewIds.chBoxAllGrp);
            allCheckBox.setChecked(false);
            ((AppCompatTextView)RestrictedGroupDetailActivity.getDialogView(this.activity).findViewById(ViewIds.txtAllGrp)).setText(this.activity.getString(R.string.select_all));
         }
      }
   }

   final RestrictedGroupDetailActivity activity;
   final Ref.IntRef counter;
}

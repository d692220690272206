/*
 * Radio group handler that turns the selected button into a 1 or 0 group status on the restricted
 * group activity.
 */
package com.renrifen.internetguard.activities;

import android.widget.RadioGroup;

import com.renrifen.internetguard.R;

final class GroupModeListener implements RadioGroup.OnCheckedChangeListener {

    final RestrictedGroupDetailActivity activity;

    GroupModeListener(RestrictedGroupDetailActivity restrictedGroupDetailActivity) {
        this.activity = restrictedGroupDetailActivity;
    }

    @Override
    public final void onCheckedChanged(RadioGroup radioGroup, int checkedId) {
        // Only rbOnGrp yields 1; any other id, including -1 when the selection is cleared, yields
        // 0.
        RestrictedGroupDetailActivity.setGroupStatus(this.activity, checkedId == R.id.rbOnGrp ? 1 : 0);
    }
}

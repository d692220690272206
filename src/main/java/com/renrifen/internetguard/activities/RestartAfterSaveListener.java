package com.renrifen.internetguard.activities;

import android.content.DialogInterface;

final class RestartAfterSaveListener implements DialogInterface.OnClickListener {
    final RestrictedGroupDetailActivity activity;
    final int position;

    RestartAfterSaveListener(RestrictedGroupDetailActivity restrictedGroupDetailActivity, int position) {
        this.activity = restrictedGroupDetailActivity;
        this.position = position;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        // Removes the app at the stored position from this screen's group. That position must still
        // index the current app list when the button is pressed.
        RestrictedGroupDetailActivity.getDatabaseHelper(this.activity).deleteAppSelection(RestrictedGroupDetailActivity.getAppList(this.activity).get(this.position).getPackageName(), String.valueOf(RestrictedGroupDetailActivity.getGroupId(this.activity)));
        // restart this screen without animation to show the change
        this.activity.overridePendingTransition(0, 0);
        this.activity.startActivity(this.activity.getIntent());
        this.activity.finish();
        this.activity.overridePendingTransition(0, 0);
    }
}

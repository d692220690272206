package com.renrifen.internetguard.activities;

import android.content.DialogInterface;

import app.model.AppInfo;

final class RestartAfterSaveListener implements DialogInterface.OnClickListener {
    final RestrictedGroupDetailActivity activity;
    final int position;

    RestartAfterSaveListener(RestrictedGroupDetailActivity restrictedGroupDetailActivity, int i) {
        this.activity = restrictedGroupDetailActivity;
        this.position = i;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        // Removes the app at the stored position from this screen's group. That position must still
        // index the current app list when the button is pressed.
        RestrictedGroupDetailActivity.getDatabaseHelper(this.activity).deleteAppSelection(((AppInfo) RestrictedGroupDetailActivity.getAppList(this.activity).get(this.position)).getPackageName(), String.valueOf(RestrictedGroupDetailActivity.getGroupId(this.activity)));
        // restart this screen without animation to show the change
        this.activity.overridePendingTransition(0, 0);
        RestrictedGroupDetailActivity restrictedGroupDetailActivity = this.activity;
        restrictedGroupDetailActivity.startActivity(restrictedGroupDetailActivity.getIntent());
        restrictedGroupDetailActivity.finish();
        this.activity.overridePendingTransition(0, 0);
    }
}

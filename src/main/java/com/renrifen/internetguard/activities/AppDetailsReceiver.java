/*
 * Broadcast receiver tied to one app details activity; any intent it receives makes that activity
 * open the home screen, and the intent is never read.
 */
package com.renrifen.internetguard.activities;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import kotlin.jvm.internal.Intrinsics;

public final class AppDetailsReceiver extends BroadcastReceiver {

    final AppDetailsActivity activity;

    AppDetailsReceiver(AppDetailsActivity appDetailsActivity) {
        this.activity = appDetailsActivity;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // Kotlin's runtime check throws if context is null, so the activity is not touched in that
        // case.
        Intrinsics.checkParameterIsNotNull(context, "context");
        this.activity.openHomeActivity();
    }
}

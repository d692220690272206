/*
 * Package-size callback that hands each result to the details activity, posting a
 * StatsUpdateRunnable to the UI thread to update the views.
 */
package com.renrifen.internetguard.activities;

import android.content.pm.PackageStats;

import kotlin.jvm.internal.Intrinsics;
import android.content.pm.IPackageStatsObserver;

public final class AppStatsObserver extends IPackageStatsObserver.Stub {

    final AppDetailsActivity activity;

    AppStatsObserver(AppDetailsActivity appDetailsActivity) {
        this.activity = appDetailsActivity;
    }

    @Override
    public void onGetStatsCompleted(PackageStats packageStats, boolean succeeded) {
        Intrinsics.checkParameterIsNotNull(packageStats, "pStats");
        // The callback arrives on a binder thread, so view updates must be posted to the UI
        // thread; the succeeded flag is not consulted.
        this.activity.runOnUiThread(new StatsUpdateRunnable(this, packageStats));
    }
}

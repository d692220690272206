/*
 * Runs on the UI thread to copy a PackageStats result into the details activity. It stores the
 * stats, formats the code, data, cache and code plus data sizes, writes labelled text into the
 * matching views, and keeps the bare values in the activity's fields. All access goes through the
 * activity's static accessors, reached via the observer. The storage section is shown or hidden
 * depending on whether the total text is empty.
 */
package com.renrifen.internetguard.activities;

import android.content.pm.PackageStats;
import android.view.View;

final class StatsUpdateRunnable implements Runnable {

    final PackageStats stats;

    final AppStatsObserver observer;

    StatsUpdateRunnable(AppStatsObserver appStatsObserver, PackageStats packageStats) {
        this.observer = appStatsObserver;
        this.stats = packageStats;
    }

    @Override
    public final void run() {
        // The stats are stored first because every size below is read back through the activity's
        // getter.
        AppDetailsActivity.setPackageStats(this.observer.activity, this.stats);
        String appSize = this.observer.activity.formatSize(AppDetailsActivity.getPackageStats(this.observer.activity).codeSize);
        // The labelled string is stored so the getter feeds it to the view, and then the field is
        // overwritten with the bare size; the data size uses the same two steps.
        AppDetailsActivity.setAppSize(this.observer.activity, "appSize : " + appSize);
        AppDetailsActivity.getAppSizeView(this.observer.activity).setText(AppDetailsActivity.getAppSize(this.observer.activity));
        AppDetailsActivity.setAppSize(this.observer.activity, appSize);
        String dataSize = this.observer.activity.formatSize(AppDetailsActivity.getPackageStats(this.observer.activity).dataSize);
        AppDetailsActivity.setUserDataSize(this.observer.activity, "data : " + dataSize);
        AppDetailsActivity.getDataSizeView(this.observer.activity).setText(AppDetailsActivity.getUserDataSize(this.observer.activity));
        AppDetailsActivity.setUserDataSize(this.observer.activity, dataSize);
        String cacheSize = this.observer.activity.formatSize(AppDetailsActivity.getPackageStats(this.observer.activity).cacheSize);
        // The cache view shows the label; the cache field gets the bare value.
        AppDetailsActivity.getCacheSizeView(this.observer.activity).setText("cache : " + cacheSize);
        AppDetailsActivity.setCacheSize(this.observer.activity, cacheSize);
        // The total is code plus data only, so cache is left out. Example: 2,000,000 code bytes
        // and 3,000,000 data bytes format 5,000,000.
        String totalSize = this.observer.activity.formatSize(AppDetailsActivity.getPackageStats(this.observer.activity).codeSize + AppDetailsActivity.getPackageStats(this.observer.activity).dataSize);
        AppDetailsActivity.getTotalSizeView(this.observer.activity).setText(totalSize);
        AppDetailsActivity.setTotalSize(this.observer.activity, totalSize);
        // If formatSize gives an empty total, the storage layout and view are hidden; any other
        // text makes both visible.
        if (AppDetailsActivity.getTotalSizeView(this.observer.activity).getText().toString().length() == 0) {
            AppDetailsActivity.getStorageLayout(this.observer.activity).setVisibility(View.GONE);
            AppDetailsActivity.getStorageView(this.observer.activity).setVisibility(View.GONE);
            return;
        }
        AppDetailsActivity.getStorageLayout(this.observer.activity).setVisibility(View.VISIBLE);
        AppDetailsActivity.getStorageView(this.observer.activity).setVisibility(View.VISIBLE);
    }
}

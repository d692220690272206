/*
 * Click handler that makes any click on its view act as a back press in the details activity.
 */
package com.renrifen.internetguard.activities;

import android.view.View;

final class BackPressListener implements View.OnClickListener {

    final AppDetailsActivity activity;

    BackPressListener(AppDetailsActivity appDetailsActivity) {
        this.activity = appDetailsActivity;
    }

    @Override
    public final void onClick(View view) {
        this.activity.onBackPressed();
    }
}

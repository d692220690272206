/*
 * Click handler that dismisses the restricted group activity's dialog, fetched through the
 * activity's static accessor at click time rather than captured when the handler is built.
 */
package com.renrifen.internetguard.activities;

import android.view.View;

final class RestrictedDialogDismissListener implements View.OnClickListener {

    final RestrictedGroupDetailActivity activity;

    RestrictedDialogDismissListener(RestrictedGroupDetailActivity restrictedGroupDetailActivity) {
        this.activity = restrictedGroupDetailActivity;
    }

    @Override
    public final void onClick(View view) {
        RestrictedGroupDetailActivity.getDialogView(this.activity).dismiss();
    }
}

/*
 * Dialog button handler that removes the entry at the position captured at construction and then
 * redraws the list.
 */
package com.renrifen.internetguard.activities;

import android.content.DialogInterface;

final class RemoveItemClickListener implements DialogInterface.OnClickListener {
    final RestrictedGroupDetailActivity activity;
    final int position;

    RemoveItemClickListener(RestrictedGroupDetailActivity restrictedGroupDetailActivity, int position) {
        this.activity = restrictedGroupDetailActivity;
        this.position = position;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        // Removal comes before refresh so the redrawn list no longer shows the entry; position
        // must still be in range when the button is pressed.
        RestrictedGroupDetailActivity.removeItem(this.activity, this.position);
        RestrictedGroupDetailActivity.refreshList(this.activity);
    }
}

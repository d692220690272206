/*
 * Closes the owner's dialog on any click, fetching it through GroupDialogFragment.getDialog at
 * click time.
 */
package app.schedule;

import android.view.View;

final class DismissClickListener implements View.OnClickListener {
    final GroupDialogFragment owner;

    DismissClickListener(GroupDialogFragment owner) {
        this.owner = owner;
    }

    @Override public final void onClick(View view) {
        GroupDialogFragment.getDialog(this.owner).dismiss();
    }
}

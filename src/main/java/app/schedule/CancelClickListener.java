/*
 * Closes the group dialog when its cancel control is clicked, by dismissing the dialog held by the
 * owning fragment.
 */
package app.schedule;

import android.view.View;

final class CancelClickListener implements View.OnClickListener {

    final GroupDialogFragment owner;

    CancelClickListener(GroupDialogFragment owner) {
        this.owner = owner;
    }

    @Override
    public final void onClick(View v) {
        GroupDialogFragment.getDialog(owner).dismiss();
    }
}

/*
 * Closes the dialog this listener was built with when the clicked view fires, without saving or
 * checking anything.
 */
package app.schedule;

import android.app.Dialog;
import android.view.View;

final class AddGroupCancelClickListener implements View.OnClickListener {
    final Dialog dialog;

    AddGroupCancelClickListener(Dialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        this.dialog.dismiss();
    }
}

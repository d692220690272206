package app.schedule;

import android.app.Dialog;
import android.view.View;

/**
 * Click handler that only dismisses the dialog it was built with.
 */
final class DismissClickListener2 implements View.OnClickListener {
    final Dialog dialog;

    DismissClickListener2(Dialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        this.dialog.dismiss();
    }
}

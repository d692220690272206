/*
 * Shows a tap-target hint on the wifi checkbox in the first row of the owner's single list. It
 * gets the view at position 0 from the list's layout manager, then passes that row's box, a title
 * from the owner and the material_wifi text to showTapTarget with centred focus.
 */
package app.schedule;

import android.support.v7.widget.AppCompatCheckBox;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.renrifen.internetguard.R;

final class WifiRowRunnable implements Runnable {
    final GroupDialogFragment owner;

    WifiRowRunnable(GroupDialogFragment owner) {
        this.owner = owner;
    }

    @Override public final void run() {
        RecyclerView.LayoutManager layoutManager = GroupDialogFragment.getRecyclerSingleList(this.owner).getLayoutManager();
        if (layoutManager != null) {
            // highlight the wifi checkbox of the first row
            View rowView = layoutManager.findViewByPosition(0);
            // findViewByPosition gives null when position 0 is not laid out, for example an empty
            // list, and then no hint appears.
            if (rowView != null) {
                AppCompatCheckBox box = (AppCompatCheckBox) rowView.findViewById(R.id.chBoxRowWifi);
                GroupDialogFragment groupDialogFragment = this.owner;
                String title = GroupDialogFragment.getTargetTitle(this.owner);
                String description = this.owner.getString(R.string.material_wifi);
                GroupDialogFragment.showTapTarget(groupDialogFragment, box, title, description, co.mobiwise.materialintro.shape.FocusGravity.CENTER);
                return;
            }
            return;
        }
        throw null;
    }
}

/*
 * Highlights the mobile-data checkbox in the first row of the single list with a centered
 * tap-target introduction, using the fragment's mobile data name and the mobile data text.
 */
package app.schedule;

import android.support.v7.widget.AppCompatCheckBox;
import android.view.View;

import com.renrifen.internetguard.R;

final class MobileDataRowUpdater implements Runnable {

    final GroupDialogFragment owner;

    MobileDataRowUpdater(GroupDialogFragment owner) {
        this.owner = owner;
    }

    @Override
    public final void run() {
        View layoutView = GroupDialogFragment.getRecyclerSingleList(owner).getLayoutManager().findViewByPosition(0);
        // findViewByPosition gives null when position 0 has no laid-out view, such as before
        // layout or once it is scrolled off; nothing is shown then.
        if (layoutView != null) {
            AppCompatCheckBox mobileValue = (AppCompatCheckBox) layoutView.findViewById(R.id.chBoxRowData);
            GroupDialogFragment.showTapTarget(owner, mobileValue, GroupDialogFragment.getMobileDataName(owner), owner.getString(R.string.material_mobile_data), co.mobiwise.materialintro.shape.FocusGravity.CENTER);
        }
    }
}

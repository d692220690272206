/*
 * Hides the fragment's floating action button while the list scrolls down and shows it again when
 * it scrolls up.
 */
package app.schedule;

import android.support.v7.widget.RecyclerView;
import android.view.View;

public final class RecyclerScrollListener extends RecyclerView.OnScrollListener {

    final GroupDialogFragment owner;

    RecyclerScrollListener(GroupDialogFragment owner) {
        this.owner = owner;
    }


    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        super.onScrolled(recyclerView, dx, dy);
        // The visibility checks skip hide or show when the button is already in that state; a dy
        // of 0 changes nothing.
        if (dy > 0 && GroupDialogFragment.getFab(owner).getVisibility() == View.VISIBLE) {
            GroupDialogFragment.getFab(owner).hide();
        } else if (dy < 0 && GroupDialogFragment.getFab(owner).getVisibility() != View.VISIBLE) {
            GroupDialogFragment.getFab(owner).show();
        }
    }
}

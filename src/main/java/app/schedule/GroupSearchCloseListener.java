/*
 * Closing the search view only drops its focus; returning true reports the close as handled, so
 * the search view skips its default close behavior.
 */
package app.schedule;

import android.support.v7.widget.SearchView;

final class GroupSearchCloseListener implements SearchView.OnCloseListener {

    final GroupDialogFragment owner;

    GroupSearchCloseListener(GroupDialogFragment owner) {
        this.owner = owner;
    }

    @Override
    public final boolean onClose() {
        owner.getSearchView().clearFocus();
        return true;
    }
}

package app.schedule;

import android.support.v7.widget.SearchView;

final class SearchCloseListener2 implements SearchView.OnCloseListener {

    final GroupDialogFragment owner;

    SearchCloseListener2(GroupDialogFragment owner) {
        this.owner = owner;
    }

    @Override
    public final boolean onClose() {
        owner.getSearchView().clearFocus();
        // Returning true tells SearchView the close was handled, so its own default close handling
        // is skipped.
        return true;
    }
}

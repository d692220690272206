/*
 * When the search field loses focus, collapses the search menu item if there is one. On any focus
 * change it hides the empty view and shows the group list, but shows the single list only if its
 * adapter has items.
 */
package app.schedule;

import android.view.View;

final class GroupSearchFocusListener implements View.OnFocusChangeListener {

    final GroupDialogFragment owner;

    GroupSearchFocusListener(GroupDialogFragment owner) {
        this.owner = owner;
    }

    @Override
    public final void onFocusChange(View v, boolean hasFocus) {
        if (!hasFocus && GroupDialogFragment.getSearchMenuItem(owner) != null)
            GroupDialogFragment.getSearchMenuItem(owner).collapseActionView();
        GroupDialogFragment.getEmptyView(owner).setVisibility(View.GONE);
        int isListAppExist = GroupDialogFragment.getRecyclerSingleList(owner).getAdapter().getItemCount();
        if (isListAppExist != 0)
            GroupDialogFragment.getRecyclerSingleList(owner).setVisibility(View.VISIBLE);
        GroupDialogFragment.getRecyclerGroupList(owner).setVisibility(View.VISIBLE);
    }
}

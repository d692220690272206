/*
 * Filters both the app list and the group list as the search text changes or is submitted. While
 * typing, a shared callback runs after each filter: it hides both lists and shows the empty view
 * when both adapters are empty, and otherwise shows both lists and hides the empty view.
 */
package app.schedule;

import android.support.v4.content.ContextCompat;
import android.support.v7.widget.SearchView;
import android.view.View;
import android.widget.Filter;

import com.renrifen.internetguard.R;

public final class GroupSearchQueryListener implements SearchView.OnQueryTextListener {

    final GroupDialogFragment owner;

    GroupSearchQueryListener(GroupDialogFragment owner) {
        this.owner = owner;
    }

    @Override
    public boolean onQueryTextChange(String text) {
        // The item counts are read as each filter's results are applied, so the filter that
        // finishes last decides with both counts current.
        Filter.FilterListener showLists = count -> {
            int isListAppExist = GroupDialogFragment.getRecyclerSingleList(owner).getAdapter().getItemCount();
            if (isListAppExist == 0 && GroupDialogFragment.getRecyclerGroupList(owner).getAdapter().getItemCount() == 0) {
                GroupDialogFragment.getEmptyView(owner).setVisibility(View.VISIBLE);
                GroupDialogFragment.getRecyclerSingleList(owner).setVisibility(View.GONE);
                GroupDialogFragment.getRecyclerGroupList(owner).setVisibility(View.GONE);
            } else {
                GroupDialogFragment.getEmptyView(owner).setVisibility(View.GONE);
                GroupDialogFragment.getRecyclerSingleList(owner).setVisibility(View.VISIBLE);
                GroupDialogFragment.getRecyclerGroupList(owner).setVisibility(View.VISIBLE);
            }
        };
        GroupDialogFragment.getAppAdapter(owner).getFilter().filter(text, showLists);
        owner.getListAdapter().getFilter().filter(text, showLists);
        // Returning true marks the text change as handled by this listener.
        return true;
    }

    @Override
    public boolean onQueryTextSubmit(String query) {
        // On submit the background is set to the common background color and both filters run
        // without the visibility callback, so list visibility is not updated from their results
        // here before focus is cleared.
        owner.getSearchView().setBackgroundColor(ContextCompat.getColor(owner.getContext(), R.color.common_bg_color));
        GroupDialogFragment.getAppAdapter(owner).getFilter().filter(query);
        owner.getListAdapter().getFilter().filter(query);
        owner.getSearchView().clearFocus();
        return true;
    }
}

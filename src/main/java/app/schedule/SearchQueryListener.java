/*
 * Filters the all-apps adapter as the user types or submits a search query. On each text change,
 * the filter's completion callback reads the recycler adapter's item count and shows either the
 * list or a no-search-found placeholder. A submit filters without that callback and drops focus
 * from the shared search view. Both handlers return true once filtering starts and return false
 * only after printing an exception.
 */
package app.schedule;

import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SearchView;
import android.view.View;
import android.widget.Filter;

import com.renrifen.internetguard.R;

import kotlin.jvm.internal.Intrinsics;

public final class SearchQueryListener implements SearchView.OnQueryTextListener {
    final AllAppFragment fragment;

    SearchQueryListener(AllAppFragment fragment) {
        this.fragment = fragment;
    }

    @Override  // android.support.v7.widget.SearchView$OnQueryTextListener
    public boolean onQueryTextChange(String query) {
        // A failure before the filter starts, including the forced null error below, is only
        // printed and reported as unhandled.
        try {
            Filter filter = AllAppFragment.getAllAppListAdapter(this.fragment).getFilter();
            if (filter != null) {
                // Filter.filter runs asynchronously, so the item count is read once its result is
                // shown.
                filter.filter(query, count -> {
                    // This callback runs after onQueryTextChange has returned, so the surrounding
                    // try does not catch a null adapter here.
                    RecyclerView.Adapter adapter = AllAppFragment.getRecyclerAllFrag(this.fragment).getAdapter();
                    if (adapter == null) {
                        Intrinsics.throwNpe();
                        throw null;
                    } else {
                        Intrinsics.checkExpressionValueIsNotNull(adapter, "recyclerAllFrag.adapter!!");
                        // Zero items after filtering puts the no-search-found text in place of the
                        // list; any other count restores the default placeholder text, hides it
                        // and shows the list.
                        if (adapter.getItemCount() == 0) {
                            AllAppFragment.getTxtPlaceHolder(this.fragment).setText(this.fragment.getString(R.string.no_search_found));
                            AllAppFragment.getTxtPlaceHolder(this.fragment).setVisibility(View.VISIBLE);
                            AllAppFragment.getRecyclerAllFrag(this.fragment).setVisibility(View.GONE);
                        } else {
                            AllAppFragment.getTxtPlaceHolder(this.fragment).setText(this.fragment.getString(R.string.no_application_found));
                            AllAppFragment.getTxtPlaceHolder(this.fragment).setVisibility(View.GONE);
                            AllAppFragment.getRecyclerAllFrag(this.fragment).setVisibility(View.VISIBLE);
                        }
                    }
                });
                return true;
            } else {
                Intrinsics.throwNpe();
                throw null;
            }
        } catch (Exception exception) {
            exception.printStackTrace();
        }

        return false;
    }

    @Override  // android.support.v7.widget.SearchView$OnQueryTextListener
    public boolean onQueryTextSubmit(String query) {
        try {
            Filter filter = AllAppFragment.getAllAppListAdapter(this.fragment).getFilter();
            if (filter != null) {
                // No completion callback here, so the placeholder is not updated on submit; the
                // display keeps whatever the last text change set.
                filter.filter(query);
                SearchView searchView = AllAppFragment.Companion.getSearchView();
                if (searchView == null) {
                    Intrinsics.throwNpe();
                    throw null;
                } else {
                    // Focus is dropped after submitting; returning true marks the query as
                    // handled, so SearchView takes no default action.
                    searchView.clearFocus();
                    return true;
                }
            } else {
                Intrinsics.throwNpe();
                throw null;
            }
        } catch (Exception exception) {
            exception.printStackTrace();
            return false;
        }
    }
}

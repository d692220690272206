/*
 * Restores the all-apps list when the search view closes: the placeholder is reset to its
 * no-applications text and hidden, the recycler shown, and the shared search view loses focus.
 */
package app.schedule;

import android.support.v7.widget.SearchView;
import android.view.View;

import com.renrifen.internetguard.R;

import kotlin.jvm.internal.Intrinsics;

final class SearchCloseListener implements SearchView.OnCloseListener {
    final AllAppFragment fragment;

    SearchCloseListener(AllAppFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    final public boolean onClose() {
        AllAppFragment.getTxtPlaceHolder(this.fragment).setText(this.fragment.getString(R.string.no_application_found));
        AllAppFragment.getTxtPlaceHolder(this.fragment).setVisibility(View.GONE);
        AllAppFragment.getRecyclerAllFrag(this.fragment).setVisibility(View.VISIBLE);
        SearchView searchView = AllAppFragment.Companion.getSearchView();
        if (searchView == null) {
            Intrinsics.throwNpe();
            throw null;
        }
        searchView.clearFocus();
        // Returning true tells SearchView the close was handled, so it skips its default clearing
        // and collapsing.
        return true;
    }
}

/*
 * Resets the all-apps display whenever the search view's focus changes. On focus loss it also
 * collapses the fragment's search menu item, if one is set.
 */
package app.schedule;

import android.view.MenuItem;
import android.view.View;

import com.renrifen.internetguard.R;

import kotlin.jvm.internal.Intrinsics;

final class SearchFocusListener implements View.OnFocusChangeListener {
    final AllAppFragment fragment;

    SearchFocusListener(AllAppFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onFocusChange(View view, boolean hasFocus) {
        // Collapsing happens only on focus loss; gaining focus leaves the menu item as it is.
        if (!hasFocus && AllAppFragment.getSearchMenuItem(this.fragment) != null) {
            MenuItem menuItem = AllAppFragment.getSearchMenuItem(this.fragment);
            if (menuItem == null) {
                Intrinsics.throwNpe();
                throw null;
            }
            menuItem.collapseActionView();
        }
        // These resets run on every focus change, gaining focus included, so a no-results message
        // from an earlier search is hidden and the list shown again.
        AllAppFragment.getTxtPlaceHolder(this.fragment).setText(this.fragment.getString(R.string.no_application_found));
        AllAppFragment.getTxtPlaceHolder(this.fragment).setVisibility(View.GONE);
        AllAppFragment.getRecyclerAllFrag(this.fragment).setVisibility(View.VISIBLE);
    }
}

/*
 * Toggles a row's extra-detail section when the arrow image is tapped. The section's current
 * visibility decides the direction, then the adapter's expanded flag and the arrow icon are set to
 * match, so the arrow points down while collapsed and up while open.
 */
package app.list.adapter;

import android.view.View;

import com.renrifen.internetguard.R;

final class ExpandClickListener implements View.OnClickListener {
	final RestrictAdapter adapter;
	final RestrictAdapter.RestrictViewHolder holder;

	ExpandClickListener(RestrictAdapter adapter, RestrictAdapter.RestrictViewHolder holder) {
		this.adapter = adapter;
		this.holder = holder;
	}

	@Override
	public final void onClick(View it) {
		if (holder.getExpandLayout().getVisibility() == View.VISIBLE) {
			holder.getExpandLayout().setVisibility(View.GONE);
			RestrictAdapter.setExpanded(adapter, false);
			holder.getShowMoreImage().setImageResource(R.drawable.ic_arrow_drop_down_black_24dp);
		} else {
			holder.getExpandLayout().setVisibility(View.VISIBLE);
			RestrictAdapter.setExpanded(adapter, true);
			holder.getShowMoreImage().setImageResource(R.drawable.ic_arrow_drop_up_black_24dp);
		}
	}
}

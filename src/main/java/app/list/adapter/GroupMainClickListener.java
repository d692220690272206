/*
 * Forwards a tap on a row's main layout to the adapter's GroupActionListener as onGroupSelected,
 * using the position captured when the row was bound.
 */
package app.list.adapter;

import android.view.View;

final class GroupMainClickListener implements View.OnClickListener {
   final RestrictedGroupAdapter groupAdapter;
   final int position;

   GroupMainClickListener(RestrictedGroupAdapter groupAdapter, int position) {
      super();
      this.groupAdapter = groupAdapter;
      this.position = position;
   }

   @Override
   public final void onClick(View view) {
      RestrictedGroupAdapter.getListener(this.groupAdapter).onGroupSelected(this.position);
   }
}

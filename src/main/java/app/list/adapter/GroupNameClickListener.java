/*
 * Forwards a tap on a row's name text to the same onGroupSelected call as the main-layout
 * listener. Tapping either part of a row therefore reports the same bound position.
 */
package app.list.adapter;

import android.view.View;

final class GroupNameClickListener implements View.OnClickListener {
   final RestrictedGroupAdapter groupAdapter;
   final int position;

   GroupNameClickListener(RestrictedGroupAdapter groupAdapter, int position) {
      super();
      this.groupAdapter = groupAdapter;
      this.position = position;
   }

   @Override
   public final void onClick(View view) {
      RestrictedGroupAdapter.getListener(this.groupAdapter).onGroupSelected(this.position);
   }
}

/*
 * Flips its row's checkbox on any click, so tapping anywhere on the card acts like tapping the
 * checkbox.
 */
package app.list.adapter;

import android.view.View;

final class RowCheckToggleListener implements View.OnClickListener {
  private final RestrictedAppAdapter.RestrictedAppViewHolder holder;

  RowCheckToggleListener(RestrictedAppAdapter.RestrictedAppViewHolder holder) {
    this.holder = holder;
  }

  @Override
  public final void onClick(View view) {
    holder.getCheckBox().setChecked(!holder.getCheckBox().isChecked());
  }

}

/*
 * Responds to a day checkbox being toggled in a RestrictAdapter row. It records the new checked
 * state in a shared int holder, turns the row's short day names into full names, and passes all of
 * the row's data to the adapter's items-update listener. The state, day text and icon arrive as
 * Ref holders, so other code holding the same references sees the value written here and supplies
 * the values read here.
 */
package app.list.adapter;

import android.widget.CompoundButton;

import kotlin.jvm.internal.Ref.IntRef;
import kotlin.jvm.internal.Ref.ObjectRef;

final class DayCheckListener implements CompoundButton.OnCheckedChangeListener {
  private final RestrictAdapter owner;
  /**
   * Shared holder that this listener sets to 1 when checked and 0 when unchecked; the same value
   * is then passed on to the update listener.
   */
  private final IntRef checkedState;
  private final ObjectRef dayText;
  private final RestrictAdapter.RestrictViewHolder holder;
  private final int position;
  private final String appName;
  private final String packageName;
  private final String sizeText;
  private final IntRef iconRef;
  private final int flags;
  private final String label;
  private final String extra;

  DayCheckListener(RestrictAdapter owner, IntRef checkedState, ObjectRef dayText, RestrictAdapter.RestrictViewHolder holder,
                   int position, String appName, String packageName, String sizeText, IntRef iconRef, int flags,
                   String label, String extra) {
    this.owner = owner;
    this.checkedState = checkedState;
    this.dayText = dayText;
    this.holder = holder;
    this.position = position;
    this.appName = appName;
    this.packageName = packageName;
    this.sizeText = sizeText;
    this.iconRef = iconRef;
    this.flags = flags;
    this.label = label;
    this.extra = extra;
  }

  @Override
  public final void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
    // Reads the state from the button itself rather than from the isChecked argument, and stores
    // it before the update call so that call passes the new value.
    if (compoundButton.isChecked()) {
      checkedState.element = 1;
    } else {
      checkedState.element = 0;
    }
    // expand short day names to full names
    String days = (String) dayText.element;
    if (days.contains("Sun")) {
      // Each replace rewrites a copy, so the shared dayText keeps the short names for the next
      // change.
      days = days.replace("Sun", "Sunday");
    }
    if (days.contains("Mon")) {
      days = days.replace("Mon", "Monday");
    }
    if (days.contains("Tue")) {
      days = days.replace("Tue", "Tuesday");
    }
    if (days.contains("Wed")) {
      days = days.replace("Wed", "Wednesday");
    }
    if (days.contains("Thu")) {
      days = days.replace("Thu", "Thursday");
    }
    if (days.contains("Fri")) {
      days = days.replace("Fri", "Friday");
    }
    if (days.contains("Sat")) {
      days = days.replace("Sat", "Saturday");
    }
    // Sends the expanded days, the holders' current icon and checked values, and a fixed 1 in the
    // slot after flags.
    RestrictAdapter.getItemsUpdateListener(owner).onItemsUpdated(holder.itemView, position, appName, packageName,
      days, sizeText, iconRef.element, checkedState.element, flags, 1, label, extra);
  }

}

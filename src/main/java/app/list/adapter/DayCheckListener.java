package app.list.adapter;

import android.widget.CompoundButton;

import kotlin.jvm.internal.Ref.IntRef;
import kotlin.jvm.internal.Ref.ObjectRef;

/**
 * Reacts to a day checkbox by recording 1 or 0 in checkedState and passing the row's full data,
 * with that flag, to the adapter's items-update listener.
 */
final class DayCheckListener implements CompoundButton.OnCheckedChangeListener {
  private final RestrictAdapter owner;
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
    // Reads the state from the button itself rather than the isChecked argument, so both must
    // agree for the stored flag to match.
    if (compoundButton.isChecked()) {
      checkedState.element = 1;
    } else {
      checkedState.element = 0;
    }
    // expand short day names to full names
    if (((String) dayText.element).contains("Sun")) {
      // Each replace rewrites the shared dayText holder in place, so every later check and the
      // final callback see the expanded text.
      dayText.element = ((String) dayText.element).replace("Sun", "Sunday");
    }
    if (((String) dayText.element).contains("Mon")) {
      dayText.element = ((String) dayText.element).replace("Mon", "Monday");
    }
    if (((String) dayText.element).contains("Tue")) {
      dayText.element = ((String) dayText.element).replace("Tue", "Tuesday");
    }
    if (((String) dayText.element).contains("Wed")) {
      dayText.element = ((String) dayText.element).replace("Wed", "Wednesday");
    }
    if (((String) dayText.element).contains("Thu")) {
      dayText.element = ((String) dayText.element).replace("Thu", "Thursday");
    }
    if (((String) dayText.element).contains("Fri")) {
      dayText.element = ((String) dayText.element).replace("Fri", "Friday");
    }
    if (((String) dayText.element).contains("Sat")) {
      dayText.element = ((String) dayText.element).replace("Sat", "Saturday");
    }
    // The state and the day text are updated before this call, so the listener receives the new
    // values; the constant 1 is passed unchanged for every toggle.
    RestrictAdapter.getItemsUpdateListener(owner).onItemsUpdated(holder.itemView, position, appName, packageName,
      (String) dayText.element, sizeText, iconRef.element, checkedState.element, flags, 1, label, extra);
  }

}

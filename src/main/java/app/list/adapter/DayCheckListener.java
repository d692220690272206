package app.list.adapter;

import android.widget.CompoundButton;

import d.c.b.e;
import d.c.b.f;

/**
 * Reacts to a day checkbox by recording 1 or 0 in checkedState and passing the row's full data,
 * with that flag, to the adapter's items-update listener.
 */
final class DayCheckListener implements CompoundButton.OnCheckedChangeListener {
  private final RestrictAdapter owner;
  private final e checkedState;
  private final f dayText;
  private final RestrictAdapter.RestrictViewHolder holder;
  private final int position;
  private final String appName;
  private final String packageName;
  private final String sizeText;
  private final e iconRef;
  private final int flags;
  private final String label;
  private final String extra;

  DayCheckListener(RestrictAdapter owner, e checkedState, f dayText, RestrictAdapter.RestrictViewHolder holder,
                   int position, String appName, String packageName, String sizeText, e iconRef, int flags,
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
      checkedState.a = 1;
    } else {
      checkedState.a = 0;
    }
    // expand short day names to full names
    if (((String) dayText.a).contains("Sun")) {
      // Each replace rewrites the shared dayText holder in place, so every later check and the
      // final callback see the expanded text.
      dayText.a = ((String) dayText.a).replace("Sun", "Sunday");
    }
    if (((String) dayText.a).contains("Mon")) {
      dayText.a = ((String) dayText.a).replace("Mon", "Monday");
    }
    if (((String) dayText.a).contains("Tue")) {
      dayText.a = ((String) dayText.a).replace("Tue", "Tuesday");
    }
    if (((String) dayText.a).contains("Wed")) {
      dayText.a = ((String) dayText.a).replace("Wed", "Wednesday");
    }
    if (((String) dayText.a).contains("Thu")) {
      dayText.a = ((String) dayText.a).replace("Thu", "Thursday");
    }
    if (((String) dayText.a).contains("Fri")) {
      dayText.a = ((String) dayText.a).replace("Fri", "Friday");
    }
    if (((String) dayText.a).contains("Sat")) {
      dayText.a = ((String) dayText.a).replace("Sat", "Saturday");
    }
    // The state and the day text are updated before this call, so the listener receives the new
    // values; the constant 1 is passed unchanged for every toggle.
    RestrictAdapter.getItemsUpdateListener(owner).onItemsUpdated(holder.itemView, position, appName, packageName,
      (String) dayText.a, sizeText, iconRef.a, checkedState.a, flags, 1, label, extra);
  }

}

/*
 * Handles a change of a row's mobile-data checkbox. It stores the new checked state in a shared
 * IntRef, rebuilds the full day names from the shortened string the row shows, and reports the
 * whole restriction to the adapter's OnItemsUpdateListener. The report carries the Wi-Fi flag and
 * the schedule values captured at bind time. RestrictAdapter.onBindViewHolder fills every field
 * once, and the two IntRefs and the day ObjectRef are the same objects that binding gives the
 * Wi-Fi box's DayCheckListener.
 */
package app.list.adapter;

import android.view.View;
import android.widget.CompoundButton;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref.IntRef;
import kotlin.jvm.internal.Ref.ObjectRef;
import kotlin.text.StringsKt;

final class DataCheckedListener implements CompoundButton.OnCheckedChangeListener {
	/**
	 * The data flag IntRef from binding, rewritten here on each change to 1 when checked and 0
	 * when not, before the report goes out.
	 */
	final IntRef checkedState;
	final ObjectRef dayRef;
	final RestrictAdapter.RestrictViewHolder holder;
	/**
	 * onBindViewHolder passes the item's id here, not its adapter position, so onItemsUpdated
	 * receives that id as its position argument.
	 */
	final int position;
	final String startTime;
	final String endTime;
	final String permanentDate;
	/**
	 * The Wi-Fi flag IntRef, the same object binding hands to the Wi-Fi box's listener, so the
	 * report carries its value at the moment of this change.
	 */
	final IntRef flagRef;
	/**
	 * The item's timeEnabled string parsed to an int during binding.
	 */
	final int parsedTime;
	final String startDate;
	final String endDate;
	final RestrictAdapter adapter;

	DataCheckedListener(RestrictAdapter adapter, IntRef checkedState, ObjectRef dayRef, RestrictAdapter.RestrictViewHolder holder,
	                    int position, String startTime, String endTime, String permanentDate, IntRef flagRef, int parsedTime, String startDate, String endDate) {
		this.adapter = adapter;
		this.checkedState = checkedState;
		this.dayRef = dayRef;
		this.holder = holder;
		this.position = position;
		this.startTime = startTime;
		this.endTime = endTime;
		this.permanentDate = permanentDate;
		this.flagRef = flagRef;
		this.parsedTime = parsedTime;
		this.startDate = startDate;
		this.endDate = endDate;
	}

	@Override
	public final void onCheckedChanged(CompoundButton compoundButton, boolean b) {
		Intrinsics.checkParameterIsNotNull(compoundButton, "compoundButton");
		this.checkedState.element = compoundButton.isChecked() ? 1 : 0;
		// Expand the short day names again before reporting the update, in a copy, so the shared
		// short names stay for the next change
		String days = (String) this.dayRef.element;
		// Each step replaces only its own abbreviation, so a day string holding Mon and Fri yields
		// one holding Monday and Friday, and an empty string passes through every check and is
		// reported empty.
		if (StringsKt.contains(days, "Sun", false)) {
			days = StringsKt.replace(days, "Sun", "Sunday", false);
		}
		if (StringsKt.contains(days, "Mon", false)) {
			days = StringsKt.replace(days, "Mon", "Monday", false);
		}
		if (StringsKt.contains(days, "Tue", false)) {
			days = StringsKt.replace(days, "Tue", "Tuesday", false);
		}
		if (StringsKt.contains(days, "Wed", false)) {
			days = StringsKt.replace(days, "Wed", "Wednesday", false);
		}
		if (StringsKt.contains(days, "Thu", false)) {
			days = StringsKt.replace(days, "Thu", "Thursday", false);
		}
		if (StringsKt.contains(days, "Fri", false)) {
			days = StringsKt.replace(days, "Fri", "Friday", false);
		}
		if (StringsKt.contains(days, "Sat", false)) {
			days = StringsKt.replace(days, "Sat", "Saturday", false);
		}
		RestrictAdapter.OnItemsUpdateListener listener = RestrictAdapter.getItemsUpdateListener(this.adapter);
		View itemView = this.holder.itemView;
		Intrinsics.checkExpressionValueIsNotNull(itemView, "viewHolder.itemView");
		// This listener always passes 1 as the flag argument.
		listener.onItemsUpdated(itemView, this.position, this.startTime, this.endTime, days, this.permanentDate, this.checkedState.element, this.flagRef.element, this.parsedTime, 1, this.startDate, this.endDate);
	}
}

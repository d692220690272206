/*
 * Binds a list of AppInfo records, each a restricted app, to RecyclerView rows showing the app's
 * icon, name and package, mobile-data and Wi-Fi checkboxes, and an expandable schedule of dates,
 * times and weekdays. Flags arrive as strings: a checkbox is ticked only on "1", and the same
 * strings are parsed as ints for the change reports. onBindViewHolder attaches helper listeners
 * that receive the adapter and reach its context, list and callbacks through the static accessors.
 * restrictList is the constructor's list, while items starts as that same object and drives the
 * row count, binding and removal until setItems replaces it.
 */
package app.list.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.AppCompatButton;
import android.support.v7.widget.AppCompatCheckBox;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.Filter;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.ToggleButton;

import com.renrifen.internetguard.R;

import java.util.ArrayList;

import app.model.AppInfo;
import app.network.NetworkUtils;
import app.restrict.db.RestrictDatabaseHelper;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref.IntRef;
import kotlin.jvm.internal.Ref.ObjectRef;
import kotlin.text.StringsKt;
import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class RestrictAdapter extends RecyclerView.Adapter<RestrictAdapter.RestrictViewHolder> {
	/**
	 * Replaced with a new helper each time onCreateViewHolder runs.
	 */
	private RestrictDatabaseHelper store;
	/**
	 * Written by ExpandClickListener when a row's detail section opens or closes.
	 */
	private boolean expanded;
	/**
	 * Used for the package manager icon lookup, string resources and the database helper.
	 */
	private Context context;
	/**
	 * The list given to the constructor; no setter replaces it, so it stays the full list while
	 * items may be swapped.
	 */
	private ArrayList<AppInfo> restrictList;
	/**
	 * Starts as the very same ArrayList as restrictList, so until setItems runs, a removal through
	 * items also shrinks restrictList.
	 */
	private ArrayList<AppInfo> items;
	private OnItemClickListener itemListener;
	private OnItemsUpdateListener itemsUpdate;

	/**
	 * DataCheckedListener calls this with the item id as position, the new data flag as data, the
	 * Wi-Fi flag as wifi and the parsed timeEnabled value as parseInt.
	 */
	public interface OnItemsUpdateListener {
		void onItemsUpdated(@NotNull View view, int position, @NotNull String startTime, @NotNull String endTime, @NotNull String days, @NotNull String permanentDate,
		                    int data, int wifi, int parseInt, int flag, @NotNull String startDate, @NotNull String endDate);
	}

	public interface OnItemClickListener {
		void onItemClick(int position, @Nullable View view);
	}

	/**
	 * Each argument is checked for null, and items is then pointed at restrictList itself, not at
	 * a copy.
	 */
	public RestrictAdapter(@NotNull ArrayList<AppInfo> restrictList, @NotNull Context context, @NotNull OnItemClickListener itemListener, @NotNull OnItemsUpdateListener itemsUpdate) {
		super();
		Intrinsics.checkParameterIsNotNull(restrictList, "restrictList");
		Intrinsics.checkParameterIsNotNull(context, "context");
		Intrinsics.checkParameterIsNotNull(itemListener, "itemListener");
		Intrinsics.checkParameterIsNotNull(itemsUpdate, "itemsUpdate");
		this.restrictList = restrictList;
		this.context = context;
		this.itemListener = itemListener;
		this.itemsUpdate = itemsUpdate;
		this.items = restrictList;
	}

	public final ArrayList<AppInfo> getRestrictList() {
		return this.restrictList;
	}

	public final ArrayList<AppInfo> getItems() {
		return this.items;
	}

	/**
	 * Replaces the list that getItemCount and onBindViewHolder read; no notify call is made here.
	 */
	public final void setItems(ArrayList<AppInfo> items) {
		this.items = items;
	}

	// Static accessors for the helper classes of this adapter.
	public static final Context getContext(RestrictAdapter adapter) {
		return adapter.context;
	}

	/**
	 * Same effect as the instance setItems, reachable by helper classes that hold only the
	 * adapter.
	 */
	public static final void setItems(RestrictAdapter adapter, ArrayList items) {
		adapter.items = items;
	}

	public static final void setExpanded(RestrictAdapter adapter, boolean expanded) {
		adapter.expanded = expanded;
	}

	public static final OnItemClickListener getItemListener(RestrictAdapter adapter) {
		return adapter.itemListener;
	}

	public static final OnItemsUpdateListener getItemsUpdateListener(RestrictAdapter adapter) {
		return adapter.itemsUpdate;
	}

	public static final ArrayList getItems(RestrictAdapter adapter) {
		return adapter.items;
	}

	public static final ArrayList getRestrictList(RestrictAdapter adapter) {
		return adapter.restrictList;
	}

	@Override
	public int getItemCount() {
		// Counts items, not restrictList, so after setItems the row count follows the replacement
		// list.
		return this.items.size();
	}

	@Override
	@SuppressLint("SetTextI18n")
	public void onBindViewHolder(@NotNull RestrictViewHolder viewHolder, int position) {
		Intrinsics.checkParameterIsNotNull(viewHolder, "viewHolder");
		// Any exception thrown while binding, such as a NumberFormatException from a flag that is
		// not a number, is printed, and the row keeps whatever was set before the failing step.
		try {
			// The expand listener is attached only when the holder's adapter position equals the bound
			// position.
			if (viewHolder.getAdapterPosition() == position) {
				viewHolder.getShowMoreImage().setOnClickListener(new ExpandClickListener(this, viewHolder));
			}
			try {
				// If the package is no longer installed, the lookup throws NameNotFoundException,
				// which is only printed, so the image view keeps its previous drawable.
				Drawable icon = context.getPackageManager().getApplicationIcon(items.get(position).getPackageName());
				viewHolder.getIconImage().setImageDrawable(icon);
			} catch (PackageManager.NameNotFoundException e) {
				e.printStackTrace();
			}
			// The previous bind's listeners are detached first, so setting the boxes reports nothing
			viewHolder.getDataCheckBox().setOnCheckedChangeListener(null);
			viewHolder.getWifiCheckBox().setOnCheckedChangeListener(null);
			final String dataFlagText = items.get(position).getMobileRestrict();
			// Only the exact string "1" ticks the box; "0", any other text or null leaves it
			// unticked.
			viewHolder.getDataCheckBox().setChecked(Intrinsics.areEqual(dataFlagText, "1"));
			final String wifiFlagText = items.get(position).getWifiRestrict();
			viewHolder.getWifiCheckBox().setChecked(Intrinsics.areEqual(wifiFlagText, "1"));
			// The tag is the adapter position, while the checkbox listeners below receive the item
			// id instead.
			viewHolder.getUpdateButton().setTag(position);
			final int id = items.get(position).getId();
			final String appName = items.get(position).getAppName();
			final String packageName = items.get(position).getPackageName();
			final String startTime = items.get(position).getStartTime();
			final String endTime = items.get(position).getEndTime();
			// The day string is held in an ObjectRef so the checkbox listeners share it with this
			// binding; they expand a copy of it.
			final ObjectRef dayRef = new ObjectRef();
			dayRef.element = items.get(position).getDays();
			final String permanentDate = items.get(position).getPermanentDate();
			final IntRef wifiFlag = new IntRef();
			// parseInt throws on an empty or non-numeric flag, which jumps to the outer catch and
			// skips the rest of this bind.
			wifiFlag.element = Integer.parseInt(items.get(position).getWifiRestrict());
			final IntRef dataFlag = new IntRef();
			dataFlag.element = Integer.parseInt(items.get(position).getMobileRestrict());
			final String startDate = items.get(position).getStartDate();
			final String endDate = items.get(position).getEndDate();
			viewHolder.getNameText().setText(appName);
			viewHolder.getPackageText().setText(packageName);
			// Parsed the same way as the flags and handed to both checkbox listeners as their
			// parsedTime value.
			final int flags = Integer.parseInt(items.get(position).getTimeEnabled());
			// Shorten the day names for display
			if (!Intrinsics.areEqual((String) dayRef.element, "")) {
				if (StringsKt.contains((String) dayRef.element, "Sunday", false)) {
					dayRef.element = StringsKt.replace((String) dayRef.element, "Sunday", "Sun", false);
				}
				if (StringsKt.contains((String) dayRef.element, "Monday", false)) {
					dayRef.element = StringsKt.replace((String) dayRef.element, "Monday", "Mon", false);
				}
				if (StringsKt.contains((String) dayRef.element, "Tuesday", false)) {
					dayRef.element = StringsKt.replace((String) dayRef.element, "Tuesday", "Tue", false);
				}
				if (StringsKt.contains((String) dayRef.element, "Wednesday", false)) {
					dayRef.element = StringsKt.replace((String) dayRef.element, "Wednesday", "Wed", false);
				}
				if (StringsKt.contains((String) dayRef.element, "Thursday", false)) {
					dayRef.element = StringsKt.replace((String) dayRef.element, "Thursday", "Thu", false);
				}
				if (StringsKt.contains((String) dayRef.element, "Friday", false)) {
					dayRef.element = StringsKt.replace((String) dayRef.element, "Friday", "Fri", false);
				}
				if (StringsKt.contains((String) dayRef.element, "Saturday", false)) {
					dayRef.element = StringsKt.replace((String) dayRef.element, "Saturday", "Sat", false);
				}
			}
			// Each bind creates new listeners, replacing those attached to this holder by an
			// earlier bind.
			viewHolder.getUpdateButton().setOnClickListener(new RestrictedClickListener(this, viewHolder));
			CheckBox dataBox = viewHolder.getDataCheckBox();
			DataCheckedListener dataListener;
			// Receives dataFlag as its own state and wifiFlag as the other flag, so a data change
			// reports the Wi-Fi box's current value alongside.
			dataListener = new DataCheckedListener(this, dataFlag, dayRef, viewHolder, id, startTime, endTime, permanentDate, wifiFlag, flags, startDate, endDate);
			dataBox.setOnCheckedChangeListener(dataListener);
			CheckBox wifiBox = viewHolder.getWifiCheckBox();
			DayCheckListener wifiListener;
			// Receives the same two IntRefs in swapped roles, with wifiFlag as its own state and
			// dataFlag as the other.
			wifiListener = new DayCheckListener(this, wifiFlag, dayRef, viewHolder, id, startTime, endTime, permanentDate, dataFlag, flags, startDate, endDate);
			wifiBox.setOnCheckedChangeListener(wifiListener);
			// Empty start and end dates mean no date range, so the date row is hidden and the
			// permanent row is shown.
			if (Intrinsics.areEqual(startDate, "") && Intrinsics.areEqual(endDate, "")) {
				viewHolder.getStartDateLayout().setVisibility(View.GONE);
				viewHolder.getPermanentLayout().setVisibility(View.VISIBLE);
				viewHolder.getUpdateButton().setText(context.getResources().getString(R.string.remove_restriction));
			} else {
				viewHolder.getUpdateButton().setText(context.getResources().getString(R.string.update_restriction));
				viewHolder.getStartDateLayout().setVisibility(View.VISIBLE);
				viewHolder.getPermanentLayout().setVisibility(View.GONE);
				// Both stored dates are formatted by timestampToDate and joined as "start to end".
				viewHolder.getStartDateText().setText(NetworkUtils.INSTANCE.timestampToDate(startDate) + " to " + NetworkUtils.INSTANCE.timestampToDate(endDate));
			}
			// The time block and the day block below each rewrite the permanent row's visibility
			// and the button text, so the day block, which runs last, decides both. For example,
			// empty dates, set times and empty days end with the permanent row visible and the
			// remove text.
			if (Intrinsics.areEqual(startTime, "") && Intrinsics.areEqual(endTime, "")) {
				viewHolder.getTimeLayout().setVisibility(View.GONE);
				viewHolder.getPermanentLayout().setVisibility(View.VISIBLE);
				viewHolder.getUpdateButton().setText(context.getResources().getString(R.string.remove_restriction));
			} else {
				viewHolder.getUpdateButton().setText(context.getResources().getString(R.string.update_restriction));
				viewHolder.getPermanentLayout().setVisibility(View.GONE);
				viewHolder.getTimeLayout().setVisibility(View.VISIBLE);
				// Times are formatted by timestampToTime and shown as one "start to end" range.
				viewHolder.getStartTimeText().setText(NetworkUtils.INSTANCE.timestampToTime(startTime) + " to " + NetworkUtils.INSTANCE.timestampToTime(endTime));
			}
			// This tests the raw day string from the item, not dayRef, which holds the shortened
			// names.
			if (Intrinsics.areEqual(items.get(position).getDays(), "")) {
				viewHolder.getDayLayout().setVisibility(View.GONE);
				viewHolder.getPermanentLayout().setVisibility(View.VISIBLE);
				viewHolder.getUpdateButton().setText(context.getResources().getString(R.string.remove_restriction));
			} else {
				viewHolder.getUpdateButton().setText(context.getResources().getString(R.string.update_restriction));
				viewHolder.getPermanentLayout().setVisibility(View.GONE);
				viewHolder.getDayLayout().setVisibility(View.VISIBLE);
				// Drops the last character of the shortened day string before the day tests; a
				// null result raises a NullPointerException that the outer catch handles.
				String shortDays = NetworkUtils.INSTANCE.removeLastChars((String) dayRef.element, 1);
				if (shortDays == null) {
					Intrinsics.throwNpe();
				}
				// Each day toggle is shown with the pressed background when its short name occurs
				// in the string and hidden otherwise; the background is set only on the visible
				// branch.
				if (StringsKt.contains(shortDays, "Sun", false)) {
					ToggleButton button = viewHolder.getSunToggle();
					Intrinsics.checkExpressionValueIsNotNull(button, "viewHolder.chBoxSun");
					button.setVisibility(View.VISIBLE);
					viewHolder.getSunToggle().setBackgroundResource(R.drawable.circle_toggle_button_pressed);
				} else {
					ToggleButton button = viewHolder.getSunToggle();
					Intrinsics.checkExpressionValueIsNotNull(button, "viewHolder.chBoxSun");
					button.setVisibility(View.GONE);
				}
				if (StringsKt.contains(shortDays, "Mon", false)) {
					ToggleButton button = viewHolder.getMonToggle();
					Intrinsics.checkExpressionValueIsNotNull(button, "viewHolder.chBoxMon");
					button.setVisibility(View.VISIBLE);
					viewHolder.getMonToggle().setBackgroundResource(R.drawable.circle_toggle_button_pressed);
				} else {
					ToggleButton button = viewHolder.getMonToggle();
					Intrinsics.checkExpressionValueIsNotNull(button, "viewHolder.chBoxMon");
					button.setVisibility(View.GONE);
				}
				if (StringsKt.contains(shortDays, "Tue", false)) {
					ToggleButton button = viewHolder.getTueToggle();
					Intrinsics.checkExpressionValueIsNotNull(button, "viewHolder.chBoxTue");
					button.setVisibility(View.VISIBLE);
					viewHolder.getTueToggle().setBackgroundResource(R.drawable.circle_toggle_button_pressed);
				} else {
					ToggleButton button = viewHolder.getTueToggle();
					Intrinsics.checkExpressionValueIsNotNull(button, "viewHolder.chBoxTue");
					button.setVisibility(View.GONE);
				}
				if (StringsKt.contains(shortDays, "Wed", false)) {
					ToggleButton button = viewHolder.getWedToggle();
					Intrinsics.checkExpressionValueIsNotNull(button, "viewHolder.chBoxWed");
					button.setVisibility(View.VISIBLE);
					viewHolder.getWedToggle().setBackgroundResource(R.drawable.circle_toggle_button_pressed);
				} else {
					ToggleButton button = viewHolder.getWedToggle();
					Intrinsics.checkExpressionValueIsNotNull(button, "viewHolder.chBoxWed");
					button.setVisibility(View.GONE);
				}
				if (StringsKt.contains(shortDays, "Thu", false)) {
					ToggleButton button = viewHolder.getThuToggle();
					Intrinsics.checkExpressionValueIsNotNull(button, "viewHolder.chBoxThus");
					button.setVisibility(View.VISIBLE);
					viewHolder.getThuToggle().setBackgroundResource(R.drawable.circle_toggle_button_pressed);
				} else {
					ToggleButton button = viewHolder.getThuToggle();
					Intrinsics.checkExpressionValueIsNotNull(button, "viewHolder.chBoxThus");
					button.setVisibility(View.GONE);
				}
				if (StringsKt.contains(shortDays, "Fri", false)) {
					ToggleButton button = viewHolder.getFriToggle();
					Intrinsics.checkExpressionValueIsNotNull(button, "viewHolder.chBoxFri");
					button.setVisibility(View.VISIBLE);
					viewHolder.getFriToggle().setBackgroundResource(R.drawable.circle_toggle_button_pressed);
				} else {
					ToggleButton button = viewHolder.getFriToggle();
					Intrinsics.checkExpressionValueIsNotNull(button, "viewHolder.chBoxFri");
					button.setVisibility(View.GONE);
				}
				if (StringsKt.contains(shortDays, "Sat", false)) {
					ToggleButton button = viewHolder.getSatToggle();
					Intrinsics.checkExpressionValueIsNotNull(button, "viewHolder.chBoxSat");
					button.setVisibility(View.VISIBLE);
					viewHolder.getSatToggle().setBackgroundResource(R.drawable.circle_toggle_button_pressed);
				} else {
					ToggleButton button = viewHolder.getSatToggle();
					Intrinsics.checkExpressionValueIsNotNull(button, "viewHolder.chBoxSat");
					button.setVisibility(View.GONE);
				}
			}
			// The text button opens details using the app name and package captured in this bind.
			viewHolder.getShowMoreButton().setOnClickListener(new RestrictedAppDetailsClickListener(this, appName, packageName));
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	@Override
	public int getItemViewType(int position) {
		// Returning the position gives every row its own view type, so a holder is only reused for
		// the position it was created for, and onCreateViewHolder runs at least once per position.
		return position;
	}

	@Override
	public RestrictViewHolder onCreateViewHolder(@NotNull ViewGroup parent, int viewType) {
		Intrinsics.checkParameterIsNotNull(parent, "parent");
		View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_restrict_app_listitems, parent, false);
		// Each new holder replaces the adapter's database helper with a fresh one built on the
		// adapter's context.
		store = new RestrictDatabaseHelper(context);
		Intrinsics.checkExpressionValueIsNotNull(view, "view");
		// The layout is inflated with attachToRoot false because the RecyclerView attaches the row
		// itself.
		return new RestrictViewHolder(view);
	}

	@NotNull
	public final Filter getFilter() {
		// A new RestrictedAppFilter is built on every call and given this adapter, whose static
		// accessors expose the two lists.
		return new RestrictedAppFilter(this);
	}

	/**
	 * Removes the row from items, which is the same list as restrictList unless setItems has
	 * replaced it, and then notifies the view through notifyItemRemoved(position).
	 */
	public final void removeItem(int position) {
		// An out-of-range position makes ArrayList.remove throw IndexOutOfBoundsException before
		// any notification.
		this.items.remove(position);
		this.notifyItemRemoved(position);
	}

	/**
	 * Holds the views of one row, looked up once in the constructor so that binding never searches
	 * the layout.
	 */
	public static final class RestrictViewHolder extends RecyclerView.ViewHolder {
		@NotNull
		private final AppCompatButton updateButton;
		@NotNull
		private TextView showMoreButton;
		@NotNull
		private final ToggleButton friToggle;
		@NotNull
		private final ToggleButton monToggle;
		@NotNull
		private final AppCompatCheckBox dataCheckBox;
		@NotNull
		private final AppCompatCheckBox wifiCheckBox;
		@NotNull
		private final ToggleButton satToggle;
		@NotNull
		private final ToggleButton sunToggle;
		@NotNull
		private final ToggleButton thuToggle;
		@NotNull
		private final ToggleButton tueToggle;
		@NotNull
		private final ToggleButton wedToggle;
		@NotNull
		private final AppCompatImageView iconImage;
		@NotNull
		private final AppCompatImageView showMoreImage;
		@NotNull
		private final LinearLayout dayLayout;
		@NotNull
		private final LinearLayout expandLayout;
		@NotNull
		private final LinearLayout permanentLayout;
		@NotNull
		private final LinearLayout startDateLayout;
		@NotNull
		private final LinearLayout timeLayout;
		@NotNull
		private final AppCompatTextView nameText;
		@NotNull
		private final AppCompatTextView packageText;
		@NotNull
		private final AppCompatTextView permanentText;
		@NotNull
		private final AppCompatTextView startTimeText;
		@NotNull
		private AppCompatTextView modeText;
		@NotNull
		private final AppCompatTextView startDateText;

		@NotNull
		public final AppCompatButton getUpdateButton() {
			return this.updateButton;
		}

		@NotNull
		public final TextView getShowMoreButton() {
			return this.showMoreButton;
		}

		@NotNull
		public final ToggleButton getFriToggle() {
			return this.friToggle;
		}

		@NotNull
		public final ToggleButton getMonToggle() {
			return this.monToggle;
		}

		@NotNull
		public final AppCompatCheckBox getDataCheckBox() {
			return this.dataCheckBox;
		}

		@NotNull
		public final AppCompatCheckBox getWifiCheckBox() {
			return this.wifiCheckBox;
		}

		@NotNull
		public final ToggleButton getSatToggle() {
			return this.satToggle;
		}

		@NotNull
		public final ToggleButton getSunToggle() {
			return this.sunToggle;
		}

		@NotNull
		public final ToggleButton getThuToggle() {
			return this.thuToggle;
		}

		@NotNull
		public final ToggleButton getTueToggle() {
			return this.tueToggle;
		}

		@NotNull
		public final ToggleButton getWedToggle() {
			return this.wedToggle;
		}

		@NotNull
		public final AppCompatImageView getIconImage() {
			return this.iconImage;
		}

		@NotNull
		public final AppCompatImageView getShowMoreImage() {
			return this.showMoreImage;
		}

		@NotNull
		public final LinearLayout getDayLayout() {
			return this.dayLayout;
		}

		@NotNull
		public final LinearLayout getExpandLayout() {
			return this.expandLayout;
		}

		@NotNull
		public final LinearLayout getPermanentLayout() {
			return this.permanentLayout;
		}

		@NotNull
		public final LinearLayout getStartDateLayout() {
			return this.startDateLayout;
		}

		@NotNull
		public final LinearLayout getTimeLayout() {
			return this.timeLayout;
		}

		@NotNull
		public final AppCompatTextView getNameText() {
			return this.nameText;
		}

		@NotNull
		public final AppCompatTextView getPackageText() {
			return this.packageText;
		}

		@NotNull
		public final AppCompatTextView getStartTimeText() {
			return this.startTimeText;
		}

		@NotNull
		public final AppCompatTextView getStartDateText() {
			return this.startDateText;
		}

		/**
		 * super(view) must run first, because it sets itemView, which the later lookups in this
		 * constructor read.
		 */
		public RestrictViewHolder(@NotNull View view) {
			super(view);
			Intrinsics.checkParameterIsNotNull(view, "view");
			View startDateView = view.findViewById(R.id.linearStartDate);
			if (startDateView == null) {
				Intrinsics.throwNpe();
				// throwNpe always throws; the extra throw lets Java's definite-assignment rules
				// treat the final field as assigned on every path that continues.
				throw null;
			}
			startDateLayout = (LinearLayout) startDateView;

			View dayView = view.findViewById(R.id.linearDay);
			if (dayView == null) {
				Intrinsics.throwNpe();
				throw null;
			}
			dayLayout = (LinearLayout) dayView;
			View expandView = view.findViewById(R.id.linearExpand);
			if (expandView == null) {
				Intrinsics.throwNpe();
				throw null;
			}
			expandLayout = (LinearLayout) expandView;
			View showMoreImageView = view.findViewById(R.id.imgShowMore);
			if (showMoreImageView == null) {
				Intrinsics.throwNpe();
				throw null;
			}
			showMoreImage = (AppCompatImageView) showMoreImageView;
			View iconView = view.findViewById(R.id.imgRIcon);
			if (iconView == null) {
				Intrinsics.throwNpe();
				throw null;
			}
			iconImage = (AppCompatImageView) iconView;
			View nameView = view.findViewById(R.id.txtRName);
			if (nameView == null) {
				Intrinsics.throwNpe();
				throw null;
			}
			nameText = (AppCompatTextView) nameView;
			View packageView = view.findViewById(R.id.txtRPackage);
			if (packageView == null) {
				Intrinsics.throwNpe();
				throw null;
			}
			packageText = (AppCompatTextView) packageView;
			View startTimeView = view.findViewById(R.id.txtRSTime);
			if (startTimeView == null) {
				Intrinsics.throwNpe();
				throw null;
			}
			startTimeText = (AppCompatTextView) startTimeView;
			View wifiView = view.findViewById(R.id.chBoxRowWifi);
			if (wifiView == null) {
				Intrinsics.throwNpe();
				throw null;
			}
			wifiCheckBox = (AppCompatCheckBox) wifiView;
			View dataView = view.findViewById(R.id.chBoxRowData);
			if (dataView == null) {
				Intrinsics.throwNpe();
				throw null;
			}
			dataCheckBox = (AppCompatCheckBox) dataView;
			View updateView = view.findViewById(R.id.btnRestUpdate);
			if (updateView == null) {
				Intrinsics.throwNpe();
				throw null;
			}
			updateButton = (AppCompatButton) updateView;
			View showMoreView = view.findViewById(R.id.btnShowMore);
			if (showMoreView == null) {
				Intrinsics.throwNpe();
				throw null;
			}
			showMoreButton = (TextView) showMoreView;
			View modeView = view.findViewById(R.id.txtMode);
			if (modeView == null) {
				Intrinsics.throwNpe();
				throw null;
			}
			modeText = (AppCompatTextView) modeView;
			View startDateTextView = view.findViewById(R.id.txtRStartDate);
			if (startDateTextView == null) {
				Intrinsics.throwNpe();
				throw null;
			}
			startDateText = (AppCompatTextView) startDateTextView;

			// The seven day toggles come from the generic findViewById, which infers the
			// ToggleButton type, and they are assigned without the null check the other views get.
			monToggle = itemView.findViewById(R.id.chBoxMon);
			tueToggle = itemView.findViewById(R.id.chBoxTue);
			wedToggle = itemView.findViewById(R.id.chBoxWed);
			thuToggle = itemView.findViewById(R.id.chBoxThus);
			friToggle = itemView.findViewById(R.id.chBoxFri);
			satToggle = itemView.findViewById(R.id.chBoxSat);
			sunToggle = itemView.findViewById(R.id.chBoxSun);
			// itemView is the same view passed to the constructor, so these lookups search the
			// same row layout.
			View timeLayoutView = itemView.findViewById(R.id.lineartTime);
			if (timeLayoutView == null) {
				Intrinsics.throwNpe();
				throw null;
			}
			timeLayout = (LinearLayout) timeLayoutView;
			View permanentLayoutView = itemView.findViewById(R.id.linearPermanent);
			if (permanentLayoutView == null) {
				Intrinsics.throwNpe();
				throw null;
			}
			permanentLayout = (LinearLayout) permanentLayoutView;
			View permanentTextView = itemView.findViewById(R.id.txtPermanent);
			if (permanentTextView == null) {
				Intrinsics.throwNpe();
				throw null;
			}
			permanentText = (AppCompatTextView) permanentTextView;

		}
	}
}

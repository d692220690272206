/*
 * Validates the add-group dialog on a save click and, once every check passes, inserts the group
 * into the database, reloads the group list and starts the app-selection screen for it. Checked
 * weekday toggles become a comma list of full day names; dates and times held by
 * GroupDialogFragment are then tested in a fixed order, and the first failing test shows a
 * snackbar on linearGroupAdd and ends the click. All dialog state goes through
 * GroupDialogFragment's static accessors, some filled by the date and time pickers. A full save
 * advances an ad counter in shared preferences; any exception is printed and swallowed.
 */
package app.schedule;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ToggleButton;

import app.res.ViewIds;
import app.list.adapter.GroupListAdapter;
import app.model.AppInfo;
import app.network.NetworkUtils;

import com.renrifen.internetguard.R;
import com.renrifen.internetguard.activities.SelectAppForRestriction;

import java.util.ArrayList;
import java.util.Calendar;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

/**
 * Holds the dialog fragment whose state it reads and writes, and the layout that hosts every
 * validation snackbar.
 */
final class SaveGroupClickListener implements View.OnClickListener {
    final LinearLayout linearGroupAdd;
    final GroupDialogFragment fragment;

    SaveGroupClickListener(GroupDialogFragment fragment, LinearLayout linearGroupAdd) {
        this.fragment = fragment;
        this.linearGroupAdd = linearGroupAdd;
    }

    @Override
    public final void onClick(View v) {
        try {
            // Seconds are zeroed so the current time lines up with picked start times, which
            // TimeSetListener also stores with seconds at 0.
            Calendar currentCal = Calendar.getInstance();
            currentCal.set(Calendar.SECOND, 0);
            Intrinsics.checkExpressionValueIsNotNull(currentCal, "currentCal");
            String cTime = currentCal.getTime().toString();
            Intrinsics.checkExpressionValueIsNotNull(cTime, "currentCal.time.toString()");
            // Whole epoch seconds, e.g. 1700000000.
            long currentDate = currentCal.getTimeInMillis() / 1000L;
            // Kept as a decimal string because start times are compared as strings below; string
            // order matches numeric order while both strings have the same digit count.
            String cTimeStamp = String.valueOf(currentDate);
            // Each checked toggle appends its label and a comma in Sunday-to-Saturday order; with
            // toggles labelled Sun and Wed checked, this builds "Sun,Wed,".
            String selectedDays = "";

            if (((ToggleButton) GroupDialogFragment.getDialog(this.fragment)
                    .findViewById(ViewIds.chBoxSunGrp)).isChecked()) {
                selectedDays = ((ToggleButton) GroupDialogFragment.getDialog(this.fragment)
                        .findViewById(ViewIds.chBoxSunGrp)).getText().toString() + ',';
            }
            if (((ToggleButton) GroupDialogFragment.getDialog(this.fragment)
                    .findViewById(ViewIds.chBoxMonGrp)).isChecked()) {
                selectedDays = selectedDays + ((ToggleButton) GroupDialogFragment.getDialog(this.fragment)
                        .findViewById(ViewIds.chBoxMonGrp)).getText().toString() + ',';
            }
            if (((ToggleButton) GroupDialogFragment.getDialog(this.fragment)
                    .findViewById(ViewIds.chBoxTueGrp)).isChecked()) {
                selectedDays = selectedDays + ((ToggleButton) GroupDialogFragment.getDialog(this.fragment)
                        .findViewById(ViewIds.chBoxTueGrp)).getText().toString() + ',';
            }
            if (((ToggleButton) GroupDialogFragment.getDialog(this.fragment)
                    .findViewById(ViewIds.chBoxWedGrp)).isChecked()) {
                selectedDays = selectedDays + ((ToggleButton) GroupDialogFragment.getDialog(this.fragment)
                        .findViewById(ViewIds.chBoxWedGrp)).getText().toString() + ',';
            }
            if (((ToggleButton) GroupDialogFragment.getDialog(this.fragment)
                    .findViewById(ViewIds.chBoxThusGrp)).isChecked()) {
                selectedDays = selectedDays + ((ToggleButton) GroupDialogFragment.getDialog(this.fragment)
                        .findViewById(ViewIds.chBoxThusGrp)).getText().toString() + ',';
            }
            if (((ToggleButton) GroupDialogFragment.getDialog(this.fragment)
                    .findViewById(ViewIds.chBoxFriGrp)).isChecked()) {
                selectedDays = selectedDays + ((ToggleButton) GroupDialogFragment.getDialog(this.fragment)
                        .findViewById(ViewIds.chBoxFriGrp)).getText().toString() + ',';
            }
            if (((ToggleButton) GroupDialogFragment.getDialog(this.fragment)
                    .findViewById(ViewIds.chBoxSatGrp)).isChecked()) {
                selectedDays = selectedDays + ((ToggleButton) GroupDialogFragment.getDialog(this.fragment)
                        .findViewById(ViewIds.chBoxSatGrp)).getText().toString() + ',';
            }

            // Drops the trailing comma, so "Sun,Wed," becomes "Sun,Wed"; a null result is turned
            // into an exception that the catch below prints.
            String trimmedDays = NetworkUtils.INSTANCE.removeLastChars(selectedDays, 1);
            if (trimmedDays == null) {
                Intrinsics.throwNpe();
                throw null;
            }
            GroupDialogFragment.setSelectedDays(this.fragment, trimmedDays);
            // Each short label present is widened to its full name with case-sensitive matching,
            // e.g. "Sun,Wed" becomes "Sunday,Wednesday".
            if (StringsKt.contains(GroupDialogFragment.getSelectedDays(this.fragment), "Sun", false)) {
                GroupDialogFragment.setSelectedDays(this.fragment, StringsKt.replace(GroupDialogFragment.getSelectedDays(this.fragment), "Sun", "Sunday", false));
            }
            if (StringsKt.contains(GroupDialogFragment.getSelectedDays(this.fragment), "Mon", false)) {
                GroupDialogFragment.setSelectedDays(this.fragment, StringsKt.replace(GroupDialogFragment.getSelectedDays(this.fragment), "Mon", "Monday", false));
            }
            if (StringsKt.contains(GroupDialogFragment.getSelectedDays(this.fragment), "Tue", false)) {
                GroupDialogFragment.setSelectedDays(this.fragment, StringsKt.replace(GroupDialogFragment.getSelectedDays(this.fragment), "Tue", "Tuesday", false));
            }
            if (StringsKt.contains(GroupDialogFragment.getSelectedDays(this.fragment), "Wed", false)) {
                GroupDialogFragment.setSelectedDays(this.fragment, StringsKt.replace(GroupDialogFragment.getSelectedDays(this.fragment), "Wed", "Wednesday", false));
            }
            if (StringsKt.contains(GroupDialogFragment.getSelectedDays(this.fragment), "Thu", false)) {
                GroupDialogFragment.setSelectedDays(this.fragment, StringsKt.replace(GroupDialogFragment.getSelectedDays(this.fragment), "Thu", "Thursday", false));
            }
            if (StringsKt.contains(GroupDialogFragment.getSelectedDays(this.fragment), "Fri", false)) {
                GroupDialogFragment.setSelectedDays(this.fragment, StringsKt.replace(GroupDialogFragment.getSelectedDays(this.fragment), "Fri", "Friday", false));
            }
            if (StringsKt.contains(GroupDialogFragment.getSelectedDays(this.fragment), "Sat", false)) {
                GroupDialogFragment.setSelectedDays(this.fragment, StringsKt.replace(GroupDialogFragment.getSelectedDays(this.fragment), "Sat", "Saturday", false));
            }

            // Checkbox states are copied into the fragment before any validation, so they are kept
            // even when a check below rejects the save.
            GroupDialogFragment.setAllDayChecked(this.fragment, GroupDialogFragment.getChkAllDay(this.fragment).isChecked());
            GroupDialogFragment.setRepeatChecked(this.fragment, GroupDialogFragment.getChkRepeat(this.fragment).isChecked());

            // Flags follow the boxes as they are at this save: 1 when checked, else 0.
            GroupDialogFragment.setAllDayFlag(this.fragment, GroupDialogFragment.isAllDayChecked(this.fragment) ? 1 : 0);
            GroupDialogFragment.setRepeatFlag(this.fragment, GroupDialogFragment.isRepeatChecked(this.fragment) ? 1 : 0);

            // Runs only when both dates are set and the start date's text from timestampToDate
            // contains the end date's text. overMidnight then becomes true if the start time
            // string sorts after the current one; otherwise overMidnight keeps its earlier value.
            if (!Intrinsics.areEqual(GroupDialogFragment.getStartDate(this.fragment), "")
                    && !Intrinsics.areEqual(GroupDialogFragment.getEndDate(this.fragment), "")
                    && StringsKt.contains(NetworkUtils.INSTANCE.timestampToDate(GroupDialogFragment.getStartDate(this.fragment)),
                            NetworkUtils.INSTANCE.timestampToDate(GroupDialogFragment.getEndDate(this.fragment)), false)) {
                boolean bool = GroupDialogFragment.getStartTime(this.fragment).compareTo(cTimeStamp) > 0;
                GroupDialogFragment.setOverMidnight(this.fragment, bool);
            }

            // The start-date field is read from the dialog by id; this check fails only when both
            // that field and the stored start date are empty.
            EditText edtStartDate = (EditText) GroupDialogFragment.getDialog(this.fragment).findViewById(ViewIds.edtStartDateGrp);
            Intrinsics.checkExpressionValueIsNotNull(edtStartDate, "dialog.edtStartDateGrp");
            boolean isFromDateBlank = edtStartDate.getText().toString().length() == 0;

            String msg;
            // Checks run in this order and only the first failure shows a message: start date, end
            // date, date order, days, start time, end time, start time before now, end before
            // start, and equal times last.
            if (isFromDateBlank && GroupDialogFragment.getStartDate(this.fragment).length() == 0) {

                NetworkUtils utils = NetworkUtils.INSTANCE;
                LinearLayout parentLayout = this.linearGroupAdd;
                Intrinsics.checkExpressionValueIsNotNull(parentLayout, "linearGroupAdd");
                msg = this.fragment.getString(R.string.validation_start_date);
                Intrinsics.checkExpressionValueIsNotNull(msg, "getString(R.string.validation_start_date)");

                utils.showSnackbar(parentLayout, msg);

            } else if (((EditText) GroupDialogFragment.getDialog(this.fragment)
                    .findViewById(ViewIds.edtEndDateGrp)).getText().toString().length() == 0
                    && GroupDialogFragment.getEndDate(this.fragment).length() == 0) {

                NetworkUtils utils = NetworkUtils.INSTANCE;
                LinearLayout parentLayout = this.linearGroupAdd;
                Intrinsics.checkExpressionValueIsNotNull(parentLayout, "linearGroupAdd");
                String msg2 = this.fragment.getString(R.string.validation_end_date);
                Intrinsics.checkExpressionValueIsNotNull(msg2, "getString(R.string.validation_end_date)");

                utils.showSnackbar(parentLayout, msg2);

            } else if (GroupDialogFragment.getStartDate(this.fragment).compareTo(GroupDialogFragment.getEndDate(this.fragment)) > 0) {

                NetworkUtils utils = NetworkUtils.INSTANCE;
                LinearLayout parentLayout = this.linearGroupAdd;
                Intrinsics.checkExpressionValueIsNotNull(parentLayout, "linearGroupAdd");
                String msg2 = this.fragment.getString(R.string.validation_previous_date);
                Intrinsics.checkExpressionValueIsNotNull(msg2, "getString(R.string.validation_previous_date)");

                utils.showSnackbar(parentLayout, msg2);

            } else if (GroupDialogFragment.getSelectedDays(this.fragment).length() == 0) {

                NetworkUtils utils = NetworkUtils.INSTANCE;
                LinearLayout parentLayout = this.linearGroupAdd;
                Intrinsics.checkExpressionValueIsNotNull(parentLayout, "linearGroupAdd");
                msg = this.fragment.getString(R.string.validation_day);
                Intrinsics.checkExpressionValueIsNotNull(msg, "getString(R.string.validation_day)");

                utils.showSnackbar(parentLayout, msg);

            } else if (GroupDialogFragment.getStartTimeEdit(this.fragment).getText().toString().length() == 0
                    && GroupDialogFragment.getStartTime(this.fragment).length() == 0) {

                NetworkUtils utils = NetworkUtils.INSTANCE;
                LinearLayout parentLayout = this.linearGroupAdd;
                Intrinsics.checkExpressionValueIsNotNull(parentLayout, "linearGroupAdd");
                msg = this.fragment.getString(R.string.string_time);
                Intrinsics.checkExpressionValueIsNotNull(msg, "getString(R.string.string_time)");

                utils.showSnackbar(parentLayout, msg);

            } else if (GroupDialogFragment.getEndTimeEdit(this.fragment).getText().toString().length() == 0
                    && GroupDialogFragment.getEndTime(this.fragment).length() == 0) {

                NetworkUtils utils = NetworkUtils.INSTANCE;
                LinearLayout parentLayout = this.linearGroupAdd;
                Intrinsics.checkExpressionValueIsNotNull(parentLayout, "linearGroupAdd");
                msg = this.fragment.getString(R.string.string_time_2);
                Intrinsics.checkExpressionValueIsNotNull(msg, "getString(R.string.string_time_2)");

                utils.showSnackbar(parentLayout, msg);

            } else if (!GroupDialogFragment.isAllDay(this.fragment) && GroupDialogFragment.getStartTime(this.fragment).compareTo(cTimeStamp) < 0) {

                NetworkUtils utils = NetworkUtils.INSTANCE;
                LinearLayout parentLayout = this.linearGroupAdd;
                Intrinsics.checkExpressionValueIsNotNull(parentLayout, "linearGroupAdd");
                String msg2 = this.fragment.getString(R.string.validation_previous_time);
                Intrinsics.checkExpressionValueIsNotNull(msg2, "getString(R.string.validation_previous_time)");

                utils.showSnackbar(parentLayout, msg2);

            } else if (!GroupDialogFragment.isAllDay(this.fragment) && GroupDialogFragment.getEndTime(this.fragment).compareTo(GroupDialogFragment.getStartTime(this.fragment)) < 0) {

                NetworkUtils utils = NetworkUtils.INSTANCE;
                LinearLayout parentLayout = this.linearGroupAdd;
                Intrinsics.checkExpressionValueIsNotNull(parentLayout, "linearGroupAdd");
                String msg2 = this.fragment.getString(R.string.validation_previous_time);
                Intrinsics.checkExpressionValueIsNotNull(msg2, "getString(R.string.validation_previous_time)");

                utils.showSnackbar(parentLayout, msg2);
            } else {
                // Compares the displayed time texts, not the timestamps; equal texts end in the
                // time_same_lbl snackbar in the else branch.
                if (!Intrinsics.areEqual(GroupDialogFragment.getStartTimeEdit(this.fragment).getText().toString(),
                        GroupDialogFragment.getEndTimeEdit(this.fragment).getText().toString())) {

                    // The trailing comma is restored only for storage, so the row gets e.g.
                    // "Sunday,Wednesday," while the fragment's selectedDays stays without it.
                    selectedDays = GroupDialogFragment.getSelectedDays(this.fragment) + ',';
                    // Both flags are 0 or 1 from the checkboxes at this save; the last two
                    // arguments are the same constants on every insert.
                    GroupDialogFragment.getDbHandler(this.fragment).insertGroup(GroupDialogFragment.getGroupName(this.fragment),
                            GroupDialogFragment.getStartTime(this.fragment), GroupDialogFragment.getEndTime(this.fragment),
                            selectedDays, GroupDialogFragment.getAllDayFlag(this.fragment), GroupDialogFragment.getRepeatFlag(this.fragment),
                            GroupDialogFragment.getStartDate(this.fragment), GroupDialogFragment.getEndDate(this.fragment), 1, "1");

                    // The list is reloaded from the database after the insert, so it includes the
                    // new row.
                    this.fragment.updateGroupList(GroupDialogFragment.getDbHandler(this.fragment).getAllGroups());

                    FragmentActivity fragmentActivity = this.fragment.getActivity();
                    if (fragmentActivity == null) {
                        Intrinsics.throwNpe();
                        throw null;
                    }
                    Intrinsics.checkExpressionValueIsNotNull(fragmentActivity, "activity!!");
                    ArrayList<AppInfo> appList = this.fragment.getAppList();
                    // A fresh adapter is built from the fragment's app list and attached to the
                    // recycler view, replacing the one shown before.
                    this.fragment.setGroupAdapter(new GroupListAdapter(fragmentActivity, appList));
                    GroupDialogFragment.getRecyclerGroupList(this.fragment).setAdapter(this.fragment.getGroupAdapter());

                    // The same intent is passed to setResult with result code -1, which is
                    // Activity.RESULT_OK, and to startActivity.
                    Intent createGroup = new Intent(this.fragment.getContext(), SelectAppForRestriction.class);
                    // The new group's id is read back as the last group from the database.
                    createGroup.putExtra("g_name", GroupDialogFragment.getDbHandler(this.fragment).getLastGroupId());
                    createGroup.putExtra("listTrue", "no");
                    createGroup.putExtra("group_name", GroupDialogFragment.getGroupName(this.fragment));
                    createGroup.putExtra("parentActivity", "ModifiedFrag");
                    Activity activity = this.fragment.getActivity();
                    if (activity != null) {
                        activity.setResult(-1, createGroup);
                        Context context = this.fragment.getContext();
                        if (context != null) {
                            context.startActivity(createGroup);
                            // Counts this save as the stored count, or 0 when none is stored, plus
                            // one.
                            int adCount = GroupDialogFragment.getPrefs(this.fragment).getInt(this.fragment.getString(R.string.str_inter_ad_count), 0) + 1;
                            SharedPreferences.Editor editor;
                            // Below 5 the new count is written back; at 5 the interstitial is
                            // shown and the count reset to 0, so in normal use the ad appears on
                            // every fifth save.
                            if (adCount < 5 && adCount != 5) {
                                editor = GroupDialogFragment.getEditor(this.fragment);
                                if (editor == null) {
                                    Intrinsics.throwNpe();
                                    throw null;
                                }

                                editor.putInt(this.fragment.getString(R.string.str_inter_ad_count), adCount);
                                // The editor is fetched again through the accessor and
                                // null-checked before each use; apply queues the write without
                                // waiting for it.
                                editor = GroupDialogFragment.getEditor(this.fragment);
                                if (editor == null) {
                                    Intrinsics.throwNpe();
                                    throw null;
                                }

                                editor.apply();
                            } else if (adCount == 5) {
                                GroupDialogFragment.showInterstitialAd(this.fragment);
                                editor = GroupDialogFragment.getEditor(this.fragment);
                                if (editor == null) {
                                    Intrinsics.throwNpe();
                                    throw null;
                                }

                                editor.putInt(this.fragment.getString(R.string.str_inter_ad_count), 0);
                                editor = GroupDialogFragment.getEditor(this.fragment);
                                if (editor == null) {
                                    Intrinsics.throwNpe();
                                    throw null;
                                }

                                editor.apply();
                            }

                            // Reached only after a full save; every rejected check leaves the
                            // dialog open for correction.
                            GroupDialogFragment.getDialog(this.fragment).dismiss();
                        } else {
                            // A missing context or activity raises an exception that the catch
                            // prints; the group row is already inserted by that point.
                            Intrinsics.throwNpe();
                            throw null;
                        }
                    } else {
                        Intrinsics.throwNpe();
                        throw null;
                    }
                } else {

                    NetworkUtils utils = NetworkUtils.INSTANCE;
                    LinearLayout parentLayout = this.linearGroupAdd;
                    Intrinsics.checkExpressionValueIsNotNull(parentLayout, "linearGroupAdd");
                    String msg2 = this.fragment.getString(R.string.time_same_lbl);
                    Intrinsics.checkExpressionValueIsNotNull(msg2, "getString(R.string.time_same_lbl)");

                    utils.showSnackbar(parentLayout, msg2);
                }
            }
        } catch (Exception ex) {
            // Catches the forced null errors above as well as failures from views, the database or
            // preferences; the dialog stays open and nothing is reported to the user.
            ex.printStackTrace();
        }

    }
}

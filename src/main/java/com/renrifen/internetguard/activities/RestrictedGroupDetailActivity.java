package com.renrifen.internetguard.activities;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.ToggleButton;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.renrifen.internetguard.R;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Locale;

import app.list.adapter.RestrictedGroupAdapter;
import app.model.AppInfo;
import app.network.NetworkUtils;
import app.res.ViewIds;
import app.restrict.db.RestrictDatabaseHelper;
import kotlin.jvm.internal.Ref;

/**
 * Shows the apps of one restricted group, removes and adds apps, and edits the group's settings
 * in the group dialog.
 */
public final class RestrictedGroupDetailActivity extends AppCompatActivity implements RestrictedGroupAdapter.GroupActionListener {
    /**
     * This array runs parallel to DAY_NAMES. Index 0 is Sunday in both, and loading the stored
     * days relies on this order.
     */
    static final int[] DAY_IDS = {ViewIds.chBoxSunGrp, ViewIds.chBoxMonGrp, ViewIds.chBoxTueGrp, ViewIds.chBoxWedGrp, ViewIds.chBoxThusGrp, ViewIds.chBoxFriGrp, ViewIds.chBoxSatGrp};
    private static final String[] DAY_NAMES = {"Sunday", "Monday", "Tuesday", "Wednesday", "Thursday", "Friday", "Saturday"};

    private int groupId;
    private String groupName = "";
    private ArrayList<AppInfo> appList;
    private RestrictDatabaseHelper db;
    private RestrictedGroupAdapter adapter;
    private SharedPreferences prefs;
    private SharedPreferences.Editor editor;
    private InterstitialAd interstitialAd;

    private Dialog dialogView;
    private LinearLayout rootLayout;
    private EditText groupNameInput;
    private EditText startTimeView;
    private EditText endTimeView;
    private CompoundButton onToggle;
    private CompoundButton offToggle;
    private String startTimestamp = "";
    private String endTimestamp = "";
    private String strEdtStartDate = "";
    private String endDate = "";
    private String days = "";
    /**
     * These calendars are final and returned by reference, so changes made to the returned objects
     * land on these fields.
     */
    private final Calendar startCalendar = Calendar.getInstance();
    private final Calendar endCalendar = Calendar.getInstance();
    private Calendar datePickerCalendar = Calendar.getInstance();
    private final Calendar now = Calendar.getInstance();
    private boolean timeRestrictionOn;
    private boolean fromEdit;
    private boolean allDay;
    private boolean startInFuture;
    private int groupStatus;
    private int onFlag;
    private int offFlag;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_restricted_group_detail);
        // The group id travels under the "g_name" key and defaults to 0 when the extra is missing.
        groupId = getIntent().getIntExtra("g_name", 0);
        // getStringExtra returns null when the extra is missing, which replaces the "" default.
        groupName = getIntent().getStringExtra("groupName");
        db = new RestrictDatabaseHelper(this);
        prefs = PreferenceManager.getDefaultSharedPreferences(this);
        editor = prefs.edit();
        setupToolbar();
        // This list object is handed to the adapter. It is later refilled in place rather than
        // replaced.
        appList = db.getAppSelections(String.valueOf(groupId));
        adapter = new RestrictedGroupAdapter(this, appList, this);
        RecyclerView recyclerView = (RecyclerView) findViewById(R.id.recyclerRestricted);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(adapter);
    }

    private void setupToolbar() {
        Toolbar toolbar = (Toolbar) findViewById(ViewIds.customToolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        ((TextView) toolbar.findViewById(ViewIds.txtToolTitle)).setText(groupName);
        ((ImageView) toolbar.findViewById(ViewIds.imgBackPress)).setOnClickListener(view -> onBackPressed());
        ((ImageView) toolbar.findViewById(ViewIds.imgSetting)).setOnClickListener(view -> showGroupDialog());
        ((ImageView) toolbar.findViewById(ViewIds.imgRedirect)).setVisibility(View.GONE);
        // The view with id imgUninstall serves as the add-apps button here.
        TextView addApps = (TextView) toolbar.findViewById(ViewIds.imgUninstall);
        addApps.setText(getString(R.string.group_add_apps));
        addApps.setOnClickListener(view -> {
            // The packages already in the group are sent along under "applist".
            ArrayList<String> packages = new ArrayList<>();
            for (AppInfo app : appList) {
                packages.add(app.getPackageName());
            }
            Intent intent = new Intent(this, SelectAppForRestriction.class);
            intent.putExtra("g_name", groupId);
            intent.putExtra("listTrue", "yes");
            intent.putStringArrayListExtra("applist", packages);
            // Request code 1 must match the check in onActivityResult, or the picked apps are
            // ignored.
            startActivityForResult(intent, 1);
        });
    }

    /**
     * Stores each package picked in SelectAppForRestriction under its label; a cancelled pick
     * brings no list and changes nothing.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode != 1 || resultCode != RESULT_OK || data == null || data.getStringArrayListExtra("selectedItemList") == null) {
            return;
        }
        PackageManager pm = getPackageManager();
        // Each package gets its own try, so one that is no longer installed is logged and skipped
        // while the rest are still inserted.
        for (String packageName : data.getStringArrayListExtra("selectedItemList")) {
            try {
                db.insertAppSelection(groupId, pm.getApplicationLabel(pm.getApplicationInfo(packageName, 0)).toString(), packageName);
            } catch (PackageManager.NameNotFoundException e) {
                e.printStackTrace();
            }
        }
        // The list is reloaded from the database rather than appended to, so it shows exactly what
        // was stored for the group.
        appList.clear();
        appList.addAll(db.getAppSelections(String.valueOf(groupId)));
        refreshList(this);
    }

    @Override
    public void onGroupSelected(int position) {
        // position must index appList. The title shows that app's name.
        AlertDialog dialog = new AlertDialog.Builder(this)
                .setTitle(appList.get(position).getAppName())
                .setMessage(getString(R.string.group_remove_app))
                .setPositiveButton(getString(R.string.group_remove), new RemoveItemClickListener(this, position))
                .create();
        dialog.setButton(DialogInterface.BUTTON_NEGATIVE, getString(android.R.string.cancel), new DismissDialogListener(dialog));
        dialog.show();
    }

    /**
     * Builds the group dialog, joins its listeners and fills it from the stored group.
     */
    private void showGroupDialog() {
        // A new dialog is built on every open and the view fields are rebound to it, so the
        // accessors refer to the latest one.
        dialogView = new Dialog(this);
        dialogView.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialogView.setContentView(R.layout.dialog_group);
        dialogView.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        rootLayout = (LinearLayout) dialogView.findViewById(R.id.linearGroupAdd);
        groupNameInput = (EditText) dialogView.findViewById(R.id.edtGroupName);
        groupNameInput.setVisibility(View.VISIBLE);
        startTimeView = (EditText) dialogView.findViewById(R.id.edtDialogStartTime);
        endTimeView = (EditText) dialogView.findViewById(R.id.edtDialogEndTime);
        onToggle = (CompoundButton) dialogView.findViewById(R.id.chBoxData);
        offToggle = (CompoundButton) dialogView.findViewById(R.id.chBoxWifi);

        // This counter of checked days starts at 0 and is shared by the seven day listeners. They
        // are attached before the stored days are applied below, so loading the group raises the
        // count through them.
        Ref.IntRef checkedDays = new Ref.IntRef();
        ((ToggleButton) dialogView.findViewById(ViewIds.chBoxSunGrp)).setOnCheckedChangeListener(new SundayCheckListener(this, checkedDays));
        ((ToggleButton) dialogView.findViewById(ViewIds.chBoxMonGrp)).setOnCheckedChangeListener(new MondayCheckListener(this, checkedDays));
        ((ToggleButton) dialogView.findViewById(ViewIds.chBoxTueGrp)).setOnCheckedChangeListener(new TuesdayCheckListener(this, checkedDays));
        ((ToggleButton) dialogView.findViewById(ViewIds.chBoxWedGrp)).setOnCheckedChangeListener(new WednesdayCheckListener(this, checkedDays));
        ((ToggleButton) dialogView.findViewById(ViewIds.chBoxThusGrp)).setOnCheckedChangeListener(new ThursdayCheckListener(this, checkedDays));
        ((ToggleButton) dialogView.findViewById(ViewIds.chBoxFriGrp)).setOnCheckedChangeListener(new FridayCheckListener(this, checkedDays));
        ((ToggleButton) dialogView.findViewById(ViewIds.chBoxSatGrp)).setOnCheckedChangeListener(new SaturdayCheckListener(this, checkedDays));
        ((CompoundButton) dialogView.findViewById(ViewIds.chBoxAllGrp)).setOnCheckedChangeListener(new SelectAllCheckListener(this));
        dialogView.findViewById(ViewIds.txtAllGrp).setOnClickListener(new SelectAllClickListener(this));
        dialogView.findViewById(ViewIds.edtEndDateGrp).setOnClickListener(new DatePickerClickListener(this));
        startTimeView.setOnClickListener(new StartTimePickerListener(this));
        endTimeView.setOnClickListener(new EndTimePickerListener(this));
        RadioGroup modeGroup = (RadioGroup) dialogView.findViewById(R.id.toggleGrp);
        modeGroup.setVisibility(View.VISIBLE);
        modeGroup.setOnCheckedChangeListener(new GroupModeListener(this));
        dialogView.findViewById(R.id.imgCloseGrp).setOnClickListener(new RestrictedDialogDismissListener(this));
        dialogView.findViewById(R.id.btnSubmit).setOnClickListener(new SaveGroupClickListener(this));

        // This expects at least one row for groupId. get(0) throws on an empty result.
        AppInfo group = db.getGroupsById(String.valueOf(groupId)).get(0);
        groupNameInput.setText(group.getGroupName());
        startTimestamp = group.getStartTime();
        endTimestamp = group.getEndTime();
        strEdtStartDate = group.getStartDate();
        endDate = group.getEndDate();
        // Opening the dialog always marks it as an edit with time restriction on.
        timeRestrictionOn = true;
        fromEdit = true;
        // Locale.US keeps the month abbreviation in English whatever the device locale is.
        SimpleDateFormat sdf = new SimpleDateFormat("dd MMM yyyy", Locale.US);
        // An empty stored value leaves the matching field blank.
        if (!"".equals(startTimestamp)) {
            startTimeView.setText(timeLabel(NetworkUtils.INSTANCE.parseTimestamp(startTimestamp)));
        }
        if (!"".equals(endTimestamp)) {
            endTimeView.setText(timeLabel(NetworkUtils.INSTANCE.parseTimestamp(endTimestamp)));
        }
        if (!"".equals(strEdtStartDate)) {
            // The parsed start date replaces the calendar that getDatePickerCalendar returns.
            datePickerCalendar = NetworkUtils.INSTANCE.parseTimestamp(strEdtStartDate);
            ((EditText) dialogView.findViewById(ViewIds.edtStartDateGrp)).setText(sdf.format(datePickerCalendar.getTime()));
        }
        if (!"".equals(endDate)) {
            ((EditText) dialogView.findViewById(ViewIds.edtEndDateGrp)).setText(sdf.format(NetworkUtils.INSTANCE.parseTimestamp(endDate).getTime()));
        }
        // contains is a substring test on the stored days text. Setting a toggle to the state it
        // already has fires no listener, so only actual changes move the counter.
        for (int i = 0; i < DAY_IDS.length; i++) {
            ((ToggleButton) dialogView.findViewById(DAY_IDS[i])).setChecked(group.getDays().contains(DAY_NAMES[i]));
        }
        // Only the text "1" turns a restriction toggle on. Any other value leaves it off.
        onToggle.setChecked("1".equals(group.getMobileRestrict()));
        offToggle.setChecked("1".equals(group.getWifiRestrict()));
        ((RadioButton) dialogView.findViewById("0".equals(group.getStatus()) ? R.id.rbOffGrp : R.id.rbOnGrp)).setChecked(true);
        dialogView.show();
    }

    /**
     * The label form the time pickers write, e.g. "3:05 PM", so labels compare as text.
     */
    private static String timeLabel(Calendar calendar) {
        // Calendar.HOUR runs 0-11, so noon and midnight read 0 and are shown as 12. For example,
        // 15:05 gives "3:05 PM" and 00:07 gives "12:07 AM".
        int hour = calendar.get(Calendar.HOUR);
        int minute = calendar.get(Calendar.MINUTE);
        return (hour == 0 ? 12 : hour) + ":" + (minute < 10 ? "0" + minute : String.valueOf(minute)) + (calendar.get(Calendar.AM_PM) == Calendar.AM ? " AM" : " PM");
    }

    /**
     * Each call creates and loads a new ad. The ad is shown from onAdLoaded once loading finishes,
     * not here.
     */
    public final void showInterstitialAd() {
        interstitialAd = new InterstitialAd(this);
        interstitialAd.setAdUnitId(getString(R.string.modified_interstitial_id));
        interstitialAd.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
                if (interstitialAd.isLoaded()) {
                    interstitialAd.show();
                }
            }
        });
        interstitialAd.loadAd(new AdRequest.Builder().build());
    }

    @Override
    public void onBackPressed() {
        // Back returns to HomeActivity with CLEAR_TOP and finishes this screen instead of popping
        // the normal back stack.
        Intent intent = new Intent(this, HomeActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
        finish();
    }

    /**
     * setChecked fires a day's listener only for toggles whose state changes, so the shared
     * counter moves once per changed day.
     */
    static void checkallListItems(RestrictedGroupDetailActivity activity, Dialog dialog) {
        for (int id : DAY_IDS) {
            ((ToggleButton) dialog.findViewById(id)).setChecked(true);
        }
    }

    static void uncheckallListItems(RestrictedGroupDetailActivity activity, Dialog dialog) {
        for (int id : DAY_IDS) {
            ((ToggleButton) dialog.findViewById(id)).setChecked(false);
        }
    }

    /**
     * This deletes by package name and group id, then drops the row by position. position must
     * still point at the same app in appList.
     */
    static void removeItem(RestrictedGroupDetailActivity activity, int position) {
        activity.db.deleteAppSelection(activity.appList.get(position).getPackageName(), String.valueOf(activity.groupId));
        activity.adapter.removeGroup(position);
    }

    static void refreshList(RestrictedGroupDetailActivity activity) {
        activity.adapter.notifyDataSetChanged();
    }

    /**
     * These static accessors let the listener classes in this package read and write this
     * activity's private state.
     */
    static Dialog getDialogView(RestrictedGroupDetailActivity activity) {
        return activity.dialogView;
    }

    static LinearLayout getRootLayout(RestrictedGroupDetailActivity activity) {
        return activity.rootLayout;
    }

    static String getStartTimestamp(RestrictedGroupDetailActivity activity) {
        return activity.startTimestamp;
    }

    static void setStartTimestamp(RestrictedGroupDetailActivity activity, String startTimestamp) {
        activity.startTimestamp = startTimestamp;
    }

    static String getEndTimestamp(RestrictedGroupDetailActivity activity) {
        return activity.endTimestamp;
    }

    static void setEndTimestamp(RestrictedGroupDetailActivity activity, String endTimestamp) {
        activity.endTimestamp = endTimestamp;
    }

    static Calendar getStartCalendar(RestrictedGroupDetailActivity activity) {
        return activity.startCalendar;
    }

    static Calendar getEndCalendar(RestrictedGroupDetailActivity activity) {
        return activity.endCalendar;
    }

    static EditText getStartTimeView(RestrictedGroupDetailActivity activity) {
        return activity.startTimeView;
    }

    static EditText getEndTimeView(RestrictedGroupDetailActivity activity) {
        return activity.endTimeView;
    }

    static boolean isTimeRestrictionOn(RestrictedGroupDetailActivity activity) {
        return activity.timeRestrictionOn;
    }

    static boolean isFromEdit(RestrictedGroupDetailActivity activity) {
        return activity.fromEdit;
    }

    static String getStrEdtStartDate(RestrictedGroupDetailActivity activity) {
        return activity.strEdtStartDate;
    }

    static void setEndDate(RestrictedGroupDetailActivity activity, String endDate) {
        activity.endDate = endDate;
    }

    static Calendar getDatePickerCalendar(RestrictedGroupDetailActivity activity) {
        return activity.datePickerCalendar;
    }

    static Calendar getNow(RestrictedGroupDetailActivity activity) {
        return activity.now;
    }

    static int getGroupId(RestrictedGroupDetailActivity activity) {
        return activity.groupId;
    }

    static ArrayList<AppInfo> getAppList(RestrictedGroupDetailActivity activity) {
        return activity.appList;
    }

    static RestrictDatabaseHelper getDatabaseHelper(RestrictedGroupDetailActivity activity) {
        return activity.db;
    }

    static void setGroupStatus(RestrictedGroupDetailActivity activity, int groupStatus) {
        activity.groupStatus = groupStatus;
    }

    public final Dialog getDialog() {
        return dialogView;
    }

    public final LinearLayout getRootLayout() {
        return rootLayout;
    }

    public final EditText getStartTimeInput() {
        return startTimeView;
    }

    public final EditText getEndTimeInput() {
        return endTimeView;
    }

    public final String getStartTime() {
        return startTimestamp;
    }

    public final String getEndTime() {
        return endTimestamp;
    }

    public final String getStartDate() {
        return strEdtStartDate;
    }

    public final String getEndDate() {
        return endDate;
    }

    public final int getGroupId() {
        return groupId;
    }

    public final String getGroupName() {
        return groupName;
    }

    public final void setGroupName(String groupName) {
        this.groupName = groupName;
    }

    public final EditText getGroupNameInput() {
        return groupNameInput;
    }

    public final RestrictDatabaseHelper getGroupRepository() {
        return db;
    }

    public final String getDays() {
        return days;
    }

    public final void setDays(String days) {
        this.days = days;
    }

    public final int getOnFlag() {
        return onFlag;
    }

    public final void setOnFlag(int onFlag) {
        this.onFlag = onFlag;
    }

    public final int getOffFlag() {
        return offFlag;
    }

    public final void setOffFlag(int offFlag) {
        this.offFlag = offFlag;
    }

    public final CompoundButton getOnToggle() {
        return onToggle;
    }

    public final CompoundButton getOffToggle() {
        return offToggle;
    }

    public final boolean isAllDay() {
        return allDay;
    }

    public final void setStartInFuture(boolean startInFuture) {
        this.startInFuture = startInFuture;
    }

    public final SharedPreferences getPrefs() {
        return prefs;
    }

    public final SharedPreferences.Editor getEditor() {
        return editor;
    }
}

/*
 * Shows the restricted apps and the groups held by RestrictDatabaseHelper in two lists, and builds
 * new adapters for both on each refresh. Swiping, scrolling, searching, picking values and the
 * walkthrough hints are handled by separate listener classes. Those classes reach the fragment's
 * private state through its package-level static accessors. Opening either the app rule dialog or
 * a new group's dialog replaces the shared dialog, its time fields, its calendars and its picked
 * date and time strings, so a listener always sees the dialog that opened last. The app dialog's
 * update button writes the rule with status 1 and then reloads both lists.
 */
package app.schedule;

import android.app.DatePickerDialog;
import android.app.Dialog;
import android.app.TimePickerDialog;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.support.design.widget.FloatingActionButton;
import android.support.v4.app.Fragment;
import android.support.v4.view.MenuItemCompat;
import android.support.v7.widget.CardView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SearchView;
import android.support.v7.widget.helper.ItemTouchHelper;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.LinearLayout;

import app.list.adapter.GroupListAdapter;
import app.list.adapter.RestrictAdapter;
import app.model.AppInfo;
import app.network.NetworkUtils;
import app.restrict.db.RestrictDatabaseHelper;

import co.mobiwise.materialintro.animation.MaterialIntroListener;
import co.mobiwise.materialintro.shape.Focus;
import co.mobiwise.materialintro.shape.FocusGravity;
import co.mobiwise.materialintro.view.MaterialIntroView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.renrifen.internetguard.R;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Locale;

import kotlin.jvm.internal.Ref;

/**
 * The Modified tab: the restricted apps and the groups, each in its own list. The FAB creates a
 * group, a row's update button edits that app's rule. Only one dialog is open at a time, so the
 * dialog, its calendars and its picked values are kept once and shared by both dialogs.
 */
public final class GroupDialogFragment extends Fragment implements RestrictAdapter.OnItemClickListener,
        RestrictAdapter.OnItemsUpdateListener, MaterialIntroListener {
    /**
     * Index i here names the day of APP_DAY_IDS[i] and GROUP_DAY_IDS[i], starting from Sunday. A
     * saved days string joins the checked names, each followed by a comma: checking Monday and
     * Friday gives "Monday,Friday,".
     */
    private static final String[] DAY_NAMES = {"Sunday", "Monday", "Tuesday", "Wednesday", "Thursday", "Friday", "Saturday"};
    /**
     * The app dialog's day toggles, in DAY_NAMES order; the update button reads them by index and
     * the dialog's opening state sets them by index.
     */
    private static final int[] APP_DAY_IDS = {R.id.chBoxSun, R.id.chBoxMon, R.id.chBoxTue, R.id.chBoxWed, R.id.chBoxThus, R.id.chBoxFri, R.id.chBoxSat};
    /**
     * The group dialog's day toggles, also in DAY_NAMES order.
     */
    private static final int[] GROUP_DAY_IDS = {R.id.chBoxSunGrp, R.id.chBoxMonGrp, R.id.chBoxTueGrp, R.id.chBoxWedGrp, R.id.chBoxThusGrp, R.id.chBoxFriGrp, R.id.chBoxSatGrp};

    /**
     * Usage ids handed to the intro hints; onUserClicked compares the tapped hint's id with the
     * wifi one to lead on to the next hint.
     */
    private final String wifiFocusId = "intro_focus_1";
    private final String mobileDataFocusId = "intro_focus_2";

    private RecyclerView recyclerSingleList;
    private RecyclerView recyclerGroupList;
    private View emptyView;
    private FloatingActionButton fab;
    private MenuItem searchMenuItem;
    private SearchView searchView;
    private RestrictAdapter appAdapter;
    private GroupListAdapter groupAdapter;
    /**
     * The apps from the last refresh, also the list handed to appAdapter; null until refresh first
     * runs.
     */
    private ArrayList<AppInfo> restictList;
    /**
     * The groups from the last refresh, set only through updateGroupList.
     */
    private ArrayList<AppInfo> modifiedList;
    private RestrictDatabaseHelper dbHandler;
    private SharedPreferences prefs;
    /**
     * Made once from prefs when the view is created; listeners get it through getEditor.
     */
    private SharedPreferences.Editor editor;
    /**
     * Null until showInterstitialAd first runs.
     */
    private InterstitialAd interstitialAd;

    /**
     * Whichever dialog opened last, replaced by onItemClick and by showGroupDialog.
     */
    private Dialog dialog;
    private LinearLayout linearGroupAdd;
    private EditText startTimeEdit;
    private EditText endTimeEdit;
    private CompoundButton chkAllDay;
    private CompoundButton chkRepeat;
    /**
     * Both calendars start at the current time and are reset on each dialog opening; the pickers
     * open on their values.
     */
    private Calendar startCalendar = Calendar.getInstance();
    private Calendar endCalendar = Calendar.getInstance();
    /**
     * The app dialog seeds these four from the edited item, and the group dialog clears them to
     * empty.
     */
    private String startDate = "";
    private String endDate = "";
    private String startTime = "";
    private String endTime = "";
    /**
     * Written by addDayName and read by getDayList, with each write replacing the old value.
     */
    private String day = "";
    private String selectedDays = "";
    private String groupName = "";
    private boolean allDay;
    private boolean allDayChecked;
    private boolean repeatChecked;
    private boolean overMidnight;
    private boolean endAfterStart;
    private boolean endDateEnabled;
    private int allDayFlag;
    private int repeatFlag;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_modified, container, false);
        recyclerSingleList = view.findViewById(R.id.recyclerSingleList);
        recyclerGroupList = view.findViewById(R.id.recyclerGroupList);
        emptyView = view.findViewById(R.id.txtPlaceholderSearch);
        fab = view.findViewById(R.id.fabFragModified);
        // The one database helper for refresh, the row callbacks and the listeners, which reach it
        // through getDbHandler or getScheduleUpdater.
        dbHandler = new RestrictDatabaseHelper(getActivity());
        prefs = PreferenceManager.getDefaultSharedPreferences(getActivity());
        editor = prefs.edit();
        recyclerSingleList.setLayoutManager(new LinearLayoutManager(getActivity()));
        recyclerGroupList.setLayoutManager(new LinearLayoutManager(getActivity()));
        // Each list gets its own scroll listener, and each listener is given this fragment.
        recyclerSingleList.addOnScrollListener(new RecyclerScrollListener(this));
        recyclerGroupList.addOnScrollListener(new RecyclerScrollListener(this));
        // Swiping on the apps list uses the restricted-app callback, and swiping on the groups
        // list uses the group callback.
        new ItemTouchHelper(new RestrictedSwipeCallback(this, getActivity())).attachToRecyclerView(recyclerSingleList);
        new ItemTouchHelper(new GroupSwipeCallback(this, getActivity())).attachToRecyclerView(recyclerGroupList);
        fab.setOnClickListener(v -> showAddGroupDialog());
        setHasOptionsMenu(true);
        // Must run before the check below, because restictList stays null until refresh loads it.
        refresh();
        // The walkthrough starts at the first row's wifi box once the list is laid out
        if (!restictList.isEmpty()) {
            recyclerSingleList.post(new WifiRowRunnable(this));
        }
        return view;
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        inflater.inflate(R.menu.all_search_menu, menu);
        searchMenuItem = menu.findItem(R.id.action_search);
        // The search box is the menu item's action view; its listeners get the fragment so they
        // can reach the lists.
        searchView = (SearchView) MenuItemCompat.getActionView(searchMenuItem);
        searchView.setOnQueryTextListener(new GroupSearchQueryListener(this));
        searchView.setOnCloseListener(new GroupSearchCloseListener(this));
        searchView.setOnQueryTextFocusChangeListener(new GroupSearchFocusListener(this));
        super.onCreateOptionsMenu(menu, inflater);
    }

    /**
     * Reloads both lists from the database and shows the empty view when neither has a row.
     */
    public final void refresh() {
        // Each call loads new lists and builds new adapters instead of notifying the old ones, so
        // any reference to an earlier list or adapter stops matching what is shown.
        restictList = dbHandler.getAllApps();
        appAdapter = new RestrictAdapter(restictList, getActivity(), this, this);
        recyclerSingleList.setAdapter(appAdapter);
        // Must come before the group adapter is built, because the adapter is given modifiedList.
        updateGroupList(dbHandler.getAllGroups());
        groupAdapter = new GroupListAdapter(getActivity(), modifiedList);
        recyclerGroupList.setAdapter(groupAdapter);
        // Shown only when both lists are empty; for example, no apps and one group keeps it
        // hidden.
        emptyView.setVisibility(restictList.isEmpty() && modifiedList.isEmpty() ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onItemsUpdated(View view, int id, String strStartTime, String strEndTime, String days, String permanentDate,
                               int data, int wifi, int repeatMode, int status, String strStartDate, String strEndDate) {
        // The database is written first. Then every item with this id takes the new days, network
        // flags and status, with an int such as 1 turned into "1". Start and end dates and times
        // are stored but not copied into the item, so those stay as loaded until the next refresh.
        dbHandler.updateApp(id, strStartTime, strEndTime, days, permanentDate, data, wifi, repeatMode, status, strStartDate, strEndDate);
        // The list's item keeps what is stored, so the row's next bind shows it
        for (AppInfo item : restictList) {
            if (item.getId() == id) {
                item.setDays(days);
                item.setMobileRestrict(String.valueOf(data));
                item.setWifiRestrict(String.valueOf(wifi));
                item.setStatus(String.valueOf(status));
            }
        }
    }

    /**
     * The row's update button: edits the rule of the app shown at this position, keeping the
     * network boxes as the row shows them now. A rule without days is a permanent block, and its
     * button removes the rule as a swipe does.
     */
    @Override
    public void onItemClick(int position, View view) {
        AppInfo item = appAdapter.getItems().get(position);
        if (item.getDays().isEmpty()) {
            dbHandler.deleteApp(item.getId());
            // The rule is gone from the database, so reloading drops its row.
            refresh();
            return;
        }
        // The clicked view must lie inside a row of the apps list; that row's boxes give the
        // network values.
        RestrictAdapter.RestrictViewHolder holder = (RestrictAdapter.RestrictViewHolder) recyclerSingleList.findContainingViewHolder(view);
        // Read once at click time, so changing the row's boxes while the dialog is open does not
        // change what the update saves.
        int data = holder.getDataCheckBox().isChecked() ? 1 : 0;
        int wifi = holder.getWifiCheckBox().isChecked() ? 1 : 0;

        // Replacing the shared dialog and fields means any listener reading them through the
        // static accessors now sees this dialog.
        dialog = new Dialog(getActivity());
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_app_restrict);
        dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        linearGroupAdd = dialog.findViewById(R.id.linearRestrict);
        startTimeEdit = dialog.findViewById(R.id.edtUpdateStartTime);
        endTimeEdit = dialog.findViewById(R.id.edtUpdateEndTime);
        // The calendars are reset to now, while the strings take the stored rule, so saving
        // without picking anything keeps the stored dates and times.
        startCalendar = Calendar.getInstance();
        endCalendar = Calendar.getInstance();
        startDate = item.getStartDate();
        endDate = item.getEndDate();
        startTime = item.getStartTime();
        endTime = item.getEndTime();

        // One counter, new for each opening, is shared by the seven day listeners of this dialog.
        Ref.IntRef dayCounter = new Ref.IntRef();
        ((CompoundButton) dialog.findViewById(R.id.chBoxSun)).setOnCheckedChangeListener(new SundayCheckListener(this, dayCounter));
        ((CompoundButton) dialog.findViewById(R.id.chBoxMon)).setOnCheckedChangeListener(new MondayCheckListener(this, dayCounter));
        ((CompoundButton) dialog.findViewById(R.id.chBoxTue)).setOnCheckedChangeListener(new TuesdayCheckListener(this, dayCounter));
        ((CompoundButton) dialog.findViewById(R.id.chBoxWed)).setOnCheckedChangeListener(new WednesdayCheckListener(this, dayCounter));
        ((CompoundButton) dialog.findViewById(R.id.chBoxThus)).setOnCheckedChangeListener(new ThursdayCheckListener(this, dayCounter));
        ((CompoundButton) dialog.findViewById(R.id.chBoxFri)).setOnCheckedChangeListener(new FridayCheckListener(this, dayCounter));
        ((CompoundButton) dialog.findViewById(R.id.chBoxSat)).setOnCheckedChangeListener(new SaturdayCheckListener(this, dayCounter));
        ((CompoundButton) dialog.findViewById(R.id.chBoxAll)).setOnCheckedChangeListener(new SelectAllCheckListener(this));
        // The label beside the select-all box has its own click listener.
        dialog.findViewById(R.id.txtAll).setOnClickListener(new SelectAllClickListener(this));
        // Opens on startCalendar's date and passes the calendar's hour and minute, read at the
        // moment the field is clicked, to the date listener.
        dialog.findViewById(R.id.edtStartDate).setOnClickListener(v -> new DatePickerDialog(getActivity(),
                new DateSetListener(this, startCalendar.get(Calendar.HOUR_OF_DAY), startCalendar.get(Calendar.MINUTE)),
                startCalendar.get(Calendar.YEAR), startCalendar.get(Calendar.MONTH), startCalendar.get(Calendar.DAY_OF_MONTH)).show());
        // The end date picker works the same way from endCalendar.
        dialog.findViewById(R.id.edtEndDate).setOnClickListener(v -> new DatePickerDialog(getActivity(),
                new EndDateSetListener(this, endCalendar.get(Calendar.HOUR_OF_DAY), endCalendar.get(Calendar.MINUTE)),
                endCalendar.get(Calendar.YEAR), endCalendar.get(Calendar.MONTH), endCalendar.get(Calendar.DAY_OF_MONTH)).show());
        // The false argument opens the time pickers in 12-hour mode.
        startTimeEdit.setOnClickListener(v -> new TimePickerDialog(getActivity(), new StartTimeSetListener(this, startTimeEdit),
                startCalendar.get(Calendar.HOUR_OF_DAY), startCalendar.get(Calendar.MINUTE), false).show());
        endTimeEdit.setOnClickListener(v -> new TimePickerDialog(getActivity(), new EndTimeSetListener(this, endTimeEdit),
                endCalendar.get(Calendar.HOUR_OF_DAY), endCalendar.get(Calendar.MINUTE), false).show());
        dialog.findViewById(R.id.imgClose).setOnClickListener(new DismissClickListener(this));
        dialog.findViewById(R.id.btnDialogUpdate).setOnClickListener(v -> {
            // Joins the checked day names; Sunday and Wednesday checked give "Sunday,Wednesday,",
            // and none checked gives an empty string.
            String days = "";
            for (int i = 0; i < APP_DAY_IDS.length; i++) {
                if (((CompoundButton) dialog.findViewById(APP_DAY_IDS[i])).isChecked()) {
                    days = days + DAY_NAMES[i] + ',';
                }
            }
            // The permanent date and the time-enabled mode are kept from the item, and the status
            // is always 1. The data and wifi values are the ones read from the row at click time.
            dbHandler.updateApp(item.getId(), startTime, endTime, days, item.getPermanentDate(), data, wifi,
                    Integer.parseInt(item.getTimeEnabled()), 1, startDate, endDate);
            dialog.dismiss();
            // Reloads from the database so both lists show the saved rule.
            refresh();
        });

        // The dialog opens on the rule as stored
        if (!startDate.isEmpty()) {
            ((EditText) dialog.findViewById(R.id.edtStartDate)).setText(NetworkUtils.INSTANCE.timestampToDate(startDate));
        }
        // An empty value means no date is stored, so the field is left as laid out.
        if (!endDate.isEmpty()) {
            ((EditText) dialog.findViewById(R.id.edtEndDate)).setText(NetworkUtils.INSTANCE.timestampToDate(endDate));
        }
        if (!startTime.isEmpty()) {
            // In English, as the time pickers write it, so the end time's check can parse it
            startTimeEdit.setText(new SimpleDateFormat("hh:mm a", Locale.US).format(NetworkUtils.INSTANCE.parseTimestamp(startTime).getTime()));
        }
        if (!endTime.isEmpty()) {
            // The end field uses timestampToTime's format rather than the US-locale format used
            // for the start field.
            endTimeEdit.setText(NetworkUtils.INSTANCE.timestampToTime(endTime));
        }
        // Runs after the listeners are attached, so each toggle whose state changes here also
        // fires its day listener.
        for (int i = 0; i < APP_DAY_IDS.length; i++) {
            ((CompoundButton) dialog.findViewById(APP_DAY_IDS[i])).setChecked(item.getDays().contains(DAY_NAMES[i]));
        }
        dialog.show();
    }

    /**
     * The FAB: asks for the new group's name first.
     */
    private void showAddGroupDialog() {
        // Kept local rather than in the shared dialog field; AddGroupClickListener gets it
        // together with the name field and the card.
        Dialog groupDialog = new Dialog(getActivity());
        groupDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        groupDialog.setContentView(R.layout.dialog_add_group);
        EditText groupNameInput = groupDialog.findViewById(R.id.edtGroup_name);
        CardView cardAddGroup = groupDialog.findViewById(R.id.cardAddGroup);
        groupDialog.findViewById(R.id.btnDialogOk).setOnClickListener(new AddGroupClickListener(this, groupNameInput, cardAddGroup, groupDialog));
        groupDialog.findViewById(R.id.btnDialogCancel).setOnClickListener(new AddGroupCancelClickListener(groupDialog));
        groupDialog.show();
    }

    /**
     * Opens the group dialog for a new group of this name; its save stores the group.
     */
    final void showGroupDialog(String name) {
        // Read back through getGroupName when the group is saved.
        groupName = name;
        dialog = new Dialog(getActivity());
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_group);
        dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        linearGroupAdd = dialog.findViewById(R.id.linearGroupAdd);
        startTimeEdit = dialog.findViewById(R.id.edtDialogStartTime);
        endTimeEdit = dialog.findViewById(R.id.edtDialogEndTime);
        chkAllDay = dialog.findViewById(R.id.chBoxData);
        chkRepeat = dialog.findViewById(R.id.chBoxWifi);
        startCalendar = Calendar.getInstance();
        endCalendar = Calendar.getInstance();
        // A new group starts with no dates or times, unlike the app dialog, which starts from the
        // stored rule.
        startDate = "";
        endDate = "";
        startTime = "";
        endTime = "";

        // A fresh counter for this dialog's seven day listeners.
        Ref.IntRef dayCounter = new Ref.IntRef();
        ((CompoundButton) dialog.findViewById(R.id.chBoxSunGrp)).setOnCheckedChangeListener(new GroupSundayCheckListener(this, dialog, dayCounter));
        ((CompoundButton) dialog.findViewById(R.id.chBoxMonGrp)).setOnCheckedChangeListener(new GroupMondayCheckListener(this, dialog, dayCounter));
        ((CompoundButton) dialog.findViewById(R.id.chBoxTueGrp)).setOnCheckedChangeListener(new GroupTuesdayCheckListener(this, dialog, dayCounter));
        ((CompoundButton) dialog.findViewById(R.id.chBoxWedGrp)).setOnCheckedChangeListener(new GroupWednesdayCheckListener(this, dialog, dayCounter));
        ((CompoundButton) dialog.findViewById(R.id.chBoxThusGrp)).setOnCheckedChangeListener(new GroupThursdayCheckListener(this, dialog, dayCounter));
        ((CompoundButton) dialog.findViewById(R.id.chBoxFriGrp)).setOnCheckedChangeListener(new GroupFridayCheckListener(this, dialog, dayCounter));
        ((CompoundButton) dialog.findViewById(R.id.chBoxSatGrp)).setOnCheckedChangeListener(new GroupSaturdayCheckListener(this, dialog, dayCounter));
        ((CompoundButton) dialog.findViewById(R.id.chBoxAllGrp)).setOnCheckedChangeListener(new GroupSelectAllCheckListener(this));
        dialog.findViewById(R.id.txtAllGrp).setOnClickListener(new GroupSelectAllClickListener(this));
        dialog.findViewById(R.id.edtStartDateGrp).setOnClickListener(new StartDateClickListener(this));
        // The end date, end time and save listeners are given the dialog's layout root as well as
        // the fragment.
        dialog.findViewById(R.id.edtEndDateGrp).setOnClickListener(new EndDateClickListener(this, linearGroupAdd));
        startTimeEdit.setOnClickListener(new TimePickerClickListener(this));
        endTimeEdit.setOnClickListener(new TimeClickListener(this, linearGroupAdd));
        dialog.findViewById(R.id.imgCloseGrp).setOnClickListener(new CancelClickListener(this));
        dialog.findViewById(R.id.btnSubmit).setOnClickListener(new SaveGroupClickListener(this, linearGroupAdd));
        dialog.show();
    }

    /**
     * Called when a hint is tapped; the wifi hint leads on to the mobile data one.
     */
    @Override
    public void onUserClicked(String usageId) {
        // Only the wifi hint leads on; tapping the mobile data hint starts nothing further.
        if (wifiFocusId.equals(usageId)) {
            // Posted to the list, so it runs after the list's pending work.
            recyclerSingleList.post(new MobileDataRowUpdater(this));
        }
    }

    public final SearchView getSearchView() {
        return searchView;
    }

    /**
     * Returns the same adapter as getGroupAdapter.
     */
    public final GroupListAdapter getListAdapter() {
        return groupAdapter;
    }

    public final GroupListAdapter getGroupAdapter() {
        return groupAdapter;
    }

    /**
     * Changes only the field; the group list keeps showing its current adapter until something
     * sets the new one on it.
     */
    public final void setGroupAdapter(GroupListAdapter adapter) {
        groupAdapter = adapter;
    }

    /**
     * Returns the groups list, the same one updateGroupList sets.
     */
    public final ArrayList<AppInfo> getAppList() {
        return modifiedList;
    }

    public final void updateGroupList(ArrayList<AppInfo> groups) {
        // Replaces the reference without touching the adapter; refresh builds the adapter after
        // calling this.
        modifiedList = groups;
    }

    public final RecyclerView getRecyclerSingleList() {
        return recyclerSingleList;
    }

    public final RecyclerView getRecyclerGroupList() {
        return recyclerGroupList;
    }

    public final View getEmptyView() {
        return emptyView;
    }

    /**
     * Returns the database helper.
     */
    public final RestrictDatabaseHelper getScheduleUpdater() {
        return dbHandler;
    }

    // Static accessors for the listener classes of this fragment.
    static final Dialog getDialog(GroupDialogFragment owner) {
        return owner.dialog;
    }

    static final LinearLayout getLinearGroupAdd(GroupDialogFragment owner) {
        return owner.linearGroupAdd;
    }

    static final Calendar getStartCalendar(GroupDialogFragment owner) {
        return owner.startCalendar;
    }

    static final Calendar getEndCalendar(GroupDialogFragment owner) {
        return owner.endCalendar;
    }

    static final String getStartDate(GroupDialogFragment owner) {
        return owner.startDate;
    }

    static final void setStartDate(GroupDialogFragment owner, String startDate) {
        owner.startDate = startDate;
    }

    /**
     * Writes the same field as setStartDate.
     */
    static final void setStartDateTimestamp(GroupDialogFragment owner, String startDate) {
        owner.startDate = startDate;
    }

    static final String getEndDate(GroupDialogFragment owner) {
        return owner.endDate;
    }

    static final void setEndDate(GroupDialogFragment owner, String endDate) {
        owner.endDate = endDate;
    }

    /**
     * Writes the same field as setEndDate.
     */
    static final void setEndDateTimestamp(GroupDialogFragment owner, String endDate) {
        owner.endDate = endDate;
    }

    static final String getStartTime(GroupDialogFragment owner) {
        return owner.startTime;
    }

    static final void setStartTimeTimestamp(GroupDialogFragment owner, String startTime) {
        owner.startTime = startTime;
    }

    /**
     * Writes the same field as setStartTimeTimestamp.
     */
    static final void setStartTimestamp(GroupDialogFragment owner, String startTime) {
        owner.startTime = startTime;
    }

    static final String getEndTime(GroupDialogFragment owner) {
        return owner.endTime;
    }

    static final void setEndTime(GroupDialogFragment owner, String endTime) {
        owner.endTime = endTime;
    }

    /**
     * setEndTime, setTime and setEndTimestamp all write the same endTime field.
     */
    static final void setTime(GroupDialogFragment owner, String endTime) {
        owner.endTime = endTime;
    }

    static final void setEndTimestamp(GroupDialogFragment owner, String endTime) {
        owner.endTime = endTime;
    }

    static final EditText getStartTimeEdit(GroupDialogFragment owner) {
        return owner.startTimeEdit;
    }

    static final EditText getEndTimeEdit(GroupDialogFragment owner) {
        return owner.endTimeEdit;
    }

    static final void setEndAfterStart(GroupDialogFragment owner, boolean endAfterStart) {
        owner.endAfterStart = endAfterStart;
    }

    static final void setEndDateEnabled(GroupDialogFragment owner, boolean endDateEnabled) {
        owner.endDateEnabled = endDateEnabled;
    }

    static final void setOverMidnight(GroupDialogFragment owner, boolean overMidnight) {
        owner.overMidnight = overMidnight;
    }

    static final boolean isAllDay(GroupDialogFragment owner) {
        return owner.allDay;
    }

    static final void addDayName(GroupDialogFragment owner, String day) {
        // Replaces the stored day rather than appending to it.
        owner.day = day;
    }

    static final String getDayList(GroupDialogFragment owner) {
        return owner.day;
    }

    /** Checks the group dialog's toggle of this short day name. */
    static final void updateDays(GroupDialogFragment owner, String day) {
        // The day is matched as a prefix: "Mon" checks only Monday, while "T" would check both
        // Tuesday and Thursday. This only checks toggles and never unchecks one.
        checkDay(owner.dialog, GROUP_DAY_IDS, day);
    }

    /** Checks the app dialog's toggle of this short day name. */
    static final void updateDayCheckboxes(GroupDialogFragment owner, String day) {
        checkDay(owner.dialog, APP_DAY_IDS, day);
    }

    /**
     * Works on the dialog passed in, so it must be the dialog whose layout holds these ids.
     */
    private static void checkDay(Dialog dialog, int[] dayIds, String day) {
        for (int i = 0; i < dayIds.length; i++) {
            if (DAY_NAMES[i].startsWith(day)) {
                ((CompoundButton) dialog.findViewById(dayIds[i])).setChecked(true);
            }
        }
    }

    static final void selectAll(GroupDialogFragment owner, Dialog dialog) {
        // Sets all seven group toggles, which fires each toggle's listener where the state
        // changes.
        setDaysChecked(dialog, GROUP_DAY_IDS, true);
    }

    static final void deselectAll(GroupDialogFragment owner, Dialog dialog) {
        setDaysChecked(dialog, GROUP_DAY_IDS, false);
    }

    static final void selectAllDays(GroupDialogFragment owner, Dialog dialog) {
        // Sets all seven app dialog toggles in the same way.
        setDaysChecked(dialog, APP_DAY_IDS, true);
    }

    static final void deselectAllDays(GroupDialogFragment owner, Dialog dialog) {
        setDaysChecked(dialog, APP_DAY_IDS, false);
    }

    private static void setDaysChecked(Dialog dialog, int[] dayIds, boolean checked) {
        for (int dayId : dayIds) {
            ((CompoundButton) dialog.findViewById(dayId)).setChecked(checked);
        }
    }

    static final String getSelectedDays(GroupDialogFragment owner) {
        return owner.selectedDays;
    }

    static final void setSelectedDays(GroupDialogFragment owner, String selectedDays) {
        owner.selectedDays = selectedDays;
    }

    /** The group dialog's mobile data box. */
    static final CompoundButton getChkAllDay(GroupDialogFragment owner) {
        return owner.chkAllDay;
    }

    /** The group dialog's wifi box. */
    static final CompoundButton getChkRepeat(GroupDialogFragment owner) {
        return owner.chkRepeat;
    }

    static final boolean isAllDayChecked(GroupDialogFragment owner) {
        return owner.allDayChecked;
    }

    static final void setAllDayChecked(GroupDialogFragment owner, boolean checked) {
        owner.allDayChecked = checked;
    }

    static final boolean isRepeatChecked(GroupDialogFragment owner) {
        return owner.repeatChecked;
    }

    static final void setRepeatChecked(GroupDialogFragment owner, boolean checked) {
        owner.repeatChecked = checked;
    }

    static final int getAllDayFlag(GroupDialogFragment owner) {
        return owner.allDayFlag;
    }

    static final void setAllDayFlag(GroupDialogFragment owner, int flag) {
        owner.allDayFlag = flag;
    }

    static final int getRepeatFlag(GroupDialogFragment owner) {
        return owner.repeatFlag;
    }

    static final void setRepeatFlag(GroupDialogFragment owner, int flag) {
        owner.repeatFlag = flag;
    }

    static final String getGroupName(GroupDialogFragment owner) {
        return owner.groupName;
    }

    static final RestrictDatabaseHelper getDbHandler(GroupDialogFragment owner) {
        return owner.dbHandler;
    }

    static final SharedPreferences getPrefs(GroupDialogFragment owner) {
        return owner.prefs;
    }

    static final SharedPreferences.Editor getEditor(GroupDialogFragment owner) {
        return owner.editor;
    }

    static final InterstitialAd getInterstitialAd(GroupDialogFragment owner) {
        return owner.interstitialAd;
    }

    /** Loads an interstitial; AdEventListener shows it once it has loaded. */
    static final void showInterstitialAd(GroupDialogFragment owner) {
        // Each call creates and loads a new interstitial, replacing the previous one in the field.
        owner.interstitialAd = new InterstitialAd(owner.getActivity());
        owner.interstitialAd.setAdUnitId(owner.getString(R.string.modified_interstitial_id));
        // The listener is set before loading, so it also receives the result of this load.
        owner.interstitialAd.setAdListener(new AdEventListener(owner));
        owner.interstitialAd.loadAd(new AdRequest.Builder().build());
    }

    static final RecyclerView getRecyclerSingleList(GroupDialogFragment owner) {
        return owner.recyclerSingleList;
    }

    static final RecyclerView getRecyclerGroupList(GroupDialogFragment owner) {
        return owner.recyclerGroupList;
    }

    static final View getEmptyView(GroupDialogFragment owner) {
        return owner.emptyView;
    }

    static final FloatingActionButton getFab(GroupDialogFragment owner) {
        return owner.fab;
    }

    static final RestrictAdapter getAppAdapter(GroupDialogFragment owner) {
        return owner.appAdapter;
    }

    static final MenuItem getSearchMenuItem(GroupDialogFragment owner) {
        return owner.searchMenuItem;
    }

    /** The focus id of the wifi hint. */
    static final String getTargetTitle(GroupDialogFragment owner) {
        return owner.wifiFocusId;
    }

    /** The focus id of the mobile data hint. */
    static final String getMobileDataName(GroupDialogFragment owner) {
        return owner.mobileDataFocusId;
    }

    static final void showTapTarget(GroupDialogFragment owner, View view, String focusId, String description, FocusGravity position) {
        // Any exception while building or showing the hint is printed and ignored, so the caller
        // carries on.
        try {
            MaterialIntroView.Builder builder = new MaterialIntroView.Builder(owner.getActivity());
            builder.enableDotAnimation(true);
            builder.enableIcon(false);
            builder.setFocusGravity(position);
            builder.setFocusType(Focus.ALL);
            // The hint waits 100 ms before it appears.
            builder.setDelayMillis(100);
            builder.enableFadeAnimation(true);
            // The fragment is the listener, so tapping a hint calls onUserClicked with that hint's
            // focus id.
            builder.setListener(owner);
            builder.performClick(false);
            builder.setInfoText(description);
            builder.setTarget(view);
            builder.setUsageId(focusId);
            builder.show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}

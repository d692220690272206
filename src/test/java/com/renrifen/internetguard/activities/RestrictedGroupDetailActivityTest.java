/*
 * Tests the screen for one stored restriction group. Before each test a group and two app
 * selections are written, and the screen is opened with the extras the group list sends. The tests
 * check the listed apps, removing an app after a confirmation, adding apps from the
 * SelectAppForRestriction result, and the edit dialog's day handling. Results are read back
 * through the same RestrictDatabaseHelper.
 */
package com.renrifen.internetguard.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.widget.CompoundButton;
import android.widget.TextView;

import com.renrifen.internetguard.R;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.TimeZone;

import app.model.AppInfo;
import app.network.NetworkUtils;
import app.restrict.db.RestrictDatabaseHelper;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class RestrictedGroupDetailActivityTest {
    /**
     * Opens the same database file the activity reads and writes, so rows seeded here are what the
     * screen shows.
     */
    private RestrictDatabaseHelper db;
    private int groupId;
    private RestrictedGroupDetailActivity activity;
    /**
     * Captured per test instance, before any test changes the zone.
     */
    private final TimeZone zone = TimeZone.getDefault();

    @After
    public void restoreZone() {
        TimeZone.setDefault(zone);
    }

    // A group from tomorrow, one hour long, on Sunday and Tuesday, blocked on mobile data only,
    // holding two apps; opened with the extras the group list sends.
    @Before
    public void openStoredGroup() {
        db = new RestrictDatabaseHelper(RuntimeEnvironment.getApplication());
        Calendar start = Calendar.getInstance();
        start.add(Calendar.DAY_OF_MONTH, 1);
        // The end time is one hour after the start, and the end date seven days after it; the
        // start timestamp serves as both the start time and the start date.
        Calendar end = (Calendar) start.clone();
        end.add(Calendar.HOUR_OF_DAY, 1);
        Calendar endDate = (Calendar) start.clone();
        endDate.add(Calendar.DAY_OF_MONTH, 7);
        String startTime = NetworkUtils.INSTANCE.toTimestamp(start);
        // The two flags after the days are the ones the edit test expects back unchanged as mobile
        // "1" and Wi-Fi "0".
        db.insertGroup("Work", startTime, NetworkUtils.INSTANCE.toTimestamp(end), "Sunday,Tuesday,", 1, 0,
                startTime, NetworkUtils.INSTANCE.toTimestamp(endDate), 1, "1");
        // The id of the group just inserted links the two app selections and is passed as the int
        // extra "g_name".
        groupId = db.getLastGroupId();
        db.insertAppSelection(groupId, "Alpha", "com.example.alpha");
        db.insertAppSelection(groupId, "Beta", "com.example.beta");

        Intent intent = new Intent(RuntimeEnvironment.getApplication(), RestrictedGroupDetailActivity.class);
        intent.putExtra("g_name", groupId);
        intent.putExtra("groupName", "Work");
        intent.putExtra("startTime", startTime);
        intent.putExtra("endTime", NetworkUtils.INSTANCE.toTimestamp(end));
        intent.putExtra("day", "Sunday,Tuesday,");
        activity = Robolectric.buildActivity(RestrictedGroupDetailActivity.class, intent).setup().get();
    }

    /**
     * A RecyclerView creates its row views only during layout. measure(0, 0) uses unspecified
     * specs, and laying out in a 1000 by 2000 box leaves room for every row, so getChildCount
     * counts them.
     */
    private RecyclerView list() {
        RecyclerView recycler = activity.findViewById(R.id.recyclerRestricted);
        recycler.measure(0, 0);
        recycler.layout(0, 0, 1000, 2000);
        return recycler;
    }

    // Job 9: the screen lists both apps of the group under its name; Back goes home.
    @Test
    public void listsTheGroupsApps() {
        assertEquals("Work", ((TextView) activity.findViewById(R.id.txtToolTitle)).getText().toString());
        RecyclerView recycler = list();
        // The rows appear in the order the apps were inserted.
        assertEquals(2, recycler.getChildCount());
        assertEquals("Alpha", ((TextView) recycler.getChildAt(0).findViewById(R.id.txtAppName)).getText().toString());
        assertEquals("Beta", ((TextView) recycler.getChildAt(1).findViewById(R.id.txtAppName)).getText().toString());

        activity.onBackPressed();
        Intent home = shadowOf(activity).getNextStartedActivity();
        assertEquals(HomeActivity.class.getName(), home.getComponent().getClassName());
        // The mask keeps other flags on the intent from failing the check.
        assertEquals(Intent.FLAG_ACTIVITY_CLEAR_TOP, home.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP);
    }

    // A row tap asks first; confirming removes that app from the group and from the list.
    @Test
    public void confirmedTapRemovesTheApp() {
        // The tap goes to the row's linerMain view, which carries the click handler.
        list().getChildAt(0).findViewById(R.id.linerMain).performClick();
        // The positive button confirms; the removal is applied after the looper is idled.
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        // Removing the first row, Alpha, leaves only Beta stored.
        ArrayList<AppInfo> left = db.getAppSelections(String.valueOf(groupId));
        assertEquals(1, left.size());
        assertEquals("com.example.beta", left.get(0).getPackageName());
        // list() is called again so the adapter's count reflects the removal.
        assertEquals(1, list().getAdapter().getItemCount());
        assertFalse(activity.isFinishing());
    }

    // "Add apps" opens the picker without the group's apps; a picked package is stored under its
    // label, and a cancelled pick stores nothing.
    @Test
    public void pickedPackageIsAdded() {
        // The imgUninstall view starts the picker for a result.
        activity.findViewById(R.id.imgUninstall).performClick();
        Intent pick = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(SelectAppForRestriction.class.getName(), pick.getComponent().getClassName());
        // The picker receives "listTrue" as "yes" and the group's current packages in "applist",
        // in stored order.
        assertEquals("yes", pick.getStringExtra("listTrue"));
        assertEquals(Arrays.asList("com.example.alpha", "com.example.beta"), pick.getStringArrayListExtra("applist"));

        // A cancelled result leaves the group's two apps unchanged.
        shadowOf(activity).receiveResult(pick, Activity.RESULT_CANCELED, null);
        assertEquals(2, db.getAppSelections(String.valueOf(groupId)).size());

        // The package must be installed because its name is stored under the label the package
        // manager gives; a set nonLocalizedLabel is returned as that label.
        PackageInfo gamma = new PackageInfo();
        gamma.packageName = "com.example.gamma";
        gamma.applicationInfo = new ApplicationInfo();
        gamma.applicationInfo.packageName = "com.example.gamma";
        gamma.applicationInfo.nonLocalizedLabel = "Gamma";
        shadowOf(activity.getPackageManager()).installPackage(gamma);
        // The result lists package names under "selectedItemList"; each one is looked up and
        // stored.
        shadowOf(activity).receiveResult(pick, Activity.RESULT_OK,
                new Intent().putStringArrayListExtra("selectedItemList", new ArrayList<>(Arrays.asList("com.example.gamma"))));

        ArrayList<AppInfo> apps = db.getAppSelections(String.valueOf(groupId));
        assertEquals(3, apps.size());
        // The new app is added after the two existing ones, at index 2.
        assertEquals("Gamma", apps.get(2).getAppName());
        assertEquals(3, list().getAdapter().getItemCount());
    }

    // Editing the group: adding Friday and saving stores the full day names with the trailing
    // comma, and keeps the mobile and Wi-Fi flags the dialog was filled with, also in a zone whose
    // short name Date.parse does not know.
    @Test
    public void savingEditedDaysUpdatesTheGroup() {
        // The zone is changed after the screen opened, so it applies to the conversions done at
        // save.
        TimeZone.setDefault(TimeZone.getTimeZone("Asia/Kolkata"));
        // The imgSetting view opens the edit dialog, filled from the stored group.
        activity.findViewById(R.id.imgSetting).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        // Sunday and Tuesday start ticked, so one click on Friday adds it, and "Friday," is stored
        // after them.
        dialog.findViewById(R.id.chBoxFriGrp).performClick();
        dialog.findViewById(R.id.btnSubmit).performClick();

        AppInfo group = db.getGroupsById(String.valueOf(groupId)).get(0);
        assertEquals("Sunday,Tuesday,Friday,", group.getDays());
        assertEquals("1", group.getMobileRestrict());
        assertEquals("0", group.getWifiRestrict());
        // The dialog is dismissed once the save succeeds.
        assertFalse(dialog.isShowing());
    }

    // The shared day counter starts at the stored days: checking the other five ticks "select
    // all"; deselecting all leaves no day, and save then refuses and stores nothing.
    @Test
    public void dayCounterStartsAtStoredDaysAndNoDayIsRefused() {
        activity.findViewById(R.id.imgSetting).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        // The counter starts at 2 for Sunday and Tuesday; these five clicks raise it to 7, which
        // ticks select-all.
        for (int id : new int[]{R.id.chBoxMonGrp, R.id.chBoxWedGrp, R.id.chBoxThusGrp, R.id.chBoxFriGrp, R.id.chBoxSatGrp}) {
            dialog.findViewById(id).performClick();
        }
        assertTrue(((CompoundButton) dialog.findViewById(R.id.chBoxAllGrp)).isChecked());
        TextView selectAll = dialog.findViewById(R.id.txtAllGrp);
        // The label text is compared literally rather than through a string resource.
        assertEquals("Deselect All", selectAll.getText().toString());

        // Tapping the label, not the box, clears all seven days.
        selectAll.performClick();
        assertFalse(((CompoundButton) dialog.findViewById(R.id.chBoxSunGrp)).isChecked());
        dialog.findViewById(R.id.btnSubmit).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        // The snackbar is attached inside the dialog's window, so it is looked up in the dialog's
        // decor view rather than in the activity's.
        TextView snackbar = dialog.getWindow().getDecorView().findViewById(android.support.design.R.id.snackbar_text);
        assertEquals(activity.getString(R.string.validation_day), snackbar.getText().toString());
        // The stored days are unchanged, so the refused save wrote nothing.
        assertEquals("Sunday,Tuesday,", db.getGroupsById(String.valueOf(groupId)).get(0).getDays());
    }
}

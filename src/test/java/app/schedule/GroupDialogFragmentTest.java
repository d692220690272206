/*
 * Drives the Modified tab of the home screen under Robolectric on a phone-sized screen. It covers
 * rule rows read from restrict_app, their checkboxes, search and swipe deletion, and the update
 * and remove buttons. It also covers the group dialog that writes restrict_group and hands off to
 * the app picker, which writes appSelection rows. Each test seeds the database through
 * RestrictDatabaseHelper before opening the home screen, so the tab loads that data when it is
 * created. The helpers act like a user: swipe sends touch sequences, pickDate and pickTime drive
 * the platform pickers, and settle drains every looper; results are then read straight from the
 * database with query and column.
 */
package app.schedule;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.DatePickerDialog;
import android.app.Dialog;
import android.app.TimePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.TextView;

import com.renrifen.internetguard.R;
import com.renrifen.internetguard.activities.HomeActivity;
import com.renrifen.internetguard.activities.SelectAppForRestriction;

import app.network.NetworkUtils;
import app.restrict.db.RestrictDatabaseHelper;

import java.text.SimpleDateFormat;
import java.time.Duration;
import java.util.Calendar;
import java.util.Locale;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

// A phone-sized screen, so both rows of each list fit
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h891dp")
public class GroupDialogFragmentTest {

    private static void installApp(String packageName, String label) {
        PackageInfo info = new PackageInfo();
        info.packageName = packageName;
        info.applicationInfo = new ApplicationInfo();
        info.applicationInfo.packageName = packageName;
        info.applicationInfo.nonLocalizedLabel = label;
        info.applicationInfo.dataDir = "/data/data/" + packageName;
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(info);
    }

    // Search filters work on their own thread and hand the result back to the main thread.
    private static void settle() {
        // Background loopers are drained first, so results they post to the main thread are queued
        // before the main looper runs; idleFor then also moves the clock two seconds, so posts
        // delayed within that span run too.
        for (Looper looper : ShadowLooper.getAllLoopers()) {
            if (looper != Looper.getMainLooper()) {
                shadowOf(looper).idle();
            }
        }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
    }

    // The home screen as the app opens it, switched to the Modified tab.
    private static HomeActivity openModifiedTab() {
        // setupActivity takes the activity through create, start and resume and makes it visible
        // before the tab is switched.
        HomeActivity home = Robolectric.setupActivity(HomeActivity.class);
        home.findViewById(R.id.navigation_modified).performClick();
        settle();
        return home;
    }

    private static Cursor query(String sql) {
        // Each call uses a fresh helper, and the cursor is placed on its first row so column can
        // read it at once; on an empty result moveToFirst fails, so the tests check getCount
        // instead of reading columns.
        Cursor cursor = new RestrictDatabaseHelper(RuntimeEnvironment.getApplication()).getReadableDatabase().rawQuery(sql, null);
        cursor.moveToFirst();
        return cursor;
    }

    private static String column(Cursor cursor, String name) {
        // getColumnIndexOrThrow throws IllegalArgumentException for an unknown column, so a
        // renamed column fails the test instead of reading index -1.
        return cursor.getString(cursor.getColumnIndexOrThrow(name));
    }

    // Drags the first row one width to the left (-1) or the right (1).
    private static void swipe(RecyclerView list, int direction) {
        // Only the first attached row is dragged, starting from its centre.
        View row = list.getChildAt(0);
        float x = row.getLeft() + row.getWidth() / 2f;
        float y = row.getTop() + row.getHeight() / 2f;
        long time = SystemClock.uptimeMillis();
        list.dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_DOWN, x, y, 0));
        // Ten moves of a tenth of the row width each, 10 ms apart; with a 400-pixel row at left 0
        // and direction -1, the finger goes from 200 to 160, 120 and on to -200, a full width from
        // the start.
        for (int step = 1; step <= 10; step++) {
            list.dispatchTouchEvent(MotionEvent.obtain(time, time + step * 10, MotionEvent.ACTION_MOVE, x + direction * row.getWidth() * step / 10f, y, 0));
        }
        list.dispatchTouchEvent(MotionEvent.obtain(time, time + 110, MotionEvent.ACTION_UP, x + direction * row.getWidth(), y, 0));
        // settle lets the work that follows the swipe run on the loopers before the caller
        // inspects the list or the database.
        settle();
    }

    private static void pickDate(View field, Calendar date) {
        field.performClick();
        // Assumes the click shows the picker as the newest dialog; anything else fails the cast.
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // Calendar.MONTH is zero-based, as DatePickerDialog expects, so it is passed unchanged.
        picker.updateDate(date.get(Calendar.YEAR), date.get(Calendar.MONTH), date.get(Calendar.DAY_OF_MONTH));
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Only the main looper is idled here, and the clock is not advanced.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void pickTime(View field, int hour, int minute) {
        field.performClick();
        TimePickerDialog picker = (TimePickerDialog) ShadowDialog.getLatestDialog();
        picker.updateTime(hour, minute);
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static Calendar daysFromNow(int days, int hour, int minute) {
        // Days are added to today, then the hour and minute are set and the seconds and
        // milliseconds zeroed; so daysFromNow(2, 11, 30) is the day after tomorrow at
        // 11:30:00.000, and its milliseconds divided by 1000 match a whole-minute time picked in
        // the dialogs.
        Calendar calendar = Calendar.getInstance();
        calendar.add(Calendar.DAY_OF_MONTH, days);
        calendar.set(Calendar.HOUR_OF_DAY, hour);
        calendar.set(Calendar.MINUTE, minute);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        return calendar;
    }

    // The FAB asks for a name, then the group dialog opens; dates from tomorrow over two days
    // select those two days.
    private static Dialog openGroupDialog(HomeActivity home, String name) {
        home.findViewById(R.id.fabFragModified).performClick();
        // Both dialogs are taken as the newest one shown, so the settle after OK must come before
        // the group dialog is fetched.
        Dialog nameDialog = ShadowDialog.getLatestDialog();
        ((EditText) nameDialog.findViewById(R.id.edtGroup_name)).setText(name);
        nameDialog.findViewById(R.id.btnDialogOk).performClick();
        settle();
        Dialog dialog = ShadowDialog.getLatestDialog();
        // The date picker uses only the date part of these calendars; the tests pick the times
        // separately.
        pickDate(dialog.findViewById(R.id.edtStartDateGrp), daysFromNow(1, 0, 0));
        pickDate(dialog.findViewById(R.id.edtEndDateGrp), daysFromNow(2, 0, 0));
        return dialog;
    }

    // Job 7: each rule shows as a row, its Wi-Fi box updates the rule, a swipe deletes it, and the
    // empty view shows after the last.
    @Test
    public void showsRulesUpdatesWifiAndSwipesThemAway() {
        RestrictDatabaseHelper db = new RestrictDatabaseHelper(RuntimeEnvironment.getApplication());
        // Alpha carries a stored day list that must survive the checkbox update below.
        db.insertApp("Alpha", "com.example.alpha", "Sunday,Monday,", "", "", "", 1, 1, 0, 1, "", "");
        db.insertApp("Beta", "com.example.beta", "", "", "", "", 1, 1, 0, 1, "", "");

        HomeActivity home = openModifiedTab();
        RecyclerView list = home.findViewById(R.id.recyclerSingleList);
        // Both rows being attached relies on the phone-sized qualifiers of this class.
        assertEquals(2, list.getChildCount());
        assertEquals("Alpha", ((TextView) list.getChildAt(0).findViewById(R.id.txtRName)).getText().toString());
        assertEquals("Beta", ((TextView) list.getChildAt(1).findViewById(R.id.txtRName)).getText().toString());

        list.getChildAt(0).findViewById(R.id.chBoxRowWifi).performClick();
        Cursor alpha = query("SELECT * FROM restrict_app WHERE app_name='Alpha'");
        // wifi_data reads 0 while mobile_data and the day list are checked too, so the update must
        // not rewrite them.
        assertEquals("0", column(alpha, "wifi_data"));
        assertEquals("1", column(alpha, "mobile_data"));
        assertEquals("Sunday,Monday,", column(alpha, "day"));

        // A swipe in a searched list deletes the rule of the row swiped.
        GroupDialogFragment tab = (GroupDialogFragment) home.getSupportFragmentManager().findFragmentByTag("Modified");
        // In the unfiltered list Alpha is row 0; with the query "bet", Beta is the only row. The
        // swipe on row 0 must therefore delete Beta by its filtered position and leave Alpha in
        // the table.
        tab.getSearchView().setQuery("bet", false);
        settle();
        assertEquals(1, list.getChildCount());
        swipe(list, -1);
        assertEquals(1, query("SELECT * FROM restrict_app").getCount());
        assertEquals("Alpha", column(query("SELECT * FROM restrict_app"), "app_name"));
        View emptyView = home.findViewById(R.id.txtPlaceholderSearch);
        assertEquals(View.GONE, emptyView.getVisibility());

        // Swiping the last remaining rule empties the table and must show the empty view.
        swipe((RecyclerView) home.findViewById(R.id.recyclerSingleList), -1);
        assertEquals(0, query("SELECT * FROM restrict_app").getCount());
        assertEquals(View.VISIBLE, emptyView.getVisibility());
    }

    // Two changes in one row store plain day names, and neither a search's rebind nor a holder
    // bound to another row undoes them.
    @Test
    public void rowChangesSurviveRepeatsAndRebinds() {
        RestrictDatabaseHelper db = new RestrictDatabaseHelper(RuntimeEnvironment.getApplication());
        // Mail's day list is a plain comma-terminated list; after two toggles and two rebinds it
        // must read the same.
        db.insertApp("Mail", "com.example.mail", "Monday,Wednesday,", "", "", "", 0, 1, 0, 1, "", "");
        db.insertApp("Maps", "com.example.maps", "", "", "", "", 0, 1, 0, 1, "", "");

        HomeActivity home = openModifiedTab();
        RecyclerView list = home.findViewById(R.id.recyclerSingleList);
        // Two changes on one row, Wi-Fi then mobile data, are each written back on click.
        list.getChildAt(0).findViewById(R.id.chBoxRowWifi).performClick();
        list.getChildAt(0).findViewById(R.id.chBoxRowData).performClick();
        GroupDialogFragment tab = (GroupDialogFragment) home.getSupportFragmentManager().findFragmentByTag("Modified");
        // Searching "maps" rebinds row 0 to Maps, and "mai" binds it back to Mail; a holder still
        // tied to the other row would show in the stored values or in the checkbox.
        tab.getSearchView().setQuery("maps", false);
        settle();
        tab.getSearchView().setQuery("mai", false);
        settle();

        Cursor mail = query("SELECT * FROM restrict_app WHERE app_name='Mail'");
        assertEquals("Monday,Wednesday,", column(mail, "day"));
        assertEquals("1", column(mail, "mobile_data"));
        assertEquals("0", column(mail, "wifi_data"));
        // The data box is checked again after the rebind, which matches the stored mobile_data.
        assertTrue(((CompoundButton) list.getChildAt(0).findViewById(R.id.chBoxRowData)).isChecked());
    }

    // The update dialog checks a picked end time against the stored start in any language.
    @Test
    public void updateDialogTakesEndTimeInAnyLanguage() {
        // The default locale is swapped to Japanese and restored in finally, so later tests do not
        // run under it.
        Locale locale = Locale.getDefault();
        Locale.setDefault(Locale.JAPAN);
        try {
            // The rule's start and end are tomorrow at 10:00 and 11:00, made through toTimestamp
            // and passed for both pairs of time arguments.
            String start = NetworkUtils.INSTANCE.toTimestamp(daysFromNow(1, 10, 0));
            String end = NetworkUtils.INSTANCE.toTimestamp(daysFromNow(1, 11, 0));
            new RestrictDatabaseHelper(RuntimeEnvironment.getApplication()).insertApp("Maps", "com.example.maps", "Monday,", start, end, "", 1, 1, 1, 1, start, end);
            HomeActivity home = openModifiedTab();
            RecyclerView list = home.findViewById(R.id.recyclerSingleList);
            list.getChildAt(0).findViewById(R.id.btnRestUpdate).performClick();
            Dialog dialog = ShadowDialog.getLatestDialog();
            EditText endTime = dialog.findViewById(R.id.edtUpdateEndTime);
            pickTime(endTime, 11, 30);
            // 11:30 lies after the stored 10:00 start, so it is kept and shown in 12-hour English
            // form even under a Japanese default locale.
            assertEquals("11:30 AM", endTime.getText().toString());
            pickTime(endTime, 9, 0);
            // 9:00 lies before the 10:00 start, so the field is cleared.
            assertEquals("", endTime.getText().toString());
        } finally {
            Locale.setDefault(locale);
        }
    }

    // A permanent rule's button says "Remove restriction" and removes it.
    @Test
    public void removeRestrictionDeletesPermanentRule() {
        // A rule with no days or dates, which the row treats as permanent.
        new RestrictDatabaseHelper(RuntimeEnvironment.getApplication()).insertApp("Maps", "com.example.maps", "", "", "", "", 1, 0, 0, 1, "", "");
        HomeActivity home = openModifiedTab();
        RecyclerView list = home.findViewById(R.id.recyclerSingleList);
        TextView button = list.getChildAt(0).findViewById(R.id.btnRestUpdate);
        assertEquals(home.getString(R.string.remove_restriction), button.getText().toString());

        button.performClick();
        // settle lets the removal reach both the table and the adapter, and both must then be
        // empty.
        settle();
        assertEquals(0, query("SELECT * FROM restrict_app").getCount());
        assertEquals(0, list.getAdapter().getItemCount());
    }

    // Job 8: the group dialog saves the group, the picker stores its apps, the list shows it.
    @Test
    public void savesGroupThenStoresItsPickedApps() {
        // Two apps give the picker two rows to check.
        installApp("com.example.alpha", "Alpha");
        installApp("com.example.beta", "Beta");
        HomeActivity home = openModifiedTab();
        Dialog dialog = openGroupDialog(home, "Work");
        pickTime(dialog.findViewById(R.id.edtDialogStartTime), 10, 0);
        pickTime(dialog.findViewById(R.id.edtDialogEndTime), 11, 30);
        // Only the Wi-Fi box is clicked, so the group is stored with wifi_data 1 and mobile_data
        // 0.
        dialog.findViewById(R.id.chBoxWifi).performClick();
        dialog.findViewById(R.id.btnSubmit).performClick();
        settle();

        // The expected values use the same helper as the pickers: start is tomorrow at 10:00 and
        // end the day after at 11:30, each stored as whole epoch seconds in text form.
        Calendar start = daysFromNow(1, 10, 0);
        Calendar end = daysFromNow(2, 11, 30);
        SimpleDateFormat dayName = new SimpleDateFormat("EEEE", Locale.US);
        Cursor group = query("SELECT * FROM restrict_group");
        assertEquals(1, group.getCount());
        assertEquals("Work", column(group, "group_name"));
        // Day names are in English, each followed by a comma: if tomorrow is a Tuesday, the
        // expected value is "Tuesday,Wednesday,".
        assertEquals(dayName.format(start.getTime()) + "," + dayName.format(end.getTime()) + ",", column(group, "day"));
        assertEquals(String.valueOf(start.getTimeInMillis() / 1000), column(group, "start_time"));
        assertEquals(String.valueOf(end.getTimeInMillis() / 1000), column(group, "end_time"));
        SimpleDateFormat date = new SimpleDateFormat("dd MMM yyyy", Locale.US);
        // The stored dates are turned back through timestampToDate and compared with a "dd MMM
        // yyyy" rendering of the same days.
        assertEquals(date.format(start.getTime()), NetworkUtils.INSTANCE.timestampToDate(column(group, "grp_start_date")));
        assertEquals(date.format(end.getTime()), NetworkUtils.INSTANCE.timestampToDate(column(group, "grp_end_date")));
        assertEquals("1", column(group, "wifi_data"));
        assertEquals("0", column(group, "mobile_data"));
        // The id is read from the same first row, so the picker intent and the selections can be
        // matched to this group.
        int groupId = group.getInt(group.getColumnIndexOrThrow("id"));

        RecyclerView groups = home.findViewById(R.id.recyclerGroupList);
        assertEquals("Work", ((TextView) groups.getChildAt(0).findViewById(R.id.group_name)).getText().toString());

        // Saving the group also starts SelectAppForRestriction, which carries the new group id as
        // the int extra "g_name".
        Intent pick = shadowOf(home).getNextStartedActivity();
        assertEquals(SelectAppForRestriction.class.getName(), pick.getComponent().getClassName());
        assertEquals(groupId, pick.getIntExtra("g_name", 0));
        // The picker is built from the captured intent, so it sees the same extras the dialog set.
        SelectAppForRestriction picker = Robolectric.buildActivity(SelectAppForRestriction.class, pick).setup().get();
        RecyclerView apps = picker.findViewById(R.id.recyclerRestricactivity);
        // settle lets the picker's list fill before its rows are read.
        settle();
        apps.getChildAt(0).findViewById(R.id.restrictedCheckbox).performClick();
        apps.getChildAt(1).findViewById(R.id.restrictedCheckbox).performClick();
        // The imgUninstall view acts as the picker's done button: it stores the checked apps for
        // the group and finishes the activity.
        picker.findViewById(R.id.imgUninstall).performClick();

        // Ordering by app_name makes the first row Alpha regardless of insert order.
        Cursor selections = query("SELECT * FROM appSelection WHERE group_id=" + groupId + " ORDER BY app_name");
        assertEquals(2, selections.getCount());
        assertEquals("com.example.alpha", column(selections, "package_name"));
        assertTrue(picker.isFinishing());
    }

    // Save checks the days: with none selected it says so and stores nothing.
    @Test
    public void saveWithoutDaysShowsValidationAndStoresNothing() {
        HomeActivity home = openModifiedTab();
        Dialog dialog = openGroupDialog(home, "Work");
        // The group dialog arrives with the days of the picked dates checked; a click toggles, so
        // only checked boxes are clicked, and all seven end unchecked.
        for (int id : new int[]{R.id.chBoxSunGrp, R.id.chBoxMonGrp, R.id.chBoxTueGrp, R.id.chBoxWedGrp, R.id.chBoxThusGrp, R.id.chBoxFriGrp, R.id.chBoxSatGrp}) {
            CompoundButton day = dialog.findViewById(id);
            if (day.isChecked()) {
                day.performClick();
            }
        }
        pickTime(dialog.findViewById(R.id.edtDialogStartTime), 10, 0);
        pickTime(dialog.findViewById(R.id.edtDialogEndTime), 11, 30);
        dialog.findViewById(R.id.btnSubmit).performClick();
        settle();

        // The message is looked up in the dialog's own window, so the snackbar must be shown
        // inside the dialog, not the activity.
        TextView message = dialog.getWindow().getDecorView().findViewById(R.id.snackbar_text);
        assertNotNull(message);
        assertEquals(home.getString(R.string.validation_day), message.getText().toString());
        assertEquals(0, query("SELECT * FROM restrict_group").getCount());
        assertTrue(dialog.isShowing());
    }

    // A group dragged to the right shows the red strip where the row was, and once swiped it is
    // deleted with its row.
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void swipeRightDeletesGroup() {
        new RestrictDatabaseHelper(RuntimeEnvironment.getApplication()).insertGroup("Work", "", "", "Sunday,", 1, 0, "", "", 1, "1");
        HomeActivity home = openModifiedTab();
        RecyclerView groups = home.findViewById(R.id.recyclerGroupList);
        assertEquals(1, groups.getChildCount());

        View row = groups.getChildAt(0);
        int y = row.getTop() + row.getHeight() / 2;
        long time = SystemClock.uptimeMillis();
        // The finger goes down at x 10 and moves right to 110 without lifting, so the row is
        // dragged partly aside and not released.
        groups.dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_DOWN, 10, y, 0));
        groups.dispatchTouchEvent(MotionEvent.obtain(time, time + 10, MotionEvent.ACTION_MOVE, 60, y, 0));
        groups.dispatchTouchEvent(MotionEvent.obtain(time, time + 20, MotionEvent.ACTION_MOVE, 110, y, 0));
        Bitmap picture = Bitmap.createBitmap(groups.getWidth(), groups.getHeight(), Bitmap.Config.ARGB_8888);
        groups.draw(new Canvas(picture));
        // With native graphics the list is rendered into a bitmap; pixel x 20 lies in the space
        // the dragged row uncovered, where the background strip must be drawn.
        assertEquals(Color.parseColor("#f64336"), picture.getPixel(20, y));
        // CANCEL ends the drag without a swipe, and settle runs what that posts before the full
        // swipe.
        groups.dispatchTouchEvent(MotionEvent.obtain(time, time + 30, MotionEvent.ACTION_CANCEL, 110, y, 0));
        settle();

        // A full-width swipe to the right deletes the group from restrict_group and from the
        // adapter.
        swipe(groups, 1);
        assertEquals(0, query("SELECT * FROM restrict_group").getCount());
        assertEquals(0, groups.getAdapter().getItemCount());
    }

    // In the picker, an app checked and then unchecked is no longer marked, and done stores only
    // the app still checked.
    @Test
    public void pickerStoresCheckedAppsOnly() {
        installApp("com.example.alpha", "Alpha");
        installApp("com.example.beta", "Beta");
        RestrictDatabaseHelper db = new RestrictDatabaseHelper(RuntimeEnvironment.getApplication());
        db.insertGroup("Work", "", "", "Sunday,", 1, 0, "", "", 1, "1");
        int groupId = db.getLastGroupId();
        // The picker is opened on its own, with a parentActivity extra and the inserted group's id
        // as g_name.
        Intent pick = new Intent(RuntimeEnvironment.getApplication(), SelectAppForRestriction.class)
                .putExtra("parentActivity", "ModifiedFrag").putExtra("g_name", groupId);
        SelectAppForRestriction picker = Robolectric.buildActivity(SelectAppForRestriction.class, pick).setup().get();
        RecyclerView apps = picker.findViewById(R.id.recyclerRestricactivity);
        settle();
        apps.getChildAt(0).findViewById(R.id.restrictedCheckbox).performClick();
        apps.getChildAt(1).findViewById(R.id.restrictedCheckbox).performClick();
        // Row 1 is clicked twice, checked then unchecked; its item in getAppList must follow the
        // box, not just the view.
        apps.getChildAt(1).findViewById(R.id.restrictedCheckbox).performClick();
        assertFalse(SelectAppForRestriction.getAppList(picker).get(1).isChecked());
        picker.findViewById(R.id.imgUninstall).performClick();

        Cursor selections = query("SELECT * FROM appSelection WHERE group_id=" + groupId);
        // Only Alpha, the app still checked, is stored for the group.
        assertEquals(1, selections.getCount());
        assertEquals("com.example.alpha", column(selections, "package_name"));
    }
}

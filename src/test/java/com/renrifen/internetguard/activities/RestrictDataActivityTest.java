/*
 * Tests the screen that stores a data restriction for one app, opened with that app's name and
 * package. The helpers tap views, fill the date and time dialogs the screen shows and press OK,
 * then read back the restrict_app table through RestrictDatabaseHelper. The tests check the stored
 * column values, the confirm step for a permanent block, the select-all box that follows the seven
 * days, and the validation message shown when input is missing. A test may change the default time
 * zone; it is put back after each test.
 */
package com.renrifen.internetguard.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.app.TimePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.os.Looper;
import android.widget.CompoundButton;
import android.widget.TextView;

import app.network.NetworkUtils;
import app.restrict.db.RestrictDatabaseHelper;

import com.renrifen.internetguard.R;

import java.util.Calendar;
import java.util.TimeZone;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class RestrictDataActivityTest {
    /**
     * Captured when JUnit creates the test instance, which is a fresh one for each test and comes
     * before any test changes the zone.
     */
    private final TimeZone zone = TimeZone.getDefault();

    @After
    public void restoreZone() {
        // Restores the zone so one test's setting does not carry over to later tests in the same
        // JVM.
        TimeZone.setDefault(zone);
    }

    /**
     * Both extras reappear in the app_name and package_name columns of a stored row.
     */
    private static RestrictDataActivity open() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), RestrictDataActivity.class)
                .putExtra("appname", "Mail").putExtra("packagename", "com.example.mail");
        return Robolectric.buildActivity(RestrictDataActivity.class, intent).setup().get();
    }

    private static void click(RestrictDataActivity activity, int id) {
        activity.findViewById(id).performClick();
        // Idles so work the click posted, such as showing a dialog, has run before the next step
        // reads it.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void pressOk(AlertDialog dialog) {
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * The field shows a DatePickerDialog when tapped. The helper sets the day on it and presses OK
     * so the screen's date listener receives it. Calendar.MONTH is zero-based, which is what
     * updateDate expects.
     */
    private static void pickDate(RestrictDataActivity activity, int id, Calendar day) {
        click(activity, id);
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        picker.updateDate(day.get(Calendar.YEAR), day.get(Calendar.MONTH), day.get(Calendar.DAY_OF_MONTH));
        pressOk(picker);
    }

    private static void pickTime(RestrictDataActivity activity, int id, int hour, int minute) {
        click(activity, id);
        // The latest dialog is the picker that the tap just opened.
        TimePickerDialog picker = (TimePickerDialog) ShadowDialog.getLatestDialog();
        picker.updateTime(hour, minute);
        pressOk(picker);
    }

    /**
     * A new helper opens the same database file the activity writes. Columns are listed in a fixed
     * order so callers read them by index 0 to 10. On an empty table moveToFirst returns false,
     * and only getCount may then be used.
     */
    private static Cursor rows() {
        Cursor cursor = new RestrictDatabaseHelper(RuntimeEnvironment.getApplication()).getReadableDatabase().rawQuery(
                "SELECT app_name, package_name, day, start_time, end_time, date_start, date_end, mobile_data, wifi_data, repeat__mode, status FROM restrict_app", null);
        cursor.moveToFirst();
        return cursor;
    }

    /**
     * A finished save starts home with FLAG_ACTIVITY_CLEAR_TOP set and finishes this screen.
     */
    private static void assertWentHome(RestrictDataActivity activity) {
        Intent home = shadowOf(activity).getNextStartedActivity();
        assertEquals(HomeActivity.class.getName(), home.getComponent().getClassName());
        assertTrue((home.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP) != 0);
        assertTrue(activity.isFinishing());
    }

    // Job 6: a Wi-Fi schedule on two days, picked through the shown dialogs, is stored in the
    // service's formats. A zone whose short name Date.parse does not know must not break it.
    @Test
    public void savesScheduledWifiRule() {
        // The zone is set before the screen opens, so every date and time the screen builds uses
        // it.
        TimeZone.setDefault(TimeZone.getTimeZone("Asia/Kolkata"));
        RestrictDataActivity activity = open();
        click(activity, R.id.chBoxSun);
        click(activity, R.id.chBoxTue);
        // The range runs from two days ahead to nine days ahead of now.
        Calendar first = Calendar.getInstance();
        first.add(Calendar.DAY_OF_MONTH, 2);
        Calendar last = Calendar.getInstance();
        last.add(Calendar.DAY_OF_MONTH, 9);
        pickDate(activity, R.id.edtStartDate, first);
        pickDate(activity, R.id.edtEndDate, last);
        pickTime(activity, R.id.edtStartTime, 9, 30);
        pickTime(activity, R.id.edtEndTime, 17, 45);
        click(activity, R.id.chBoxWifi);
        click(activity, R.id.btnSubmit);

        Cursor row = rows();
        assertEquals(1, row.getCount());
        assertEquals("Mail", row.getString(0));
        assertEquals("com.example.mail", row.getString(1));
        // Days are stored as full names, each followed by a comma.
        assertEquals("Sunday,Tuesday,", row.getString(2));
        // Columns 3 to 6 (start_time, end_time, date_start, date_end) each hold ten digits, the
        // length of epoch seconds for current dates.
        for (int column = 3; column <= 6; column++) {
            assertTrue(row.getString(column).matches("\\d{10}"));
        }
        // Converting through NetworkUtils compares only the time of day: the picked 17:45 reads
        // back as 05:45 PM.
        assertEquals("09:30 AM", NetworkUtils.INSTANCE.timestampToTime(row.getString(3)));
        assertEquals("05:45 PM", NetworkUtils.INSTANCE.timestampToTime(row.getString(4)));
        // The expected value is built from the same Calendar, in seconds, and formatted the same
        // way, so only the day is compared and not the hour.
        assertEquals(NetworkUtils.INSTANCE.timestampToSlashDate(String.valueOf(first.getTimeInMillis() / 1000)),
                NetworkUtils.INSTANCE.timestampToSlashDate(row.getString(5)));
        assertEquals(NetworkUtils.INSTANCE.timestampToSlashDate(String.valueOf(last.getTimeInMillis() / 1000)),
                NetworkUtils.INSTANCE.timestampToSlashDate(row.getString(6)));
        // mobile_data is 0 and wifi_data is 1 because only Wi-Fi was ticked; repeat__mode and
        // status are both 1.
        assertEquals("0", row.getString(7));
        assertEquals("1", row.getString(8));
        assertEquals("1", row.getString(9));
        assertEquals("1", row.getString(10));
        assertWentHome(activity);
    }

    // A permanent mobile-data block asks first (No stores nothing, and asking again works), then
    // stores no days, times or dates.
    @Test
    public void savesPermanentMobileRuleAfterConfirm() {
        RestrictDataActivity activity = open();
        click(activity, R.id.chBoxData);
        click(activity, R.id.chBoxPermanent);
        click(activity, R.id.btnSubmit);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(0, rows().getCount());
        // A second submit must raise the confirmation again; OK then stores the row.
        click(activity, R.id.btnSubmit);
        pressOk((AlertDialog) ShadowDialog.getLatestDialog());

        Cursor row = rows();
        assertEquals(1, row.getCount());
        // Columns 2 to 6 (day, the two times and the two dates) are all empty strings for a
        // permanent rule.
        for (int column = 2; column <= 6; column++) {
            assertEquals("", row.getString(column));
        }
        // Only mobile data was ticked, so mobile_data is 1 and wifi_data is 0, with repeat__mode
        // 1.
        assertEquals("1", row.getString(7));
        assertEquals("0", row.getString(8));
        assertEquals("1", row.getString(9));
        assertWentHome(activity);
    }

    // Select-all ticks and clears all seven days; ticking the seven days one by one ticks it too.
    @Test
    public void selectAllFollowsTheSevenDays() {
        RestrictDataActivity activity = open();
        int[] days = {R.id.chBoxSun, R.id.chBoxMon, R.id.chBoxTue, R.id.chBoxWed, R.id.chBoxThus, R.id.chBoxFri, R.id.chBoxSat};
        CompoundButton all = activity.findViewById(R.id.chBoxAll);
        TextView label = activity.findViewById(R.id.txtAll);
        // One click on the box ticks all seven days and switches the label to the deselect text; a
        // second click undoes both.
        click(activity, R.id.chBoxAll);
        for (int day : days) {
            assertTrue(((CompoundButton) activity.findViewById(day)).isChecked());
        }
        assertEquals(activity.getString(R.string.deselect_all), label.getText().toString());
        click(activity, R.id.chBoxAll);
        for (int day : days) {
            assertFalse(((CompoundButton) activity.findViewById(day)).isChecked());
        }
        assertEquals(activity.getString(R.string.select_all), label.getText().toString());
        // Select-all is still unchecked before each day is clicked, and turns on only after the
        // seventh, so it follows the count of ticked days.
        for (int day : days) {
            assertFalse(all.isChecked());
            click(activity, day);
        }
        assertTrue(all.isChecked());
        assertEquals(activity.getString(R.string.deselect_all), label.getText().toString());
    }

    // Without a start date the save stops at its first check and stores nothing.
    @Test
    public void missingStartDateShowsMessageAndStoresNothing() {
        RestrictDataActivity activity = open();
        click(activity, R.id.chBoxMon);
        pickTime(activity, R.id.edtStartTime, 8, 0);
        pickTime(activity, R.id.edtEndTime, 10, 0);
        click(activity, R.id.chBoxWifi);
        click(activity, R.id.btnSubmit);

        // The snackbar_text view is found in the activity's own view tree.
        TextView message = activity.findViewById(R.id.snackbar_text);
        assertEquals(activity.getString(R.string.validation_start_date), message.getText().toString());
        assertEquals(0, rows().getCount());
        // The screen stays open after the refusal.
        assertFalse(activity.isFinishing());
    }
}

/*
 * Drives InternetGuardVpnService's refreshBlocking under Robolectric against a real
 * RestrictDatabaseHelper and a faked active network, then reads which of two installed test
 * packages the VPN builder was told to disallow; a package left out of
 * ShadowVpnBuilder.lastDisallowed is routed into the VPN, which these tests count as blocked.
 * Rules are mostly placed around the current clock, while clockAt moves the default time zone to
 * fix the local time and restoreZone undoes it after each test.
 */
package com.renrifen.internetguard.services;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.ParcelFileDescriptor;

import app.network.NetworkUtils;
import app.restrict.db.RestrictDatabaseHelper;
import com.renrifen.internetguard.ShadowVpnBuilder;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Collections;
import java.util.List;
import java.util.Locale;
import java.util.SimpleTimeZone;
import java.util.TimeZone;

import app.model.AppInfo;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowNetworkInfo;

// Job 10: each refresh works out the blocked packages from the stored rules and the network type.
@RunWith(RobolectricTestRunner.class)
public class InternetGuardVpnServiceTest {

    private static final String BLOCKED = "com.example.blocked";
    private static final String OTHER = "com.example.other";

    /**
     * Captured once when the class loads, before any test calls clockAt, so restoreZone can put
     * the real zone back; otherwise later tests would run on a shifted clock.
     */
    private static final TimeZone ZONE = TimeZone.getDefault();

    private InternetGuardVpnService service;
    private RestrictDatabaseHelper db;

    @After
    public void restoreZone() {
        TimeZone.setDefault(ZONE);
    }

    @Before
    public void startService() {
        // lastDisallowed is static and outlives a test, so it is cleared first; refreshOn reads
        // null as no interface built and routes nothing.
        ShadowVpnBuilder.lastDisallowed = null;
        service = Robolectric.setupService(InternetGuardVpnService.class);
        db = new RestrictDatabaseHelper(service);
        for (String name : new String[] {BLOCKED, OTHER}) {
            PackageInfo info = new PackageInfo();
            info.packageName = name;
            info.applicationInfo = new ApplicationInfo();
            info.applicationInfo.packageName = name;
            // Both test packages become known to the package manager; a rule naming any other
            // package, as in missingPackageDoesNotRebuildEveryRefresh, points at an app that is
            // not installed.
            shadowOf(service.getPackageManager()).installPackage(info);
        }
    }

    /** Connects the given network type, runs one refresh and returns the test apps the VPN routes in. */
    private List<String> refreshOn(int networkType) {
        ConnectivityManager connectivity = (ConnectivityManager) service.getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(connectivity).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(
                NetworkInfo.DetailedState.CONNECTED, networkType, 0, true, NetworkInfo.State.CONNECTED));
        service.refreshBlocking();
        List<String> routed = new ArrayList<>();
        for (String name : new String[] {BLOCKED, OTHER}) {
            // A test package counts as routed when a builder list exists and does not name it: a
            // list holding only OTHER gives [BLOCKED]. The result follows this loop's BLOCKED,
            // OTHER order, whatever order the rules were stored in.
            if (ShadowVpnBuilder.lastDisallowed != null && !ShadowVpnBuilder.lastDisallowed.contains(name)) {
                routed.add(name);
            }
        }
        return routed;
    }

    private static String seconds(Calendar calendar) {
        return NetworkUtils.INSTANCE.toTimestamp(calendar);
    }

    private static Calendar shifted(int field, int amount) {
        Calendar calendar = Calendar.getInstance();
        calendar.add(field, amount);
        return calendar;
    }

    /** Start and end time of a window that holds now on today's clock: [max(midnight, now-1h), now+1h]. */
    private static String[] timesAroundNow() {
        Calendar start = shifted(Calendar.HOUR_OF_DAY, -1);
        // Within the first hour after midnight, now minus one hour falls on yesterday (00:30 gives
        // 23:30), so the start becomes today's 00:00 to keep it on today's clock.
        if (start.get(Calendar.DAY_OF_YEAR) != Calendar.getInstance().get(Calendar.DAY_OF_YEAR)) {
            start = Calendar.getInstance();
            start.set(Calendar.HOUR_OF_DAY, 0);
            start.set(Calendar.MINUTE, 0);
        }
        return new String[] {seconds(start), seconds(shifted(Calendar.HOUR_OF_DAY, 1))};
    }

    private static String today() {
        // The weekday in English with a trailing comma, such as "Monday,", the form the stored day
        // lists use.
        return new SimpleDateFormat("EEEE", Locale.ENGLISH).format(Calendar.getInstance().getTime()) + ",";
    }

    private void storeWifiRule(String startDate, String endDate) {
        String[] times = timesAroundNow();
        // The day list is "Saturday," followed by today, so today is always in it. With these 0, 1
        // flags the tests expect a block on Wi-Fi only; the mobile test passes 1, 0.
        db.insertApp("Blocked", BLOCKED, "Saturday," + today(), times[0], times[1], "", 0, 1, 1, 1, startDate, endDate);
    }

    @Test
    public void wifiRuleInItsWindowBlocksOnlyItsAppOnWifiAndNothingOnMobile() {
        storeWifiRule(seconds(Calendar.getInstance()), seconds(shifted(Calendar.DATE, 1)));

        assertEquals(Arrays.asList(BLOCKED), refreshOn(ConnectivityManager.TYPE_WIFI));
        assertEquals(Collections.emptyList(), refreshOn(ConnectivityManager.TYPE_MOBILE));
    }

    // A group left without times or dates must not stop the refresh for the other rules.
    @Test
    public void permanentMobileRuleBlocksOnMobileOnly() {
        // No times, days or dates are given; the test expects such a rule to block on mobile
        // whatever the clock says.
        db.insertApp("Blocked", BLOCKED, "", "", "", "", 1, 0, 1, 1, "", "");
        db.insertGroup("Unfinished", "", "", "", 1, 1, "", "", 1, "1");

        assertEquals(Arrays.asList(BLOCKED), refreshOn(ConnectivityManager.TYPE_MOBILE));
        assertEquals(Collections.emptyList(), refreshOn(ConnectivityManager.TYPE_WIFI));
    }

    @Test
    public void activeGroupBlocksEachOfItsApps() {
        String[] times = timesAroundNow();
        db.insertGroup("Work", times[0], times[1], today(), 0, 1,
                seconds(Calendar.getInstance()), seconds(shifted(Calendar.DATE, 1)), 1, "1");
        int groupId = db.getLastGroupId();
        db.insertAppSelection(groupId, "Blocked", BLOCKED);
        db.insertAppSelection(groupId, "Other", OTHER);

        assertEquals(Arrays.asList(BLOCKED, OTHER), refreshOn(ConnectivityManager.TYPE_WIFI));
    }

    // The dates are compared as dates: a window around this day last year has passed.
    @Test
    public void passedWindowBlocksNothing() {
        // Start is one day before and end one day after this date last year: a two-day range that
        // ended a year ago, though it holds today's day and month.
        Calendar lastYear = shifted(Calendar.YEAR, -1);
        Calendar start = (Calendar) lastYear.clone();
        start.add(Calendar.DATE, -1);
        lastYear.add(Calendar.DATE, 1);
        storeWifiRule(seconds(start), seconds(lastYear));

        assertEquals(Collections.emptyList(), refreshOn(ConnectivityManager.TYPE_WIFI));
    }

    /** Moves the default time zone so that the local clock reads hour:minute and 30 seconds. */
    private static void clockAt(int hour, int minute) {
        // System.currentTimeMillis() modulo a day is the UTC time of day, so the difference modulo
        // a day is the offset that makes local time read hour:minute:30; offsets over twelve hours
        // fold to the equal negative one, which also fits an int. At 10:00:00 UTC with target
        // 01:00, (3,630,000 - 36,000,000) mod 86,400,000 = 54,030,000, folded to -32,370,000 ms
        // (minus 8:59:30), giving 01:00:30 local.
        long day = 24 * 3600_000L;
        long offset = Math.floorMod((hour * 60L + minute) * 60_000L + 30_000L - System.currentTimeMillis(), day);
        TimeZone.setDefault(new SimpleTimeZone((int) (offset > day / 2 ? offset - day : offset), "Test"));
    }

    private static String todayAt(int hour, int minute) {
        // Only hour and minute are set; seconds and milliseconds stay those of now, and the
        // default zone is read, so call it after clockAt.
        Calendar calendar = Calendar.getInstance();
        calendar.set(Calendar.HOUR_OF_DAY, hour);
        calendar.set(Calendar.MINUTE, minute);
        return seconds(calendar);
    }

    /** Stores a Wi-Fi rule with status 0 from yesterday to tomorrow, from one local time to another. */
    private void storeWindow(String packageName, int[] from, int[] to) {
        db.insertApp(packageName, packageName, "Saturday," + today(), todayAt(from[0], from[1]), todayAt(to[0], to[1]),
                "", 0, 1, 1, 0, seconds(shifted(Calendar.DATE, -1)), seconds(shifted(Calendar.DATE, 1)));
    }

    private String statusOf(String packageName) {
        for (AppInfo rule : db.getAllApps()) {
            if (rule.getPackageName().equals(packageName)) {
                return rule.getStatus();
            }
        }
        return null;
    }

    @Test
    public void serviceRunsInForegroundUnderAChannelNotification() {
        Notification notification = shadowOf(service).getLastForegroundNotification();
        // A foreground notification needs a non-zero id and, from Android 8, a channel that
        // exists.
        assertNotEquals(0, shadowOf(service).getLastForegroundNotificationId());
        assertNotNull(notification.getSmallIcon());
        assertNotNull(service.getSystemService(NotificationManager.class).getNotificationChannel(notification.getChannelId()));
    }

    @Test
    public void overnightWindowBlocksAfterMidnight() {
        // Local time becomes 01:00:30, inside a 22:00 to 06:00 window that crosses midnight.
        clockAt(1, 0);
        storeWindow(BLOCKED, new int[] {22, 0}, new int[] {6, 0});

        assertEquals(Arrays.asList(BLOCKED), refreshOn(ConnectivityManager.TYPE_WIFI));
    }

    // The rule's status is set in the last minute of its window, and not at the start of an overnight one.
    @Test
    public void ruleIsMarkedInTheLastMinuteOfItsWindowOnly() {
        // At 23:00:30 the overnight window is in force but far from its 06:00 end, so the status
        // must stay "0".
        clockAt(23, 0);
        storeWindow(BLOCKED, new int[] {22, 0}, new int[] {6, 0});
        refreshOn(ConnectivityManager.TYPE_WIFI);
        assertEquals("0", statusOf(BLOCKED));

        // At 10:59:30 the 09:00 to 11:00 window is in its last minute, so the status must become
        // "1".
        clockAt(10, 59);
        storeWindow(OTHER, new int[] {9, 0}, new int[] {11, 0});
        refreshOn(ConnectivityManager.TYPE_WIFI);
        assertEquals("1", statusOf(OTHER));
    }

    // A new block list closes the interface it replaces, and a destroyed service stops its refreshes.
    @Test
    public void rebuildClosesReplacedInterfaceAndDestroyStopsRefreshes() throws InterruptedException {
        db.insertApp("Blocked", BLOCKED, "", "", "", "", 0, 1, 1, 1, "", "");
        refreshOn(ConnectivityManager.TYPE_WIFI);
        // The descriptor from the first build; once the second rule forces a rebuild it must be
        // invalid, meaning the old interface was closed.
        ParcelFileDescriptor first = ShadowVpnBuilder.lastEstablished;
        db.insertApp("Other", OTHER, "", "", "", "", 0, 1, 1, 1, "", "");
        assertEquals(Arrays.asList(BLOCKED, OTHER), refreshOn(ConnectivityManager.TYPE_WIFI));
        assertFalse(first.getFileDescriptor().valid());

        int timers = timerThreads();
        // A second instance is created and destroyed; the setUp service keeps its own timer,
        // already in the baseline count.
        Robolectric.buildService(InternetGuardVpnService.class).create().destroy();
        // java.util.Timer threads are named "Timer-" plus a number by default; polling for up to
        // 20 times 100 ms allows a cancelled timer thread to end a little late.
        for (int wait = 0; wait < 20 && timerThreads() > timers; wait++) {
            Thread.sleep(100);
        }
        assertEquals(timers, timerThreads());
    }

    private static int timerThreads() {
        int count = 0;
        for (Thread thread : Thread.getAllStackTraces().keySet()) {
            if (thread.getName().startsWith("Timer-") && thread.isAlive()) {
                count++;
            }
        }
        return count;
    }

    // A rule for an app that is not installed leaves the interface as it is on the next refresh.
    @Test
    public void missingPackageDoesNotRebuildEveryRefresh() {
        db.insertApp("Gone", "com.example.gone", "", "", "", "", 0, 1, 1, 1, "", "");
        refreshOn(ConnectivityManager.TYPE_WIFI);
        ShadowVpnBuilder.lastDisallowed = null;
        ConnectivityManager connectivity = (ConnectivityManager) service.getSystemService(Context.CONNECTIVITY_SERVICE);
        // A connected VPN network is reported so the next refresh sees the interface up; since the
        // rule's package is still missing, the builder must not be called again.
        shadowOf(connectivity).setNetworkInfo(ConnectivityManager.TYPE_VPN, ShadowNetworkInfo.newInstance(
                NetworkInfo.DetailedState.CONNECTED, ConnectivityManager.TYPE_VPN, 0, true, NetworkInfo.State.CONNECTED));
        refreshOn(ConnectivityManager.TYPE_WIFI);
        assertNull(ShadowVpnBuilder.lastDisallowed);
    }
}

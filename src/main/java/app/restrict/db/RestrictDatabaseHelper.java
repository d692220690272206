/*
 * Persists three SQLite tables: groups of schedule settings (times, days, date range, repeat mode,
 * status, mobile and wifi flags), single-app entries with the same kind of settings, and app
 * selections that tie package names to a group id. Writers build ContentValues and address rows by
 * id, while readers copy each cursor row into an AppInfo or a list of them. A group is set up with
 * insertGroup, then getLastGroupId to learn the new row's id, then insertAppSelection once per
 * chosen app with that id. Numbers are stored in TEXT columns, so readers get them back as
 * strings.
 */
package app.restrict.db;

import android.annotation.SuppressLint;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import app.model.AppInfo;
import kotlin.jvm.internal.DefaultConstructorMarker;

import java.util.ArrayList;

/**
 * One helper instance owns the connection; the open helper creates the tables on first access
 * through onCreate and rebuilds them through onUpgrade.
 */
public final class RestrictDatabaseHelper extends SQLiteOpenHelper {
    /**
     * Static handle to a Companion that holds no members, so it carries no state.
     */
    public static final Companion Companion = new Companion(null);

    /**
     * Uses a fixed database file name and schema version 1; raising that number makes the next
     * open run onUpgrade, which wipes all data.
     */
    public RestrictDatabaseHelper(Context context) {
        super(context, "NetGuard.db", null, 1);
    }

    /**
     * Returns the group row with the highest id, filling only id, name, times and days; when
     * restrict_group is empty the caller gets a fresh AppInfo with whatever defaults it has.
     */
    public final AppInfo getLastRestrictGroup() {
        AppInfo appInfo = new AppInfo();
        SQLiteDatabase writableDatabase = getWritableDatabase();
        // With LIMIT 1 the cursor holds at most one row, so moveToLast lands on that same row; for
        // ids 2, 5 and 9 it reads row 9.
        Cursor rawQuery = writableDatabase.rawQuery("SELECT * FROM restrict_group ORDER BY id DESC LIMIT 1", null);
        if (rawQuery.moveToLast()) {
            int id = rawQuery.getInt(rawQuery.getColumnIndex("id"));
            String groupName = rawQuery.getString(rawQuery.getColumnIndex("group_name"));
            String startTime = rawQuery.getString(rawQuery.getColumnIndex("start_time"));
            String endTime = rawQuery.getString(rawQuery.getColumnIndex("end_time"));
            String days = rawQuery.getString(rawQuery.getColumnIndex("day"));
            appInfo.setId(id);
            appInfo.setGroupName(groupName);
            appInfo.setStartTime(startTime);
            appInfo.setEndTime(endTime);
            appInfo.setDays(days);
        }
        // The cursor is closed on both paths, whether or not a row was found.
        rawQuery.close();
        return appInfo;
    }

    /**
     * Lists the app name and package of every selection whose group_id equals appId, in cursor
     * order; an unknown id gives an empty list, never null.
     */
    @SuppressLint({"Recycle"})
    public final ArrayList<AppInfo> getAppSelections(String appId) {
        ArrayList<AppInfo> arrayList = new ArrayList<>();
        SQLiteDatabase readableDatabase = getReadableDatabase();
        // The id is bound as a selection argument, so its text is never spliced into the SQL.
        Cursor rawQuery = readableDatabase.rawQuery("SELECT * FROM appSelection WHERE group_id=?", new String[]{appId});
        // moveToFirst fails on an empty result, which skips the loop; otherwise the loop walks
        // forward until isAfterLast.
        if (rawQuery.moveToFirst()) {
            while (true) {
                if (rawQuery.isAfterLast()) {
                    break;
                }
                AppInfo appInfo = new AppInfo();
                String appName = rawQuery.getString(rawQuery.getColumnIndex("app_name"));
                appInfo.setAppName(appName);
                String packageName = rawQuery.getString(rawQuery.getColumnIndex("package_name"));
                appInfo.setPackageName(packageName);
                arrayList.add(appInfo);
                // Without this advance, isAfterLast would never turn true and the loop would not
                // end.
                rawQuery.moveToNext();
            }
        }
        rawQuery.close();
        return arrayList;
    }

    /**
     * Removes a group and its selections; a missing id deletes nothing, and any exception is
     * printed rather than passed to the caller.
     */
    public final void deleteGroup(int groupId) {
        try {
            SQLiteDatabase writableDatabase = getWritableDatabase();
            // The group row is removed first, then its selections, as two separate statements with
            // no transaction around them, so a failure between them can leave selections whose
            // group is gone.
            writableDatabase.delete("restrict_group", "id=?", new String[]{String.valueOf(groupId)});
            // SQLite leaves foreign key enforcement off unless it is turned on, and this class
            // never turns it on, so child rows have to be deleted by hand.
            writableDatabase.delete("appSelection", "group_id=?", new String[]{String.valueOf(groupId)});
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Overwrites every schedule column of the restrict_app row with this id, leaving app_name and
     * package_name unchanged; no matching row means no change.
     */
    public final void updateApp(int id, String strStime, String strEtime, String strDay, String strDate, int mobileData, int wifiData, int repeatMode, int status, String startDate, String endDate) {
        try {
            SQLiteDatabase writableDatabase = getWritableDatabase();
            ContentValues contentValues = new ContentValues();
            contentValues.put("start_time", strStime);
            contentValues.put("end_time", strEtime);
            contentValues.put("day", strDay);
            contentValues.put("DATE", strDate);
            contentValues.put("mobile_data", Integer.valueOf(mobileData));
            contentValues.put("wifi_data", Integer.valueOf(wifiData));
            // The column name has a double underscore and has to match the CREATE TABLE text and
            // insertApp exactly.
            contentValues.put("repeat__mode", Integer.valueOf(repeatMode));
            contentValues.put("status", Integer.valueOf(status));
            contentValues.put("date_start", startDate);
            contentValues.put("date_end", endDate);
            // The int arguments go into TEXT columns and are stored as text, so 1 reads back later
            // as "1".
            writableDatabase.update("restrict_app", contentValues, "id=?", new String[]{String.valueOf(id)});
            // Closes the helper's shared handle; the next getWritableDatabase or
            // getReadableDatabase call opens it again.
            writableDatabase.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Rewrites every column of the group row except id; here grpStatus is a String, while
     * updateGroupStatus writes an int to the same column.
     */
    public final void updateGroup(int id, String groupname, String startTime, String endTime, String day, int mobileData, int wifiData, int repeatMode, String grpStartDate, String grpEndDate, String grpStatus) {
        try {
            SQLiteDatabase writableDatabase = getWritableDatabase();
            ContentValues contentValues = new ContentValues();
            contentValues.put("group_name", groupname);
            contentValues.put("start_time", startTime);
            contentValues.put("end_time", endTime);
            contentValues.put("day", day);
            contentValues.put("mobile_data", Integer.valueOf(mobileData));
            contentValues.put("wifi_data", Integer.valueOf(wifiData));
            contentValues.put("grp_start_date", grpStartDate);
            contentValues.put("grp_end_date", grpEndDate);
            // The repeat mode goes into grp_repeat_mode, which getAllGroups reads back into
            // setTimeEnabled.
            contentValues.put("grp_repeat_mode", Integer.valueOf(repeatMode));
            contentValues.put("grp_status", grpStatus);
            writableDatabase.update("restrict_group", contentValues, "id=?", new String[]{String.valueOf(id)});
            writableDatabase.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Changes only the status column of one restrict_app row; idd is bound as text and compared
     * with the integer id column.
     */
    public final void updateAppStatus(String idd, int status) {
        try {
            SQLiteDatabase writableDatabase = getWritableDatabase();
            ContentValues contentValues = new ContentValues();
            contentValues.put("status", Integer.valueOf(status));
            writableDatabase.update("restrict_app", contentValues, "id=?", new String[]{idd});
            writableDatabase.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Removes only the selection rows that match both package and group; other groups that hold
     * the same package keep their rows.
     */
    public final void deleteAppSelection(String pack, String id) {
        getWritableDatabase().delete("appSelection", "package_name=? AND group_id=?", new String[]{pack, id});
    }

    /**
     * Adds one selection row with a new app_selection_id; nothing prevents adding the same package
     * to the same group twice.
     */
    public final boolean insertAppSelection(int groupId, String selectapp, String selectpackage) {
        SQLiteDatabase writableDatabase = getWritableDatabase();
        ContentValues contentValues = new ContentValues();
        contentValues.put("group_id", Integer.valueOf(groupId));
        contentValues.put("app_name", selectapp);
        contentValues.put("package_name", selectpackage);
        // SQLiteDatabase.insert returns the new row id, or -1 on error; the long is turned into
        // text and parsed as an int before the comparison with -1.
        return Integer.parseInt(String.valueOf(writableDatabase.insert("appSelection", null, contentValues))) != -1;
    }

    /**
     * Inserts a group row and reports only success or failure; call getLastGroupId afterwards to
     * find the id it received.
     */
    public final boolean insertGroup(String gpname, String starttime, String endtime, String day, int mobileData, int wifiData, String grpSDate, String grpEDate, int repeatMode, String grpStatus) {
        SQLiteDatabase writableDatabase = getWritableDatabase();
        ContentValues contentValues = new ContentValues();
        contentValues.put("group_name", gpname);
        contentValues.put("start_time", starttime);
        contentValues.put("end_time", endtime);
        contentValues.put("day", day);
        contentValues.put("mobile_data", Integer.valueOf(mobileData));
        contentValues.put("wifi_data", Integer.valueOf(wifiData));
        contentValues.put("grp_start_date", grpSDate);
        contentValues.put("grp_end_date", grpEDate);
        contentValues.put("grp_repeat_mode", Integer.valueOf(repeatMode));
        contentValues.put("grp_status", grpStatus);
        // Returns true when the insert produced a row id and false when insert returned -1.
        return Integer.parseInt(String.valueOf(writableDatabase.insert("restrict_group", null, contentValues))) != -1;
    }

    /**
     * Adds one app schedule row; the twelve arguments map one-to-one onto restrict_app columns,
     * and id is assigned by SQLite.
     */
    public final boolean insertApp(String appName, String packageName, String day, String starttime, String endtime, String date, int mobileData, int wifiData, int repeatMode, int status, String startDate, String endDate) {
        SQLiteDatabase writableDatabase = getWritableDatabase();
        ContentValues contentValues = new ContentValues();
        contentValues.put("app_name", appName);
        contentValues.put("package_name", packageName);
        contentValues.put("day", day);
        contentValues.put("start_time", starttime);
        contentValues.put("end_time", endtime);
        // DATE is a column name here, and it is read back into setPermanentDate by getAllApps.
        contentValues.put("DATE", date);
        contentValues.put("mobile_data", Integer.valueOf(mobileData));
        contentValues.put("wifi_data", Integer.valueOf(wifiData));
        contentValues.put("repeat__mode", Integer.valueOf(repeatMode));
        contentValues.put("status", Integer.valueOf(status));
        contentValues.put("date_start", startDate);
        contentValues.put("date_end", endDate);
        // A true result means insert returned a row id rather than -1.
        return Integer.parseInt(String.valueOf(writableDatabase.insert("restrict_app", null, contentValues))) != -1;
    }

    /**
     * Reads every group row with all its settings; an empty table gives an empty list.
     */
    @SuppressLint({"Recycle"})
    public final ArrayList<AppInfo> getAllGroups() {
        ArrayList<AppInfo> arrayList = new ArrayList<>();
        Cursor rawQuery = getWritableDatabase().rawQuery("SELECT  * FROM restrict_group", null);
        if (rawQuery.moveToFirst()) {
            while (true) {
                if (rawQuery.isAfterLast()) {
                    break;
                }
                AppInfo appInfo = new AppInfo();
                // Index 0 is the id column, because id comes first in the restrict_group CREATE
                // TABLE, so this read depends on that column order.
                appInfo.setId(rawQuery.getInt(0));
                String groupName = rawQuery.getString(rawQuery.getColumnIndex("group_name"));
                appInfo.setGroupName(groupName);
                String startTime = rawQuery.getString(rawQuery.getColumnIndex("start_time"));
                appInfo.setStartTime(startTime);
                String endTime = rawQuery.getString(rawQuery.getColumnIndex("end_time"));
                appInfo.setEndTime(endTime);
                String day = rawQuery.getString(rawQuery.getColumnIndex("day"));
                appInfo.setDays(day);
                String mobileData = rawQuery.getString(rawQuery.getColumnIndex("mobile_data"));
                appInfo.setMobileRestrict(mobileData);
                String wifiData = rawQuery.getString(rawQuery.getColumnIndex("wifi_data"));
                appInfo.setWifiRestrict(wifiData);
                String groupStartDate = rawQuery.getString(rawQuery.getColumnIndex("grp_start_date"));
                appInfo.setStartDate(groupStartDate);
                String groupEndDate = rawQuery.getString(rawQuery.getColumnIndex("grp_end_date"));
                appInfo.setEndDate(groupEndDate);
                // The repeat mode comes back as a string, so a stored 2 arrives as "2" in
                // setTimeEnabled.
                appInfo.setTimeEnabled(rawQuery.getString(rawQuery.getColumnIndex("grp_repeat_mode")));
                String groupStatus = rawQuery.getString(rawQuery.getColumnIndex("grp_status"));
                appInfo.setStatus(groupStatus);
                arrayList.add(appInfo);
                rawQuery.moveToNext();
            }
        }
        rawQuery.close();
        return arrayList;
    }

    /**
     * Same row mapping as getAllGroups, filtered by id; since id is the primary key the list holds
     * zero or one entry.
     */
    @SuppressLint({"Recycle"})
    public final ArrayList<AppInfo> getGroupsById(String id) {
        ArrayList<AppInfo> arrayList = new ArrayList<>();
        // The id is bound as text and compared with the integer primary key.
        Cursor rawQuery = getWritableDatabase().rawQuery("SELECT * FROM restrict_group WHERE id=?", new String[]{id});
        if (rawQuery.moveToFirst()) {
            while (true) {
                if (rawQuery.isAfterLast()) {
                    break;
                }
                AppInfo appInfo = new AppInfo();
                appInfo.setId(rawQuery.getInt(0));
                String groupName = rawQuery.getString(rawQuery.getColumnIndex("group_name"));
                appInfo.setGroupName(groupName);
                String startTime = rawQuery.getString(rawQuery.getColumnIndex("start_time"));
                appInfo.setStartTime(startTime);
                String endTime = rawQuery.getString(rawQuery.getColumnIndex("end_time"));
                appInfo.setEndTime(endTime);
                String day = rawQuery.getString(rawQuery.getColumnIndex("day"));
                appInfo.setDays(day);
                String mobileData = rawQuery.getString(rawQuery.getColumnIndex("mobile_data"));
                appInfo.setMobileRestrict(mobileData);
                String wifiData = rawQuery.getString(rawQuery.getColumnIndex("wifi_data"));
                appInfo.setWifiRestrict(wifiData);
                String groupStartDate = rawQuery.getString(rawQuery.getColumnIndex("grp_start_date"));
                appInfo.setStartDate(groupStartDate);
                String groupEndDate = rawQuery.getString(rawQuery.getColumnIndex("grp_end_date"));
                appInfo.setEndDate(groupEndDate);
                appInfo.setTimeEnabled(rawQuery.getString(rawQuery.getColumnIndex("grp_repeat_mode")));
                String groupStatus = rawQuery.getString(rawQuery.getColumnIndex("grp_status"));
                appInfo.setStatus(groupStatus);
                arrayList.add(appInfo);
                rawQuery.moveToNext();
            }
        }
        rawQuery.close();
        return arrayList;
    }

    /**
     * Deletes only the restrict_app row with this id; errors are printed and swallowed, so the
     * caller cannot tell a failure from success.
     */
    public final void deleteApp(int id) {
        try {
            getWritableDatabase().delete("restrict_app", "id=?", new String[]{String.valueOf(id)});
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The status is stored as an int in a TEXT column, so 0 becomes "0"; readers such as
     * getAllGroups still see a string.
     */
    public final void updateGroupStatus(String grpId, int status) {
        try {
            SQLiteDatabase writableDatabase = getWritableDatabase();
            ContentValues contentValues = new ContentValues();
            contentValues.put("grp_status", Integer.valueOf(status));
            writableDatabase.update("restrict_group", contentValues, "id=?", new String[]{grpId});
            writableDatabase.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Returns the highest group id, or 0 when the table is empty, so a return of 0 can also mean
     * there are no groups.
     */
    public final int getLastGroupId() {
        SQLiteDatabase writableDatabase = getWritableDatabase();
        Cursor rawQuery = writableDatabase.rawQuery("SELECT * FROM restrict_group ORDER BY id DESC LIMIT 1", null);
        // Column 0 is id; with ids 3 and 8 stored, this yields 8.
        int lastId = rawQuery.moveToLast() ? rawQuery.getInt(0) : 0;
        rawQuery.close();
        return lastId;
    }

    /**
     * Maps every restrict_app row into an AppInfo with all of its columns; rows come back in
     * cursor order and an empty table gives an empty list.
     */
    @SuppressLint({"Recycle"})
    public final ArrayList<AppInfo> getAllApps() {
        ArrayList<AppInfo> arrayList = new ArrayList<>();
        Cursor rawQuery = getWritableDatabase().rawQuery("SELECT * FROM restrict_app", null);
        if (rawQuery.moveToFirst()) {
            while (true) {
                if (rawQuery.isAfterLast()) {
                    break;
                }
                AppInfo appInfo = new AppInfo();
                // Reads id by position, which relies on id being the first column of restrict_app.
                appInfo.setId(rawQuery.getInt(0));
                String appName = rawQuery.getString(rawQuery.getColumnIndex("app_name"));
                appInfo.setAppName(appName);
                String packageName = rawQuery.getString(rawQuery.getColumnIndex("package_name"));
                appInfo.setPackageName(packageName);
                String startTime = rawQuery.getString(rawQuery.getColumnIndex("start_time"));
                appInfo.setStartTime(startTime);
                String endTime = rawQuery.getString(rawQuery.getColumnIndex("end_time"));
                appInfo.setEndTime(endTime);
                String day = rawQuery.getString(rawQuery.getColumnIndex("day"));
                appInfo.setDays(day);
                String date = rawQuery.getString(rawQuery.getColumnIndex("DATE"));
                // The DATE column feeds the permanent date, kept apart from date_start and
                // date_end, which set the start and end dates.
                appInfo.setPermanentDate(date);
                String mobileData = rawQuery.getString(rawQuery.getColumnIndex("mobile_data"));
                appInfo.setMobileRestrict(mobileData);
                String wifiData = rawQuery.getString(rawQuery.getColumnIndex("wifi_data"));
                appInfo.setWifiRestrict(wifiData);
                String repeatMode = rawQuery.getString(rawQuery.getColumnIndex("repeat__mode"));
                appInfo.setTimeEnabled(repeatMode);
                String status = rawQuery.getString(rawQuery.getColumnIndex("status"));
                appInfo.setStatus(status);
                String dateStart = rawQuery.getString(rawQuery.getColumnIndex("date_start"));
                appInfo.setStartDate(dateStart);
                String dateEnd = rawQuery.getString(rawQuery.getColumnIndex("date_end"));
                appInfo.setEndDate(dateEnd);
                arrayList.add(appInfo);
                rawQuery.moveToNext();
            }
        }
        rawQuery.close();
        return arrayList;
    }

    /**
     * Collects package_name from each restrict_app row, keeping duplicates when one package has
     * several rows.
     */
    @SuppressLint({"Recycle"})
    public final ArrayList<String> getAllPackageNames() {
        ArrayList<String> arrayList = new ArrayList<>();
        Cursor rawQuery = getWritableDatabase().rawQuery("SELECT * FROM restrict_app", null);
        if (rawQuery.moveToFirst()) {
            while (true) {
                if (rawQuery.isAfterLast()) {
                    break;
                }
                arrayList.add(rawQuery.getString(rawQuery.getColumnIndex("package_name")));
                rawQuery.moveToNext();
            }
        }
        rawQuery.close();
        return arrayList;
    }

    /**
     * Runs once when the database file is first created; groups and apps get INTEGER PRIMARY KEY
     * ids, which SQLite fills in on insert.
     */
    @Override // android.database.sqlite.SQLiteOpenHelper
    public void onCreate(SQLiteDatabase database) {
        database.execSQL("CREATE TABLE restrict_group (id INTEGER PRIMARY KEY,group_name TEXT,start_time TEXT,end_time TEXT,day TEXT,grp_start_date TEXT,grp_end_date TEXT,grp_repeat_mode TEXT,grp_status TEXT,mobile_data TEXT,wifi_data TEXT);");
        database.execSQL("CREATE TABLE restrict_app(id INTEGER PRIMARY KEY,app_name TEXT,package_name TEXT,day TEXT,start_time TEXT,end_time TEXT,DATE TEXT,mobile_data TEXT,wifi_data TEXT,repeat__mode TEXT,status TEXT,date_start TEXT,date_end TEXT);");
        // appSelection points at restrict_group through group_id, but deleteGroup still removes
        // these rows itself.
        database.execSQL("CREATE TABLE appSelection(app_selection_id INTEGER PRIMARY KEY,group_id INTEGER,package_name TEXT,app_name TEXT, FOREIGN KEY (group_id) REFERENCES restrict_group(id));");
    }

    /**
     * On any version change all three tables are dropped with their data and then created again
     * empty.
     */
    @Override // android.database.sqlite.SQLiteOpenHelper
    public void onUpgrade(SQLiteDatabase database, int oldVersion, int newVersion) {
        database.execSQL("DROP TABLE IF EXISTS restrict_group");
        database.execSQL("DROP TABLE IF EXISTS restrict_app");
        database.execSQL("DROP TABLE IF EXISTS appSelection");
        // Reusing onCreate keeps the rebuilt schema the same as a fresh install.
        onCreate(database);
    }

    /**
     * Holds no fields or methods; it can be built only through the constructor that takes the
     * marker.
     */
    public static final class Companion {
        private Companion() {
        }

        /**
         * The marker argument is not used; the call just hands off to the private constructor.
         */
        public /* synthetic */ Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }
    }
}

/*
 * Holds one row's data as plain get and set properties, with no checks or conversions in between.
 * Every string field starts as an empty string rather than null, the icon starts null, the id
 * starts at 0 and the checked mark starts false. The Modified tab reads the dates, times and days
 * from it to fill its rule dialog, and writes the days, network flags and status back into the
 * same object after each database update.
 */
package app.model;

import android.graphics.drawable.Drawable;

/**
 * One installed app, restricted app or restricted group, as the lists, the database helper and the
 * VPN service share it. Times and dates are epoch seconds in strings, days are full day names each
 * followed by a comma, and the flags are "1" or "0".
 */
public class AppInfo {
    /**
     * Passed to the database helper's update and delete calls to pick the stored row; left at 0
     * until set.
     */
    private int id;
    private String appName = "";
    private String packageName = "";
    /**
     * Null until set; the only field here that does not start with a value.
     */
    private Drawable icon;
    private String appSize = "";
    private String versionName = "";
    private String versionCode = "";
    private String uid = "";
    /**
     * A plain in-memory mark, false until set.
     */
    private boolean checked;
    private String groupName = "";
    private String startTime = "";
    private String endTime = "";
    /**
     * Matched by substring, so "Monday,Friday," counts as containing Monday and Friday. An empty
     * value marks a permanent block, whose update button deletes the rule instead of editing it.
     */
    private String days = "";
    /**
     * An empty value means no date is stored, and the dialog then leaves its date field as laid
     * out.
     */
    private String startDate = "";
    private String endDate = "";
    /**
     * Written back unchanged when the rule dialog saves an app.
     */
    private String permanentDate = "";
    /**
     * Written from an int by String.valueOf, so a 1 stored in the database becomes "1" here.
     */
    private String mobileRestrict = "";
    private String wifiRestrict = "";
    /**
     * Parsed with Integer.parseInt when an app's rule is saved, so it must hold an integer string
     * by then, or that save throws.
     */
    private String timeEnabled = "";
    /**
     * Set to the status passed with each update; saving from the rule dialog always passes 1.
     */
    private String status = "";

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getAppName() {
        return appName;
    }

    public void setAppName(String appName) {
        this.appName = appName;
    }

    public String getPackageName() {
        return packageName;
    }

    public void setPackageName(String packageName) {
        this.packageName = packageName;
    }

    public Drawable getIcon() {
        return icon;
    }

    public void setIcon(Drawable icon) {
        this.icon = icon;
    }

    public String getAppSize() {
        return appSize;
    }

    public void setAppSize(String appSize) {
        this.appSize = appSize;
    }

    public String getVersionName() {
        return versionName;
    }

    public void setVersionName(String versionName) {
        this.versionName = versionName;
    }

    public String getVersionCode() {
        return versionCode;
    }

    public void setVersionCode(String versionCode) {
        this.versionCode = versionCode;
    }

    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }

    public String getGroupName() {
        return groupName;
    }

    public void setGroupName(String groupName) {
        this.groupName = groupName;
    }

    public String getStartTime() {
        return startTime;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public String getEndTime() {
        return endTime;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public String getDays() {
        return days;
    }

    public void setDays(String days) {
        this.days = days;
    }

    public String getStartDate() {
        return startDate;
    }

    public void setStartDate(String startDate) {
        this.startDate = startDate;
    }

    public String getEndDate() {
        return endDate;
    }

    public void setEndDate(String endDate) {
        this.endDate = endDate;
    }

    public String getPermanentDate() {
        return permanentDate;
    }

    public void setPermanentDate(String permanentDate) {
        this.permanentDate = permanentDate;
    }

    public String getMobileRestrict() {
        return mobileRestrict;
    }

    public void setMobileRestrict(String mobileRestrict) {
        this.mobileRestrict = mobileRestrict;
    }

    public String getWifiRestrict() {
        return wifiRestrict;
    }

    public void setWifiRestrict(String wifiRestrict) {
        this.wifiRestrict = wifiRestrict;
    }

    public String getTimeEnabled() {
        return timeEnabled;
    }

    public void setTimeEnabled(String timeEnabled) {
        this.timeEnabled = timeEnabled;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }
}

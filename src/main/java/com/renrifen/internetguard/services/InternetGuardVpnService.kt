/*
 * Keeps the network traffic of selected apps inside a VPN tunnel, from a foreground service. The
 * timer started in onCreate posts a message to VpnServiceHandler every 4.8 seconds.
 * refreshBlocking reads single-app and group rules from RestrictDatabaseHelper and checks each
 * against today's date, weekday, clock time and network type, collecting the matching package
 * names in blockedApps. It compares that set with appliedBlocks, the set the current interface was
 * built for, and calls buildVpnInterface to replace vpnInterface when they differ or the VPN is
 * down. onTaskRemoved and onDestroy schedule a broadcast to StartReceiver one second later.
 */
package com.renrifen.internetguard.services

import android.annotation.SuppressLint
import android.app.AlarmManager
import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.content.pm.ApplicationInfo
import android.content.pm.PackageManager
import android.net.VpnService
import android.os.Build
import android.os.ParcelFileDescriptor
import android.os.SystemClock
import android.util.Log
import app.restrict.db.RestrictDatabaseHelper
import app.model.AppInfo
import app.network.NetworkUtils
import com.renrifen.internetguard.R
import java.io.IOException
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Collections
import java.util.Date
import java.util.Locale
import java.util.Timer
import java.util.TimerTask
import java.util.concurrent.TimeUnit

class InternetGuardVpnService: VpnService() {

    /**
     * The tunnel in use, or null. Each rebuild in refreshBlocking replaces it, and it is closed in
     * onDestroy or when no rules are stored.
     */
    private var vpnInterface: ParcelFileDescriptor? = null

    private lateinit var singleAppModelList: ArrayList<AppInfo>
    private lateinit var groupModelList: ArrayList<AppInfo>
    private lateinit var groupAppModelList: ArrayList<AppInfo>

    /**
     * Packages that matched a rule in the current refresh pass, each held once. buildVpnInterface
     * or refreshBlocking empties it when the pass ends.
     */
    private var blockedApps = ArrayList<String>()
    /**
     * Packages the current interface was built to keep inside the tunnel, including blocked
     * packages that are not installed. It is compared with blockedApps to decide whether to
     * rebuild.
     */
    private var appliedBlocks = ArrayList<String>()
    /**
     * Takes the reference held in updateList on each rebuild.
     */
    private var snapshotList = ArrayList<String> ()

    private lateinit var dbHandler: RestrictDatabaseHelper
    private lateinit var strLastDay: String
    private lateinit var strGrpLastDay: String
    /**
     * refreshBlocking creates a fresh list at the start of each call, and buildVpnInterface reads
     * it, so a rebuild cannot run before the first refresh has set it.
     */
    private lateinit var updateList: ArrayList<String>

    /**
     * Set in onCreate and passed to NetworkUtils by refreshBlocking, so a refresh cannot run
     * before onCreate.
     */
    lateinit var context: Context
    /**
     * Counts refresh passes. It is only logged.
     */
    private var checkCount = 0

    private var prefs: SharedPreferences? = null
    private var prefsEditor: SharedPreferences.Editor? = null

    /**
     * Receives message 0 from CheckTask on every timer tick.
     */
    private val handler = VpnServiceHandler(this)
    private lateinit var timer: Timer

    /**
     * Maps the NetworkUtils network type to one of three fixed strings, or to null for any other
     * type. refreshBlocking compares these exact strings, so changing the text here changes which
     * rules apply.
     */
    private fun getNetworkStatus(context: Context): String? {
        var status: String?

        val connectivityStatus = NetworkUtils.getNetworkType(context)
        if (connectivityStatus == NetworkUtils.getNetworkWifi()) {
            status = "Wifi enabled"
        } else if (connectivityStatus == NetworkUtils.getNetworkMobile()) {
            status = "Mobile data enabled"
        } else if (connectivityStatus == NetworkUtils.getNetworkNone()) {
            status = "Not connected to Internet"
        }
        else{
            status=null
        }

        return status
    }

    /**
     * Closes a tunnel descriptor and logs an IOException instead of throwing, so callers can close
     * during cleanup without their own try block.
     */
    private fun closeDescriptor(parcelFileDescriptor: ParcelFileDescriptor) {
        parcelFileDescriptor.apply {
            Log.i(TAG, "Stopping")
            try {
                parcelFileDescriptor.close()
            } catch (e: IOException) {
                Log.e(TAG, e.toString() + "\n" + Log.getStackTraceString(e))
            }
        }
    }

    /**
     * Tells whether now lies between a start and an end given as hh:mm a text, with the end
     * exclusive. All three values are parsed onto the same base day. Example: start 10:00 PM, end
     * 06:00 AM, now 01:00 AM. The end moves a day ahead, and now, being before the start, moves
     * too. 01:00 of the next day lies between the two, so the result is true. Any parse failure
     * returns false.
     */
    @SuppressLint("SimpleDateFormat")
    private fun isTimeInRange(cs1: String, cs2: String): Boolean {
        try {
            var result = false
            // The a marker follows the default locale, so the stored times parse only when they
            // use that locale's AM/PM text.
            val dateFormat = SimpleDateFormat("hh:mm a")
            val txtCurrentTime = dateFormat.format(Date())
            Log.e("current", "Time  " + txtCurrentTime)

            val date1 = dateFormat.parse(txtCurrentTime)
            val date2 = dateFormat.parse(cs1)
            val date3 = dateFormat.parse(cs2)
            // An end time before the start time belongs to the next day, and so does a current
            // time before the start
            if (date3.before(date2)) {
                val calendar = Calendar.getInstance()
                calendar.time = date3
                calendar.add(Calendar.DAY_OF_YEAR, 1)
                date3.time = calendar.timeInMillis
                if (date1.before(date2)) {
                    calendar.time = date1
                    calendar.add(Calendar.DAY_OF_YEAR, 1)
                    date1.time = calendar.timeInMillis
                }
            }
            // A start time equal to now is moved back a minute so that now counts as inside
            if (date2 == date1) {
                val calendar = Calendar.getInstance()
                calendar.time = date2
                calendar.add(Calendar.MINUTE, -1)
                date2.time = calendar.timeInMillis
            }

            // Both tests are strict, so at the exact end minute the result is false.
            if (date1.after(date2) && date1.before(date3)) {
                result = true
            }

            return result

        } catch (e: Exception) {
            e.printStackTrace()
            return false
        }
    }

    /**
     * Gives the full weekday name in the default locale. Rules match it by substring against their
     * days text, so that text must use the same language.
     */
    @SuppressLint("SimpleDateFormat")
    private fun getCurrentDayName(): String {
        val sdf = SimpleDateFormat("EEEE")
        val d = Date()
        val dayOfTheWeek: String = sdf.format(d)
        return dayOfTheWeek
    }

    /**
     * Zero-padded year/month/day with a fixed US locale. Plain string comparison in
     * refreshBlocking then follows calendar order, as long as the other side has the same form.
     */
    private fun getCurrentDate(): String {
        val calendar = Calendar.getInstance()
        val sdf = SimpleDateFormat("yyyy/MM/dd", Locale.US)
        val c: Date = calendar.getTime()
        val todaysDate = sdf.format(c)
        return todaysDate
    }

    //Create Vpn Interface and Add & Remove Apps
    private fun buildVpnInterface(): ParcelFileDescriptor? {
        // appliedBlocks is rebuilt from nothing so that it describes only the interface about to
        // be established.
        appliedBlocks.clear()
        snapshotList= updateList
        Log.i("wifi","wifi=" + NetworkUtils.isWifiConnected(this))
        // The tunnel gets one IPv4 and one IPv6 host address. The two zero-length routes send all
        // IPv4 and IPv6 traffic of the apps left inside into it.
        val builder: Builder = Builder()
            .setSession("Inci session")
            .addAddress("10.1.10.1", 32)
            .addAddress("fd00:1:fd00:1:fd00:1:fd00:1", 128)
            .addRoute("0.0.0.0", 0)
            .addRoute("0:0:0:0:0:0:0:0", 0)
        // Every installed application is visited, this app included. Any package not on the block
        // list is excluded from the tunnel.
        val appPackageName: List<ApplicationInfo> =
            packageManager.getInstalledApplications(PackageManager.GET_META_DATA)
        // Only blocked apps are routed into the VPN, all others are let through
        for (app in appPackageName) {
            Log.d(TAG, "Installed package :" + app.packageName)
            Log.d(TAG, "Source dir : " + app.sourceDir)
            val name=app.packageName
            // Each installed package not on the block list is disallowed, which leaves only the
            // blocked packages inside the VPN. appliedBlocks records which packages were kept in.
            if (!blockedApps.contains(name))
                builder.addDisallowedApplication(app.packageName)
            else {
                appliedBlocks.add(name)
                Log.e("block Application","Name"+name)
            }
        }
        // A blocked package that is not installed counts as applied too, so that it alone does not
        // rebuild the interface on every refresh
        for (name in blockedApps) {
            // Example: with blockedApps [a, x] and only a installed, appliedBlocks ends as [a, x].
            // That equals the next pass's set when the same rules still match.
            if (!appliedBlocks.contains(name))
                appliedBlocks.add(name)
        }
        try {
            // blockedApps is emptied before establish, so the next pass collects from nothing
            // while appliedBlocks keeps the record.
            blockedApps.clear()
            // establish returns null when the app has no VPN consent. A thrown error is logged and
            // also becomes null, so callers may store null in vpnInterface.
            return builder.establish()
        } catch (l: Throwable) {
            Log.e("vpnError", "error" + l.message)
            return null
        } finally {
            // The interface this one replaces is closed, whether or not the new one was established
            vpnInterface?.let { closeDescriptor(it) }
        }
    }

    //  get current time as hh:mm a
    @SuppressLint("SimpleDateFormat")
    fun getCurrentTime():String {
        // Uses the same hh:mm a pattern that getMinutesUntil parses, so the text round-trips.
        val calendar = Calendar.getInstance()
        val sdf = SimpleDateFormat("hh:mm a")
        val c: Date = calendar.time
        val currentTime = sdf.format(c)
        return currentTime
    }

    //get minutes from now until the end time
    @SuppressLint("SimpleDateFormat")
    fun getMinutesUntil(endTime: String):String? {
        // Returns the total minutes to the end, not the remainder after whole hours. Example: now
        // 11:50 PM and end 12:10 AM give a difference of minus 23 h 40 min. Adding a day leaves 20
        // minutes, so the result is "20". At the exact end time the result is "0", and a
        // ParseException yields null.
        val startTime=getCurrentTime()

        try {
            val format = SimpleDateFormat("hh:mm a")
            val first = format.parse(startTime)
            val second = format.parse(endTime)
            var mills = second.time - first.time
            // An end time before now is on the next day
            if (mills < 0) {
                mills += TimeUnit.DAYS.toMillis(1)
            }

            // hours is only logged, and the result comes from minutes alone.
            var hours = TimeUnit.MILLISECONDS.toHours(mills).toInt()
            val minutes = TimeUnit.MILLISECONDS.toMinutes(mills).toInt()

            if (hours < 0){
                hours *= -1
            }

            Log.e("hours", " :: "+ hours)
            Log.e("minutes", " :: "+ minutes)

            return minutes.toString()
        } catch (e: ParseException) {
            e.printStackTrace()
        }

        return null
    }

    //Arraylist compare
    fun listsEqual(one: ArrayList<String>, two: ArrayList<String>): Boolean {
        // Compares the lists as multisets: order is ignored but duplicates count. For example, [b,
        // a] equals [a, b], but [a, a] differs from [a]. Sorting copies leaves the caller's lists
        // unchanged.
        if (one.size != two.size) {
            return false
        }
        val sList1 = ArrayList(one)
        val sList2 = ArrayList(two)
        Collections.sort(sList1)
        Collections.sort(sList2)
        return sList1 == sList2
    }


    /**
     * Runs one rule pass. It fills blockedApps from the single-app and group tables, rebuilds the
     * tunnel when that set differs from appliedBlocks or the VPN is down, and closes the tunnel
     * when no rules are stored. It opens a new RestrictDatabaseHelper on each call and may write
     * status changes back to the database.
     */
    @SuppressLint("LongLogTag")
    fun refreshBlocking(){
        updateList= ArrayList<String>()

        Log.e("Vpn", "check" + NetworkUtils.isVpnConnected(context))

        checkCount++

        //Connected Network Type
        val status = getNetworkStatus(this)

        Log.e("checkNetwork", "Status: $status")

        Log.e("count","count"+ checkCount)

        //Single App restrictions
        var singleDays: String
        singleAppModelList = ArrayList()
        // A new helper is created on every pass. The group queries below reuse it.
        dbHandler = RestrictDatabaseHelper(this@InternetGuardVpnService)
        singleAppModelList = dbHandler.getAllApps()
        if(singleAppModelList.size>0) {
            for (i in 0 until singleAppModelList.size) {
                var startTimeTS = singleAppModelList[i].startTime
                var endTimeTS = singleAppModelList[i].endTime
                val startDateTS = singleAppModelList[i].startDate
                val endDateTS = singleAppModelList[i].endDate

                var id = singleAppModelList[i].id.toString()
                var packageName = singleAppModelList[i].packageName
                val timeEnabled = singleAppModelList[i].timeEnabled
                val currentDay = getCurrentDayName()
                singleDays = singleAppModelList[i].days
                val flagStatus = singleAppModelList[i].status
                var mobile = singleAppModelList[i].mobileRestrict
                var wifi = singleAppModelList[i].wifiRestrict

                val currentDate = getCurrentDate()

                // Rows whose timeEnabled is not "1" are skipped entirely and never block.
                if(timeEnabled=="1") {
                    // With times and dates set the app is blocked only inside them, otherwise permanently
                    if(startTimeTS!="" && endTimeTS!="" && startDateTS!="" && endDateTS !="") {
                        var startTime: String = NetworkUtils.timestampToTime(startTimeTS)
                        var endTime: String = NetworkUtils.timestampToTime(endTimeTS)
                        var startDate = NetworkUtils.timestampToSlashDate(startDateTS)
                        var endDate = NetworkUtils.timestampToSlashDate(endDateTS)

                        // The dates compare as year/month/day text with both ends inclusive, and
                        // the two equality tests add nothing to the range test. The weekday test
                        // is a substring search, so it holds when the days text contains the full
                        // day name anywhere.
                        if (((currentDate.compareTo(startDate) >= 0 && currentDate.compareTo(endDate) <= 0) || currentDate == startDate || currentDate == endDate) && singleDays.contains(currentDay)) {
                            if (isTimeInRange(startTime.trim(), endTime.trim())) {
                                // Only the flag for the current network decides: the mobile flag
                                // on mobile data, the wifi flag on Wi-Fi. With no connection or a
                                // null status, the nullable equals returns false and nothing is
                                // added.
                                if(status.equals("Mobile data enabled")){
                                    if(mobile=="1") {
                                        // The else branch writes the same name back at its own
                                        // index, so each package still appears only once in
                                        // blockedApps.
                                        if (!blockedApps.contains(packageName)) {
                                            blockedApps.add(packageName)
                                            Log.e("block time match day", "found App" + packageName)
                                        } else {
                                            var index = blockedApps.indexOf(packageName)
                                            Log.e("block time match day", "found App" + packageName)
                                            blockedApps[index] = packageName
                                        }
                                    }
                                } else if(status.equals("Wifi enabled")){
                                    if(wifi=="1"){
                                        if (!blockedApps.contains(packageName)) {
                                            blockedApps.add(packageName)
                                            Log.e("block time match day", "found App" + packageName)
                                        } else {
                                            var index = blockedApps.indexOf(packageName)
                                            Log.e("block time match day", "found App" + packageName)
                                            blockedApps[index] = packageName
                                        }
                                    }
                                }

                                // For a days text ending in a comma, such as "Monday,Tuesday,",
                                // the split ends with an empty element, and index size-2 picks the
                                // last day, Tuesday. Text with no comma is kept whole.
                                if(singleDays.contains(",")) {
                                    val dStArray = singleDays.split(",")
                                    singleDays = dStArray[dStArray.size-2]
                                }

                                strLastDay = singleDays
                                if (strLastDay.contains(getCurrentDayName())) {
                                    // The !! throws if endTime cannot be parsed. In the last
                                    // minute of the window on that day, the app's status is set to 1.
                                    val minutes = getMinutesUntil(endTime)!!.toInt()
                                    // Since the range test already required now to be before the
                                    // end, minutes is 0 or 1 only in the final minute of the
                                    // window.
                                    if(minutes<=1){
                                        try {
                                            if (flagStatus == "1") {
                                                dbHandler.updateAppStatus(id, 1)
                                            } else {
                                                dbHandler.updateAppStatus(id, 1)
                                            }
                                        } catch (e: Exception) {
                                            e.printStackTrace()
                                        }
                                    }
                                }
                            }
                        }

                    } else {
                        //Permanent restriction
                        if (status.equals("Mobile data enabled")) {
                            if(mobile=="1"){
                                if (!blockedApps.contains(packageName)) {
                                    blockedApps.add(packageName)
                                    Log.e("block permanent", "found App" + packageName)
                                } else {
                                    var index = blockedApps.indexOf(packageName)
                                    Log.e("block permanent", "found App" + packageName)
                                    blockedApps[index] = packageName
                                }
                            }
                        }else if(status.equals("Wifi enabled")){
                            if(wifi=="1"){
                                if (!blockedApps.contains(packageName)) {
                                    blockedApps.add(packageName)
                                    Log.e("block permanent", "found App" + packageName)
                                } else {
                                    var index = blockedApps.indexOf(packageName)
                                    Log.e("block permanent", "found App" + packageName)
                                    blockedApps[index] = packageName
                                }
                            }
                        }
                    }
                }
            }
        }

        //Group App restrictions
        var groupDays: String
        // groupAppModelList starts empty each pass and is filled only when a group applies. The
        // closing test at the end of this method reads it.
        groupModelList = ArrayList()
        groupAppModelList = ArrayList()

        groupModelList = dbHandler.getAllGroups()

        if(groupModelList.size>0) {
            for (i in 0 until groupModelList.size) {
                var mobile: String
                var wifi: String
                var groupId: String
                var startTime: String
                var endTime: String
                var startDate: String
                var endDate: String
                var statusFlag: String
                var timeEnabled: String
                var currentDay: String
                var currentDate: String

                // A group with an empty time or date has no window; parsing it would stop the whole
                // refresh, single-app rules included.
                if (groupModelList[i].startTime.isNullOrEmpty() || groupModelList[i].endTime.isNullOrEmpty() || groupModelList[i].startDate.isNullOrEmpty() || groupModelList[i].endDate.isNullOrEmpty()) continue

                startTime = NetworkUtils.timestampToTime(groupModelList[i].startTime)
                endTime = NetworkUtils.timestampToTime(groupModelList[i].endTime)

                groupId = groupModelList[i].id.toString()
                groupDays = groupModelList[i].days
                currentDay = getCurrentDayName()
                mobile = groupModelList[i].mobileRestrict
                wifi = groupModelList[i].wifiRestrict
                statusFlag = groupModelList[i].status
                timeEnabled = groupModelList[i].timeEnabled
                currentDate= getCurrentDate()
                startDate = NetworkUtils.timestampToSlashDate(groupModelList[i].startDate)
                endDate = NetworkUtils.timestampToSlashDate(groupModelList[i].endDate)

                Log.e("TAG", "Grp_S_Date : "+startDate)
                Log.e("TAG", "Grp_E_Date : "+endDate)

                // A group applies only when timeEnabled is "1" and the date range, weekday and
                // time window all match. Unlike single apps, groups have no permanent case.
                if (timeEnabled == "1" &&
                        ((currentDate.compareTo(startDate) >= 0 && currentDate.compareTo(endDate) <= 0) || currentDate == startDate || currentDate == endDate) &&
                        (groupDays.contains(currentDay) && isTimeInRange(startTime, endTime))
                ) {
                    if(status.equals("Mobile data enabled")){
                        if(mobile=="1") {
                            // The group's member packages are fetched only when the group applies
                            // and its network flag is set. Each member is added once to
                            // blockedApps.
                            groupAppModelList = dbHandler.getAppSelections(groupId)

                            for (j in 0 until groupAppModelList.size) {
                                Log.e("multipleApplication day", "Package" + groupAppModelList[j].packageName);
                                if (blockedApps.contains(groupAppModelList[j].packageName)) {
                                    val index = blockedApps.indexOf(groupAppModelList[j].packageName)
                                    Log.e("block time match day grp", "found App" + groupAppModelList[j].packageName)
                                    blockedApps[index] = groupAppModelList[j].packageName
                                } else {
                                    blockedApps.add(groupAppModelList[j].packageName)
                                }
                            }
                        }
                    } else if(status.equals("Wifi enabled")){
                        if(wifi=="1") {
                            groupAppModelList = dbHandler.getAppSelections(groupId)
                            for (j in 0 until groupAppModelList.size) {
                                Log.e("multipleApplication day", "Package" + groupAppModelList[j].packageName);
                                if (blockedApps.contains(groupAppModelList[j].packageName)) {
                                    val index = blockedApps.indexOf(groupAppModelList[j].packageName)
                                    Log.e("block time match day grp", "found App" + groupAppModelList[j].packageName)
                                    blockedApps[index] = groupAppModelList[j].packageName
                                } else {
                                    blockedApps.add(groupAppModelList[j].packageName)
                                }
                            }
                        }
                    }

                    // Takes the last day in the same way as for single apps, so it has the same
                    // trailing-comma behaviour.
                    if(groupDays.contains(",")) {
                        val dStArray = groupDays.split(",")
                        groupDays = dStArray[dStArray.size-2]
                    }

                    strGrpLastDay = groupDays
                    if (strGrpLastDay.contains(getCurrentDayName())) {
                        // The same end-of-window handling as single apps: in the last minute of
                        // the window, the group's status is set to 1.
                        val minutes = getMinutesUntil(endTime)!!.toInt()
                        if(minutes<=1){
                            try {
                                if (statusFlag == "1") {
                                    dbHandler.updateGroupStatus(groupId, 1)
                                } else {
                                    dbHandler.updateGroupStatus(groupId, 1)
                                }
                            } catch (e: Exception) {
                                e.printStackTrace()
                            }
                        }
                    }
                }
            }
        }

        //New Rule Checking
        if(!listsEqual(blockedApps,appliedBlocks)){
            // There are three outcomes. A changed set rebuilds the tunnel. An unchanged, nonempty
            // set rebuilds it when NetworkUtils reports no VPN connection. Otherwise the collected
            // set is discarded because it is already applied. Example: an empty pass after
            // appliedBlocks [a] differs, and the rebuild excludes every installed package, so none
            // stays inside.
            Log.e("parcelFileDescriptor status","change");
            vpnInterface = buildVpnInterface()
        } else if (!NetworkUtils.isVpnConnected(context) && blockedApps.size > 0 && appliedBlocks.size > 0){
            vpnInterface = buildVpnInterface()
        }
        else
            blockedApps.clear()

        //Close VpnInterface Service if no apps to block
        if(singleAppModelList.size==0 && groupAppModelList.size==0){
            // singleAppModelList counts every stored single-app row, while groupAppModelList holds
            // only members of the last group that applied in this pass. The tunnel is closed and
            // cleared only when both are empty.
            if (vpnInterface != null) {
                closeDescriptor(vpnInterface!!)
                vpnInterface=null
            }
            return
        }

        Log.e("ELSE=>SingleListSize", "size:" + singleAppModelList.size)
        Log.e("ELSE=>GroupAppModelList", "size:" + groupModelList.size)
    }

    /**
     * Starts the service in the foreground, offers the manufacturer's auto-start screen once, and
     * starts the refresh timer.
     */
    @SuppressLint("CommitPrefEdits")
    override fun onCreate() {
        Log.e("service ->","onCreate")
        super.onCreate()

        // appliedBlocks starts empty, so the first pass that finds any rule sees a difference and
        // builds the tunnel.
        appliedBlocks.clear()

        context = this@InternetGuardVpnService

        // A foreground notification needs a nonzero id, an icon and, from API 26, a channel
        val notification = Notification.Builder(this@InternetGuardVpnService).setSmallIcon(android.R.drawable.ic_lock_lock)
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            (getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager).createNotificationChannel(
                NotificationChannel(TAG, getString(R.string.app_name), NotificationManager.IMPORTANCE_LOW))
            notification.setChannelId(TAG)
        }
        startForeground(
            1,
            notification.build()
        )

        // On the first start, open the manufacturer's auto-start settings if present
        prefs=this.getSharedPreferences("firsttimeStart", 0 )
        prefsEditor=prefs!!.edit()

        // The flag is stored as true on the first start. From then on the empty branch runs, and
        // the settings screen is not offered again.
        if(prefs!!.contains("isFirstTime") && prefs!!.getBoolean("isFirstTime", false)){

        }else{
            prefsEditor!!.putBoolean("isFirstTime",true)
            prefsEditor!!.apply()
            val intent=Intent()
            // Build.MANUFACTURER is matched ignoring case. For any other manufacturer the intent
            // gets no component.
            val manufacturer=Build.MANUFACTURER
            if ("xiaomi".equals(manufacturer,ignoreCase=true)){
                intent.component= ComponentName("com.miui.securitycenter","com.miui.permcenter.autostart.AutoStartManagementActivity")
            }else if ("oppo".equals(manufacturer,ignoreCase=true)){
                intent.component= ComponentName("com.coloros.safecenter","com.coloros.safecenter.permission.startup.StartupAppListActivity")
            }else if ("vivo".equals(manufacturer,ignoreCase=true)){
                intent.component= ComponentName("com.vivo.permissionmanager","com.vivo.permissionmanager.activity.BgStartUpManagerActivity")
            }else if ("oneplus".equals(manufacturer,ignoreCase=true)){
                intent.component= ComponentName("com.oneplus.security","com.oneplus.security.chainlaunch.view.ChainLaunchAppListAct\u200c\u200bivity")
            }else if ("huawei".equals(manufacturer,ignoreCase=true)){
                intent.component= ComponentName("com.huawei.systemmanager","com.huawei.systemmanager.optimize.process.ProtectActivity")
            }else if ("Letv".equals(manufacturer,ignoreCase=true)){
                intent.component= ComponentName("com.huawei.systemmanager","com.huawei.systemmanager.optimize.process. ")
            }
            // The screen is started only when some activity resolves the intent, so a missing
            // settings app does not throw. NEW_TASK is needed to start an activity from a service
            // context.
            if (context.packageManager.queryIntentActivities(intent, PackageManager.MATCH_DEFAULT_ONLY).size>0){
                intent.flags=Intent.FLAG_ACTIVITY_NEW_TASK
                context.startActivity(intent)
            }
        }

        // Refresh the blocking rules periodically in the background
        timer = Timer()
        // 4800 ms serves as both first delay and period, so the first refresh comes about 4.8
        // seconds after creation.
        val interval = 4800.0.toLong()
        timer.schedule(
            CheckTask(),
            interval,
            interval
        )

    }

    /**
     * START_STICKY asks the system to recreate the service after it is killed, with a null intent.
     * The intent is never read here.
     */
    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        return START_STICKY
    }

    /**
     * When the app's task is removed, an alarm one second later sends a RestartReceiver broadcast
     * to StartReceiver.
     */
    @SuppressLint("ObsoleteSdkInt")
    override fun onTaskRemoved(rootIntent: Intent?) {
        Log.e("service ->","onTaskRemoved")
        super.onTaskRemoved(rootIntent)
        val restartService = Intent(
            applicationContext,
            StartReceiver::class.java
        )
        // Request code 1, this action and StartReceiver are the same as in onDestroy, so both
        // calls yield a matching PendingIntent and the later alarm replaces the earlier one.
        restartService.setAction("RestartReceiver")

        // Restart service in 1 second
        val pendingIntent = PendingIntent.getBroadcast(applicationContext, 1, restartService, PendingIntent.FLAG_ONE_SHOT or PendingIntent.FLAG_IMMUTABLE)
        val mgr = applicationContext.getSystemService(Context.ALARM_SERVICE) as AlarmManager
        // The alarm call depends on API level. setAndAllowWhileIdle can fire while the device
        // idles, setExact serves older releases, and plain set serves releases below KitKat. The
        // index assignment reaches set through Kotlin's operator convention.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N_MR1) {
            mgr.setAndAllowWhileIdle(AlarmManager.ELAPSED_REALTIME_WAKEUP, SystemClock.elapsedRealtime() + 1000, pendingIntent)
        } else {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                mgr.setExact(AlarmManager.ELAPSED_REALTIME_WAKEUP, SystemClock.elapsedRealtime() + 1000, pendingIntent)
            } else {
                mgr[AlarmManager.ELAPSED_REALTIME_WAKEUP, SystemClock.elapsedRealtime() + 1000] = pendingIntent
            }
        }
        super.onTaskRemoved(rootIntent)
    }

    /**
     * Stops the timer and closes the tunnel, then schedules the same one-second restart broadcast
     * as onTaskRemoved. A failure while scheduling is logged and not rethrown.
     */
    @SuppressLint("ObsoleteSdkInt")
    override fun onDestroy() {
        Log.e("service ->","onDestroy")
        super.onDestroy()
        // The refreshes stop and the tunnel closes with the service
        timer.cancel()
        if (vpnInterface != null) {
            closeDescriptor(vpnInterface!!)
            vpnInterface=null
        }
        try {
            val broadcastIntent = Intent(applicationContext, StartReceiver::class.java)
            broadcastIntent.setAction("RestartReceiver")
            // Restart service in 1 second
            val pendingIntent = PendingIntent.getBroadcast(applicationContext, 1, broadcastIntent, PendingIntent.FLAG_ONE_SHOT or PendingIntent.FLAG_IMMUTABLE)
            val mgr = applicationContext.getSystemService(Context.ALARM_SERVICE) as AlarmManager
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N_MR1) {
                mgr.setAndAllowWhileIdle(AlarmManager.ELAPSED_REALTIME_WAKEUP, SystemClock.elapsedRealtime() + 1000, pendingIntent)
            } else {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                    mgr.setExact(AlarmManager.ELAPSED_REALTIME_WAKEUP, SystemClock.elapsedRealtime() + 1000, pendingIntent)
                } else {
                    mgr[AlarmManager.ELAPSED_REALTIME_WAKEUP, SystemClock.elapsedRealtime() + 1000] = pendingIntent
                }
            }
        } catch (ex: Exception) {
            ex.printStackTrace()
            Log.e("onDestroy", "ex__" + ex.message)
        }
        super.onDestroy()
    }

    /**
     * TAG serves as the log tag and as the notification channel id.
     */
    companion object {
        private const val TAG = "InternetGuardVpnService"
    }

    /**
     * Runs on the Timer's own thread and only posts message 0, so whatever work follows happens in
     * VpnServiceHandler.
     */
    private inner class CheckTask : TimerTask() {
        override fun run() {
            handler.sendEmptyMessage(0)
        }
    }

}

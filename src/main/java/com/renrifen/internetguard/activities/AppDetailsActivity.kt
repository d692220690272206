/*
 * Shows one installed app's details, named by the "appname" and "packagename" extras: icon,
 * version, install and update times, TCP traffic, requested permissions and storage use. onCreate
 * runs the steps in a fixed order: toolbar, view lookup, listeners, extras, package details,
 * uninstall receiver, permissions, ad, then a storage query. Storage comes from
 * StorageStatsManager on Android O and later, once usage access is granted, and otherwise from a
 * reflective PackageManager call whose callback may arrive off the UI thread. The size strings it
 * stores feed both the summary views and the storage dialog, and a tap-target walkthrough leads
 * through three toolbar icons.
 */
package com.renrifen.internetguard.activities

import android.annotation.SuppressLint
import android.annotation.TargetApi
import android.app.AlertDialog
import android.app.AppOpsManager
import android.app.Dialog
import android.app.usage.StorageStatsManager
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.IPackageStatsObserver
import android.content.pm.PackageInfo
import android.content.pm.PackageManager
import android.content.pm.PackageStats
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.provider.Settings
import android.support.v4.content.LocalBroadcastManager
import android.support.v7.app.AppCompatActivity
import android.support.v7.widget.AppCompatButton
import android.support.v7.widget.AppCompatTextView
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.support.v7.widget.Toolbar
import android.text.format.Formatter
import android.util.Log
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import app.res.ViewIds
import app.list.adapter.PermissionListAdapter
import app.guard.main.model.SizePair
import app.network.NetworkUtils
import co.mobiwise.materialintro.animation.MaterialIntroListener
import co.mobiwise.materialintro.shape.Focus
import co.mobiwise.materialintro.shape.FocusGravity
import co.mobiwise.materialintro.view.MaterialIntroView
import com.google.android.gms.ads.AdView
import com.renrifen.internetguard.R
import java.io.File
import java.lang.reflect.InvocationTargetException
import java.text.SimpleDateFormat
import java.util.Date

/**
 * The activity is its own click listener for the details views and its own listener for tap-target
 * clicks.
 */
class AppDetailsActivity : AppCompatActivity(), View.OnClickListener, MaterialIntroListener {

    private lateinit var context: Context
    /**
     * Stays null until populateDetails assigns it; getPackageInfo and queryPackageSizeLegacy use
     * it through this field rather than the framework getter.
     */
    private var packageManager: PackageManager? = null
    /**
     * Filled from the "redirect" extra; the value "modify" hides the restrict-data button.
     */
    private lateinit var redirect: String
    private lateinit var appIconView: ImageView
    private lateinit var appName: String
    private lateinit var packageName: String
    /**
     * Per-uid traffic counters are read from "/proc/uid_stat/<uid>/" plus the file names below.
     */
    private val procUidPath = "/proc/uid_stat/"
    private val tcpRcvFile = "tcp_rcv"
    private val tcpSndFile = "tcp_snd"
    /**
     * Set by populateDetails and reloaded by loadPackageStorageStats; it stays null if the package
     * cannot be found, and code that dereferences it then throws into its own catch.
     */
    private var packageInfo: PackageInfo? = null
    /**
     * Written by the legacy size callback, possibly before the UI thread applies the results.
     */
    private var packageStats: PackageStats? = null

    private lateinit var adView: AdView

    /**
     * These formatted strings stay empty until a size query succeeds; an empty totalSize stops the
     * storage dialog from opening.
     */
    private var totalSize: String = ""
    private var cacheSize: String = ""
    private var appSize: String = ""
    private var userDataSize: String = ""

    private lateinit var nameView: TextView
    private lateinit var packageView: AppCompatTextView

    private lateinit var totalSizeView: TextView
    private lateinit var appSizeView: AppCompatTextView
    private lateinit var cacheSizeView: AppCompatTextView
    private lateinit var dataSizeView: AppCompatTextView
    private lateinit var versionView: AppCompatTextView
    private lateinit var appNameView: TextView
    private lateinit var versionNameView: TextView
    private lateinit var dataReceivedView: TextView
    private lateinit var transmittedDataView: TextView
    private lateinit var installTimeView: TextView
    private lateinit var lastUpdateView: TextView
    private lateinit var restrictDataButton: AppCompatButton
    private lateinit var storageLayout: LinearLayout
    private lateinit var storageView: View
    private lateinit var permissionLayout: LinearLayout
    private lateinit var permissionAdapter: PermissionListAdapter

    /**
     * Holds only the last dot-separated segment of each requested permission; it grows each time
     * loadPermissions runs.
     */
    private var permissionList = ArrayList<String>()

    private lateinit var userPermissionView: AppCompatTextView

    /**
     * Gives a leading space and a 12-hour clock with an AM/PM marker; the format is fixed and
     * ignores the device's locale patterns.
     */
    @SuppressLint("SimpleDateFormat")
    private val dateFormatter = SimpleDateFormat(" dd LLL yyyy hh:mm a")

    /**
     * Created on first use by findCachedView.
     */
    private var viewCache: HashMap<Int, View?>? = null

    /**
     * Kept so onDestroy can unregister the same instance.
     */
    private var uninstallReceiver: BroadcastReceiver? = null

    companion object {
        @JvmStatic
        fun getPackageName(activity: AppDetailsActivity): String = activity.packageName

        @JvmStatic
        fun getPackageStats(activity: AppDetailsActivity): PackageStats? = activity.packageStats

        @JvmStatic
        fun setPackageStats(activity: AppDetailsActivity, stats: PackageStats?) {
            activity.packageStats = stats
        }

        @JvmStatic
        fun getAppSize(activity: AppDetailsActivity): String = activity.appSize

        @JvmStatic
        fun setAppSize(activity: AppDetailsActivity, size: String) {
            activity.appSize = size
        }

        @JvmStatic
        fun getUserDataSize(activity: AppDetailsActivity): String = activity.userDataSize

        @JvmStatic
        fun setUserDataSize(activity: AppDetailsActivity, size: String) {
            activity.userDataSize = size
        }

        @JvmStatic
        fun setCacheSize(activity: AppDetailsActivity, size: String) {
            activity.cacheSize = size
        }

        @JvmStatic
        fun setTotalSize(activity: AppDetailsActivity, size: String) {
            activity.totalSize = size
        }

        @JvmStatic
        fun getAppSizeView(activity: AppDetailsActivity): AppCompatTextView = activity.appSizeView

        @JvmStatic
        fun getDataSizeView(activity: AppDetailsActivity): AppCompatTextView = activity.dataSizeView

        @JvmStatic
        fun getCacheSizeView(activity: AppDetailsActivity): AppCompatTextView = activity.cacheSizeView

        @JvmStatic
        fun getTotalSizeView(activity: AppDetailsActivity): TextView = activity.totalSizeView

        @JvmStatic
        fun getStorageLayout(activity: AppDetailsActivity): LinearLayout = activity.storageLayout

        @JvmStatic
        fun getStorageView(activity: AppDetailsActivity): View = activity.storageView
    }

    /**
     * Must run after setContentView and before any method that reads these lateinit views; reading
     * one earlier throws.
     */
    private fun initViews() {
        adView = findViewById<AdView>(R.id.adViewAppDetails)
        storageLayout = findViewById<LinearLayout>(R.id.linearStorage)
        storageView = findViewById<View>(R.id.viewStorage)
        userPermissionView = findViewById<AppCompatTextView>(R.id.txtUserPermission)
        versionNameView = findViewById<TextView>(R.id.txtVersName)
        appNameView = findViewById<TextView>(R.id.txtAppname)
        appIconView = findViewById<ImageView>(R.id.imgAppIcon)
        permissionLayout = findViewById<LinearLayout>(R.id.linearPermission)
        installTimeView = findViewById<TextView>(R.id.txtInstallationtime)
        lastUpdateView = findViewById<TextView>(R.id.txtLastUpdateTime)
        dataReceivedView = findViewById<TextView>(R.id.txtDataRecived)
        transmittedDataView = findViewById<TextView>(R.id.txtTransmitedData)
        totalSizeView = findViewById<TextView>(R.id.txtTotalSize)
        appSizeView = findViewById<AppCompatTextView>(R.id.txtAppSize)
        dataSizeView = findViewById<AppCompatTextView>(R.id.txtDataSize)
        cacheSizeView = findViewById<AppCompatTextView>(R.id.txtCacheSize)
        nameView = findViewById<TextView>(R.id.txtName)
        packageView = findViewById<AppCompatTextView>(R.id.txtPackage)
        versionView = findViewById<AppCompatTextView>(R.id.txtVersionName)
        restrictDataButton = findViewById<AppCompatButton>(R.id.btnRestrictData)
    }

    private fun setClickListeners() {
        restrictDataButton.setOnClickListener(this)
        permissionLayout.setOnClickListener(this)
        totalSizeView.setOnClickListener(this)
    }

    override fun onClick(view: View?) {
        // The when ignores any other view ids, so only the three views registered in
        // setClickListeners have an effect.
        when (view!!.id) {
            R.id.btnRestrictData -> {
                // Passes the name and package on to the next screen, then finishes this one so
                // Back does not return here.
                val intent = Intent(this@AppDetailsActivity, RestrictDataActivity::class.java)
                intent.putExtra("appname", appName)
                intent.putExtra("packagename", packageName)
                startActivity(intent)
                finish()
            }

            // Nothing happens when the list is empty, for example when the package could not be
            // loaded.
            R.id.linearPermission -> if (permissionList.size > 0) showPermissionDialog()

            // totalSize is non-empty only after one of the two size queries has stored a result.
            R.id.txtTotalSize -> if (totalSize != "") showStorageDialog()

        }
    }

    /**
     * Builds a full-width dialog that lists permissionList; a new adapter is made each time it
     * opens, so it shows the list as it is now.
     */
    private fun showPermissionDialog() {
        try {
            val dialog = Dialog(this, android.R.style.Theme_Holo_Light_Dialog)
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
            dialog.setContentView(R.layout.parmission_dialog)
            dialog.window!!.attributes.windowAnimations = R.style.DialogAnimation_top_bootom
            dialog.window!!.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            val rview = dialog.findViewById<RecyclerView>(R.id.recyclerviewPermission)
            rview.layoutManager = LinearLayoutManager(this, LinearLayout.VERTICAL, false)
            permissionAdapter = PermissionListAdapter(permissionList)
            rview.adapter = permissionAdapter
            val close = dialog.findViewById<ImageView>(R.id.imgClose)
            close.setOnClickListener { dialog.dismiss() }
            dialog.show()
        } catch (e: Exception) {
            e.printStackTrace()
        }

    }

    /**
     * The toolbar lookups use findCachedView, so they work before initViews. The lambdas read
     * packageName only when tapped, and by then readIntentExtras has set it.
     */
    private fun setupToolbar() {
        try {
            setSupportActionBar(findCachedView(ViewIds.customToolbar) as Toolbar)
            supportActionBar!!.setDisplayShowTitleEnabled(false)
            (findCachedView(ViewIds.customToolbar) as Toolbar).findViewById<TextView>(ViewIds.txtToolTitle).text = getString(R.string.app_details)
            (findCachedView(ViewIds.customToolbar) as Toolbar).findViewById<ImageView>(ViewIds.imgBackPress).setOnClickListener { openHomeActivity() }
            (findCachedView(ViewIds.customToolbar) as Toolbar).findViewById<ImageView>(ViewIds.imgSetting).setOnClickListener {
                // The "package:" URI scheme is how both the app-settings screen and the uninstall
                // action receive the target package.
                val packageUri = Uri.parse("package:$packageName")
                val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, packageUri)
                startActivity(intent)
            }
            (findCachedView(ViewIds.customToolbar) as Toolbar).findViewById<ImageView>(ViewIds.imgRedirect).setOnClickListener {
                // getLaunchIntentForPackage returns null for apps with no launcher entry, and then
                // the tap does nothing.
                getPackageManager().getLaunchIntentForPackage(packageName)?.let { startActivity(it) }
            }
            (findCachedView(ViewIds.customToolbar) as Toolbar).findViewById<TextView>(ViewIds.imgUninstall).setOnClickListener {
                val packageUri = Uri.parse("package:$packageName")
                val uninstallIntent = Intent(Intent.ACTION_UNINSTALL_PACKAGE, packageUri)
                startActivity(uninstallIntent)
            }
        } catch (ex: Exception) {
            ex.printStackTrace()
        }

    }

    /**
     * Shown only on O and later when usage access is missing; request code 1 is what
     * onActivityResult checks.
     */
    private fun showUsageAccessDialog() {
        try {
            val builder = AlertDialog.Builder(context)
            builder.setTitle("We need following permission :")
            builder.setMessage("To display storage detail we need usage access permission.")
            builder.setCancelable(true)
            builder.setPositiveButton("Allow") { dialog, which ->
                startActivityForResult(Intent("android.settings.USAGE_ACCESS_SETTINGS"), 1)
                dialog.dismiss()
            }
            builder.setNegativeButton("Cancel") { dialog, which -> dialog.dismiss() }
            builder.create().show()
        } catch (ex: Exception) {
            ex.printStackTrace()
        }

    }

    /**
     * Converts an epoch-millisecond value, such as firstInstallTime, through dateFormatter.
     */
    private fun toTimestampDate(timestamp: Long): String {
        val date = Date(timestamp)
        return dateFormatter.format(date)
    }

    // Components, permissions, configurations, URI permission patterns and signing certificates
    @SuppressLint("PackageManagerGetSignatures", "WrongConstant", "InlinedApi")
    private fun getPackageInfo(packageName: String): PackageInfo? {
        var packageInfo: PackageInfo? = null
        try {
            // A missing package throws NameNotFoundException, which becomes a null return, so
            // callers must handle null.
            packageInfo = packageManager!!.getPackageInfo(packageName, 134240271)
        } catch (ex: PackageManager.NameNotFoundException) {
            packageInfo = null
        }

        return packageInfo
    }

    /**
     * These ids link the walkthrough steps: settings first, then open, then uninstall.
     */
    private val settingFocusId: String = "intro_focus_3"
    private val redirectFocusId: String = "intro_focus_4"
    private val uninstallFocusId: String = "intro_focus_5"

    /**
     * Called when a walkthrough target is tapped; the id of the finished step picks the next
     * target. After the uninstall step neither check matches, so the walkthrough ends.
     */
    override fun onUserClicked(previousFocusId: String?) {
        try {
            if (previousFocusId == settingFocusId) showTapTarget((findCachedView(ViewIds.customToolbar) as Toolbar).findViewById<ImageView>(ViewIds.imgRedirect), redirectFocusId, getString(R.string.material_app_open), FocusGravity.CENTER)
            if (previousFocusId == redirectFocusId) showTapTarget((findCachedView(ViewIds.customToolbar) as Toolbar).findViewById<TextView>(ViewIds.imgUninstall), uninstallFocusId, getString(R.string.material_uninstall_app), FocusGravity.CENTER)
        } catch (ex: Exception) {
            ex.printStackTrace()
        }

    }

    // Looks up views by id once and keeps them for later calls
    fun findCachedView(id: Int): View? {
        // The map is created lazily on first lookup.
        if (viewCache == null) {
            viewCache = HashMap()
        }
        var view = viewCache!![id]
        // A null lookup result is stored too, but the null check means that id is searched again
        // on the next call.
        if (view == null) {
            view = findViewById(id)
            viewCache!!.put(id, view)
        }
        return view
    }

    fun formatSize(size: Long): String {
        // Produces a locale-aware, human-readable size (byte, kilobyte, megabyte steps) for this
        // activity's context.
        return Formatter.formatFileSize(this, size)
    }

    @SuppressLint("ObsoleteSdkInt")
    @TargetApi(23)
    fun hasUsageAccess(context: Context): Boolean {
        // Returns false below Lollipop. onCreate only calls it on O and later, so in practice the
        // app-ops path runs.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) return false
        val appOps = context.getSystemService(Context.APP_OPS_SERVICE) as AppOpsManager
        val mode = appOps.checkOpNoThrow(AppOpsManager.OPSTR_GET_USAGE_STATS, android.os.Process.myUid(), context.packageName)
        // MODE_DEFAULT means app ops leaves the decision to the permission, so the granted state
        // of PACKAGE_USAGE_STATS decides. Any other mode counts only if it is MODE_ALLOWED.
        return if (mode == AppOpsManager.MODE_DEFAULT)
            context.checkCallingOrSelfPermission("android.permission.PACKAGE_USAGE_STATS") == PackageManager.PERMISSION_GRANTED
        else
            mode == AppOpsManager.MODE_ALLOWED
    }

    /**
     * Returns received bytes as first and sent bytes as second, both formatted. For uid 10123 it
     * looks in "/proc/uid_stat/10123" for "tcp_rcv" and "tcp_snd".
     */
    private fun getDataUsage(uid: Int): SizePair<String, String> {
        // Both values start as formatted zero, so a missing directory or file leaves zero rather
        // than an empty string.
        val result = SizePair(formatSize(0), formatSize(0))
        try {
            val path = File(procUidPath + uid)
            var rcvCount: String? = null
            var sndCount: String? = null
            if (path.exists() && path.isDirectory) {
                for (
                        file in path.listFiles()) {
                    // Each file is parsed as a plain decimal count. If parsing fails, the catch
                    // keeps whatever was already set, so received may be filled while sent stays
                    // zero.
                    if (file.name == tcpRcvFile) {
                        rcvCount = NetworkUtils.readFile(file)
                        result.first = formatSize(rcvCount!!.toLong())
                    } else if (file.name == tcpSndFile) {
                        sndCount = NetworkUtils.readFile(file)
                        result.second = formatSize(sndCount!!.toLong())
                    }
                }
            }
        } catch (ex: Exception) {
            ex.printStackTrace()
        }

        return result
    }

    /**
     * Needs packageName from readIntentExtras. It also sets the packageManager field and
     * packageInfo that later steps use.
     */
    private fun populateDetails() {
        try {
            packageManager = getPackageManager()
            packageInfo = getPackageInfo(packageName)
            val versionName = packageInfo!!.versionName
            versionView.text = versionName
            versionNameView.text = versionName
            // The uid from applicationInfo selects the traffic-counter directory in getDataUsage.
            val dataUsage = getDataUsage(packageInfo!!.applicationInfo.uid)
            val transmitedData = dataUsage.second
            val dataRecived = dataUsage.first
            val installTime = toTimestampDate(packageInfo!!.firstInstallTime)
            installTimeView.text = installTime
            val lastUpdate = toTimestampDate(packageInfo!!.lastUpdateTime)
            lastUpdateView.text = lastUpdate
            dataReceivedView.text = dataRecived
            transmittedDataView.text = transmitedData
        } catch (ex: Exception) {
            ex.printStackTrace()
        }

    }

    /**
     * Throws into the catch if a named extra is absent or the package has no icon, and any
     * remaining steps are then skipped.
     */
    private fun readIntentExtras() {
        try {
            appName = intent.getStringExtra("appname")
            packageName = intent.getStringExtra("packagename")
            redirect = intent.getStringExtra("redirect")
            // Hiding the button removes the path to RestrictDataActivity when this screen was
            // opened with "modify".
            if (redirect == "modify") restrictDataButton.visibility = View.GONE
            nameView.text = appName
            packageView.text = packageName
            val packageManager = getPackageManager()
            val icon = packageManager.getApplicationIcon(packageName)
            appIconView.setImageDrawable(icon)
            appNameView.text = appName
        } catch (ex: Exception) {
            ex.printStackTrace()
        }

    }

    /**
     * Any local broadcast with action "UninstallBroadcast" sends the user back to HomeActivity and
     * closes this screen.
     */
    private fun registerUninstallReceiver() {
        try {
            uninstallReceiver = object : BroadcastReceiver() {
                override fun onReceive(context: Context, intent: Intent?) {
                    openHomeActivity()
                }
            }
            LocalBroadcastManager.getInstance(this).registerReceiver(uninstallReceiver!!, IntentFilter("UninstallBroadcast"))
        } catch (ex: Exception) {
            ex.printStackTrace()
        }

    }

    /**
     * Relies on packageInfo from populateDetails; if it is null, or the app requests no
     * permissions, the catch leaves the list empty and the label unchanged.
     */
    @SuppressLint("SetTextI18n")
    private fun loadPermissions() {
        try {
            val permissionSize = packageInfo!!.requestedPermissions.size
            for (i in 0 until permissionSize) {
                val permisson = packageInfo!!.requestedPermissions[i]
                // Keeps only the final segment, so "android.permission.INTERNET" becomes
                // "INTERNET".
                val name = permisson.split(".")
                val s = name[name.size - 1]
                permissionList.add(s)
                Log.e("Permission", permisson)
            }
            // With three requested permissions the label reads "User permission (3)".
            if (permissionList.size > 0) userPermissionView.text = "User permission (" + permissionList.size + ")"
        } catch (ex: Exception) {
            ex.printStackTrace()
        }

    }

    /**
     * Shows one highlighted step on the given view after a 100 ms delay. Registering this activity
     * as listener is what lets onUserClicked move to the next step.
     */
    private fun showTapTarget(view: View, focusId: String, description: String, position: FocusGravity) {
        try {
            val builder = MaterialIntroView.Builder(this)
            builder.enableDotAnimation(true)
            builder.enableIcon(false)
            builder.setFocusGravity(position)
            builder.setFocusType(Focus.ALL)
            builder.setDelayMillis(100)
            builder.enableFadeAnimation(true)
            builder.setListener(this)
            builder.performClick(false)
            builder.setInfoText(description)
            builder.setTarget(view)
            builder.setUsageId(focusId)
            builder.show()
        } catch (ex: Exception) {
            ex.printStackTrace()
        }

    }

    /**
     * FLAG_ACTIVITY_CLEAR_TOP reuses a HomeActivity already in the task and removes any activities
     * above it, then this screen finishes.
     */
    fun openHomeActivity() {
        val intent = Intent(this@AppDetailsActivity, HomeActivity::class.java)
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
        startActivity(intent)
        finish()
    }

    @SuppressLint("SetTextI18n")
    fun showStorageDialog() {
        try {
            val dialog = Dialog(this, android.R.style.Theme_Holo_Light_Dialog)
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
            dialog.setContentView(R.layout.storage_dialog)
            dialog.window!!.attributes.windowAnimations = R.style.DialogAnimation_top_bootom
            dialog.window!!.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            val totalAmount = dialog.findViewById<TextView>(R.id.txtTotle)
            val appSize = dialog.findViewById<TextView>(R.id.txtAppSize)
            val userDataSize = dialog.findViewById<TextView>(R.id.txtUserData)
            val cacheSize = dialog.findViewById<TextView>(R.id.txtCache)
            val txtStorage = dialog.findViewById<TextView>(R.id.txtStorage)
            txtStorage.text = "Storage $appName"
            totalAmount.text = this.totalSize
            appSize.text = this.appSize
            userDataSize.text = this.userDataSize
            cacheSize.text = this.cacheSize
            val close = dialog.findViewById<ImageView>(R.id.imgClose)
            close.setOnClickListener { dialog.dismiss() }
            dialog.show()
        } catch (e: Exception) {
            e.printStackTrace()
        }

    }

    /**
     * Used before Android O. It calls PackageManager's getPackageSizeInfo by reflection and gets
     * the result through an IPackageStatsObserver callback.
     */
    fun queryPackageSizeLegacy() {
        try {
            val packageSizeInfo = PackageManager::class.java.getMethod("getPackageSizeInfo", String::class.java, IPackageStatsObserver::class.java)
            // The call goes through the packageManager field, so populateDetails must have set it
            // first.
            packageSizeInfo.invoke(this.packageManager, packageName, object : IPackageStatsObserver.Stub() {
                // Runs on a binder thread, so view updates are posted with runOnUiThread. A null
                // stats object returns early and leaves the earlier strings as they were.
                override fun onGetStatsCompleted(pStats: PackageStats?, succeeded: Boolean) {
                    packageStats = pStats
                    val stats = packageStats ?: return
                    // The total counts code and data but not cache: 10,000,000 code bytes plus
                    // 5,000,000 data bytes format as 15,000,000 bytes.
                    totalSize = formatSize(stats.codeSize + stats.dataSize)
                    cacheSize = formatSize(stats.cacheSize)
                    appSize = formatSize(stats.codeSize)
                    userDataSize = formatSize(stats.dataSize)
                    runOnUiThread {
                        totalSizeView.text = totalSize + " "
                        appSizeView.text = appSize
                        dataSizeView.text = userDataSize
                        cacheSizeView.text = cacheSize
                        // The summary row is shown or hidden depending on whether the total view's
                        // text is empty.
                        if (totalSizeView.text.toString().isEmpty()) {
                            storageLayout.visibility = View.GONE
                            storageView.visibility = View.GONE
                        } else {
                            storageLayout.visibility = View.VISIBLE
                            storageView.visibility = View.VISIBLE
                        }
                    }
                }
            })
        } catch (e: NoSuchMethodException) {
            e.printStackTrace()
        } catch (e: IllegalAccessException) {
            e.printStackTrace()
        } catch (e: InvocationTargetException) {
            e.printStackTrace()
        } catch (ex: Exception) {
            ex.printStackTrace()
        }

    }

    @SuppressLint("WrongConstant", "SetTextI18n")
    fun loadPackageStorageStats() {
        try {
            this.packageInfo = this.getPackageInfo(packageName)
            val storageStatsManager = context.getSystemService(Context.STORAGE_STATS_SERVICE) as StorageStatsManager
            // The uid together with the volume UUID from applicationInfo tells queryStatsForUid
            // which app and which storage volume to measure.
            val uid = getPackageManager().getApplicationInfo(packageName, 0).uid
            val storageStats = storageStatsManager.queryStatsForUid(context.packageManager.getApplicationInfo(packageName, 0).storageUuid, uid)
            val cacheSize = storageStats.cacheBytes
            val dataSize = storageStats.dataBytes
            val appSize = storageStats.appBytes
            // As in the legacy path, the total is app bytes plus data bytes, and cache is kept
            // separate.
            this.totalSize = formatSize(dataSize + appSize)
            this.totalSizeView.text = this.totalSize + " "
            this.cacheSize = formatSize(cacheSize)
            this.appSize = formatSize(appSize)
            this.userDataSize = formatSize(dataSize)

            if (totalSizeView.text.toString().isEmpty()) {
                storageLayout.visibility = View.GONE
                storageView.visibility = View.GONE
            } else {
                storageLayout.visibility = View.VISIBLE
                storageView.visibility = View.VISIBLE
            }
        } catch (ex: Exception) {
            ex.printStackTrace()
        }

    }

    /**
     * The layout is inflated before the try block, so every view lookup inside has a hierarchy to
     * search.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_app_details)
        try {
            // context must be set before showUsageAccessDialog or loadPackageStorageStats use it.
            context = this
            setupToolbar()
            initViews()
            setClickListeners()
            // readIntentExtras must come before populateDetails, which needs packageName, and
            // populateDetails before loadPermissions, which needs packageInfo.
            readIntentExtras()
            populateDetails()
            registerUninstallReceiver()
            loadPermissions()
            NetworkUtils.loadAd(adView)
            // On O and later, storage stats need usage access. Without it the dialog asks for
            // access and the query waits for onActivityResult.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                val mode = hasUsageAccess(this)
                if (!mode) showUsageAccessDialog() else loadPackageStorageStats()
            } else {
                queryPackageSizeLegacy()
            }
            // This starts the walkthrough at the settings icon; onUserClicked continues it from there.
            showTapTarget((findCachedView(ViewIds.customToolbar) as Toolbar).findViewById<ImageView>(ViewIds.imgSetting), settingFocusId, getString(R.string.material_app_setting), FocusGravity.CENTER)
        } catch (e: Exception) {
            e.printStackTrace()
        }

    }

    /**
     * Only request code 1 from the usage-access prompt counts, and only if access is now granted;
     * then it loads the stats and sets the row's visibility.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == 1 && Build.VERSION.SDK_INT >= Build.VERSION_CODES.O && hasUsageAccess(this)) {
            loadPackageStorageStats()
            if (totalSizeView.text.toString().length == 0) {
                storageLayout.visibility = View.GONE
                storageView.visibility = View.GONE
            } else {
                storageLayout.visibility = View.VISIBLE
                storageView.visibility = View.VISIBLE
            }
        }
    }

    /**
     * Closes this screen without first going back to HomeActivity, unlike the toolbar back icon.
     */
    override fun onBackPressed() {
        finish()
        super.onBackPressed()
    }

    override fun onDestroy() {
        // The receiver is null if registration did not happen, and then there is nothing to
        // unregister.
        uninstallReceiver?.let { LocalBroadcastManager.getInstance(this).unregisterReceiver(it) }
        super.onDestroy()
    }

}

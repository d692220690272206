/*
 * Shows, in a RecyclerView, the installed apps that are not system apps, leaving out those whose
 * package names are already stored in RestrictDatabaseHelper and leaving out this app itself.
 * onCreateView runs the setup in a set order: views and analytics, then the lists, database and
 * adapter, then filling the list, then the options menu, then a local broadcast receiver for
 * "installBroadcast". The options menu holds a SearchView whose query, close and focus listeners
 * get this fragment. The static accessors let code outside the class reach the private views,
 * adapter and menu item.
 */
package app.schedule

import android.annotation.SuppressLint
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.ApplicationInfo
import android.content.pm.PackageInfo
import android.os.Bundle
import android.support.v4.app.Fragment
import android.support.v4.content.LocalBroadcastManager
import android.support.v4.view.MenuItemCompat
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.support.v7.widget.SearchView
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import com.google.firebase.analytics.FirebaseAnalytics
import com.renrifen.internetguard.R
import com.renrifen.internetguard.activities.HomeActivity

import app.list.adapter.AllAppListAdapter
import app.model.AppInfo
import app.restrict.db.RestrictDatabaseHelper

import java.util.Collections

class AllAppFragment : Fragment(), AllAppListAdapter.AllAppListMarker {

    private lateinit var recyclerAllFrag: RecyclerView
    private lateinit var allAppListAdapter: AllAppListAdapter
    private lateinit var txtPlaceHolder: TextView
    private lateinit var appList: ArrayList<AppInfo>
    private lateinit var selectedAppList: ArrayList<String>
    private lateinit var netGuardDataBase: RestrictDatabaseHelper
    private var extraInfo: String = ""
    private var searchMenuItem: MenuItem? = null
    /**
     * Stays null until registerInstallReceiver creates a RefreshReceiver, so onDestroyView
     * unregisters only a receiver that exists.
     */
    private var installReceiver: RefreshReceiver? = null
    private lateinit var firebaseAnalytics: FirebaseAnalytics

    companion object {

        /**
         * Holding a view in a static field would outlive the fragment, so onDestroyView clears it;
         * the lint warning is suppressed.
         */
        @SuppressLint("StaticFieldLeak")
        private var searchView: SearchView? = null

        /**
         * Returns null before onCreateOptionsMenu has run and after onDestroyView.
         */
        fun getSearchView(): SearchView? {
            return searchView
        }

        /**
         * Each of these accessors reads a lateinit field. Calling one before onCreateView has
         * assigned that field throws UninitializedPropertyAccessException.
         */
        @JvmStatic
        fun getTxtPlaceHolder(fragment: AllAppFragment): TextView = fragment.txtPlaceHolder

        @JvmStatic
        fun getRecyclerAllFrag(fragment: AllAppFragment): RecyclerView = fragment.recyclerAllFrag

        @JvmStatic
        fun getSearchMenuItem(fragment: AllAppFragment): MenuItem? = fragment.searchMenuItem

        @JvmStatic
        fun getAllAppListAdapter(fragment: AllAppFragment): AllAppListAdapter = fragment.allAppListAdapter
    }

    private fun initViews(view: View) {
        firebaseAnalytics = FirebaseAnalytics.getInstance(activity!!)
        recyclerAllFrag = view.findViewById(R.id.recyclerAllFrag)
        txtPlaceHolder = view.findViewById(R.id.txtPlaceHolder)
    }

    private fun isSystemApp(packageInfo: PackageInfo): Boolean {
        // Tests the FLAG_SYSTEM bit. Any flags value with that bit set gives a nonzero result and
        // so true.
        return packageInfo.applicationInfo.flags and ApplicationInfo.FLAG_SYSTEM != 0
    }

    /**
     * Fills the appList field and returns it. setupRecyclerView must run first, because it creates
     * appList and selectedAppList.
     */
    private fun loadInstalledApps(): ArrayList<AppInfo> {
        val packageInfoList = activity!!.packageManager.getInstalledPackages(0)
        for (packageInfo in packageInfoList) {
            if (!isSystemApp(packageInfo)) {
                // Each package has its own try block, so a package that throws is printed and
                // skipped while the loop goes on.
                try {
                    val app = AppInfo()
                    val packageName = packageInfo.applicationInfo.loadLabel(activity!!.packageManager).toString()
                    val packagePic = packageInfo.applicationInfo.loadIcon(activity!!.packageManager)
                    val packageSizeVal = packageInfo.applicationInfo.dataDir.length
                    val packageVersionName = packageInfo.versionName
                    val packageVersionCode = packageInfo.versionCode.toString()
                    val packageUid = packageInfo.applicationInfo.uid
                    // versionName can be null, and the setter is called only when a value is
                    // present.
                    packageVersionName?.let { app.setVersionName(it) }
                    app.setVersionCode(packageVersionCode)
                    app.setUid(packageUid.toString())
                    app.setAppName(packageName)
                    app.setPackageName(packageInfo.packageName)
                    app.setIcon(packagePic)
                    app.setAppSize("${packageSizeVal}MB")
                    app.setAppSize(extraInfo)
                    val currentPackageName = activity!!.packageName
                    // Leaves out packages already stored in the database and this app's own
                    // package.
                    if (!selectedAppList.contains(packageInfo.packageName) && packageInfo.packageName != currentPackageName) {
                        appList.add(app)
                    }
                    // The whole list is re-sorted with ItemNameComparator after each package, not
                    // once at the end.
                    Collections.sort(appList, ItemNameComparator.INSTANCE)
                } catch (ex: Exception) {
                    ex.printStackTrace()
                }
            }
        }

        // Shows the placeholder when no app passed the filters.
        if (appList.size <= 0) {
            txtPlaceHolder.visibility = View.VISIBLE
        }

        updatePlaceholderVisibility()

        return appList
    }

    private fun registerInstallReceiver() {
        try {
            installReceiver = RefreshReceiver(this)
            LocalBroadcastManager.getInstance(activity!!).registerReceiver(installReceiver!!, IntentFilter("installBroadcast"))
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    private fun logScreenView() {
        val bundle = Bundle()
        bundle.putString(FirebaseAnalytics.Param.ITEM_CATEGORY, "Fragment")
        bundle.putString(FirebaseAnalytics.Param.ITEM_NAME, "AllAppFragment")
        firebaseAnalytics.logEvent(FirebaseAnalytics.Event.VIEW_ITEM, bundle)
        firebaseAnalytics.setAnalyticsCollectionEnabled(true)
    }

    /**
     * Toggles the options menu, not the placeholder. A non-empty list turns the search menu on,
     * and an empty list turns it off.
     */
    private fun updatePlaceholderVisibility() {
        if (appList.size != 0) {
            setHasOptionsMenu(true)
        } else {
            setHasOptionsMenu(false)
        }
    }

    /**
     * appList, selectedAppList and the adapter are created here. If anything here throws, the
     * fields after it stay unassigned, and loadInstalledApps then throws in onCreateView's catch.
     */
    private fun setupRecyclerView() {
        try {
            recyclerAllFrag.layoutManager = LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false)
            appList = ArrayList()
            selectedAppList = ArrayList()
            netGuardDataBase = RestrictDatabaseHelper(activity!!)
            // Replaces the empty list made just above with the package names read from the
            // database.
            selectedAppList = netGuardDataBase.getAllPackageNames()
            allAppListAdapter = AllAppListAdapter(activity!!, appList)
            recyclerAllFrag.adapter = allAppListAdapter
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view = inflater.inflate(R.layout.fragment_all, container, false)

        // All steps share one try block. For example, if loadInstalledApps throws, the menu update
        // and the receiver registration are skipped, but the inflated view is still returned.
        try {
            initViews(view)
            logScreenView()
            setupRecyclerView()
            loadInstalledApps()
            updatePlaceholderVisibility()
            registerInstallReceiver()
        } catch (e: Exception) {
            e.printStackTrace()
        }

        return view
    }

    // The receiver and the search view registered with this view go with it
    override fun onDestroyView() {
        // Unregisters with the same LocalBroadcastManager instance that the receiver was
        // registered with.
        installReceiver?.let { LocalBroadcastManager.getInstance(activity!!).unregisterReceiver(it) }
        searchView = null
        super.onDestroyView()
    }

    override fun onCreateOptionsMenu(menu: Menu?, inflater: MenuInflater?) {
        // Inflates with the activity's inflater instead of the parameter, and that inflater is the
        // one passed to super.
        val menuInflater = activity!!.menuInflater
        menuInflater.inflate(R.menu.all_search_menu, menu)
        searchMenuItem = menu!!.findItem(R.id.action_search)
        // The action_search item must have a SearchView as its action view, or this cast throws
        // ClassCastException.
        searchView = MenuItemCompat.getActionView(searchMenuItem) as SearchView
        // The search view is cleared of focus and made non-focusable when the menu is built.
        searchView!!.clearFocus()
        searchView!!.setOnQueryTextListener(SearchQueryListener(this))
        searchView!!.setOnCloseListener(SearchCloseListener(this))
        searchView!!.isFocusable = false
        searchView!!.setOnQueryTextFocusChangeListener(SearchFocusListener(this))
        super.onCreateOptionsMenu(menu, menuInflater)
    }

    fun goHome() {
        try {
            val intent = Intent(activity!!, HomeActivity::class.java)
            // If HomeActivity is already in the task, FLAG_ACTIVITY_CLEAR_TOP removes the
            // activities above it. The hosting activity is then finished.
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
            startActivity(intent)
            activity!!.finish()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}

/*
 * Lists the device's non-system apps in a RecyclerView so the user can pick some for a restricted
 * group. onCreate reads the group id and an optional exclusion list from the intent, fills appList
 * from PackageManager, and binds it through RestrictedAppAdapter with this activity as its
 * OnItemBoundListener. onItemBound attaches a checkbox listener per row. Picks gather in
 * selectedItemList and selectionCount, which static accessors expose. The done button returns the
 * picks or, from the Modified tab, hands off to SaveSelectionListener; back returns only the group
 * id.
 */
package com.renrifen.internetguard.activities;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.renrifen.internetguard.R;
import app.res.ViewIds;
import app.list.adapter.RestrictedAppAdapter;
import app.list.adapter.RestrictedAppAdapter.OnItemBoundListener;
import app.list.adapter.RestrictedAppAdapter.RestrictedAppViewHolder;
import app.restrict.db.RestrictDatabaseHelper;
import app.model.AppInfo;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;

import net.vrgsoft.layoutmanager.RollingLayoutManager;

public final class SelectAppForRestriction extends AppCompatActivity implements OnItemBoundListener {
    private RestrictedAppAdapter adapter;
    private ArrayList<AppInfo> appList;
    /**
     * Package names to leave out of the list. It stays null unless the intent's "listTrue" extra
     * equals "yes".
     */
    private ArrayList<String> appListExtra;
    /**
     * Group id read from the "g_name" extra, 0 when the extra is absent, and sent back by
     * onBackPressed.
     */
    private int gName;
    private RestrictDatabaseHelper dbHandler;
    /**
     * Package names of the checked rows in the default mode. The done button returns them as the
     * "selectedItemList" extra.
     */
    private ArrayList<String> selectedItemList;
    private String strAppName;
    /**
     * In the default mode this goes up by one on each check and down by one on each uncheck.
     */
    private int selectionCount;
    private String strPackage;
    private FirebaseAnalytics firebaseAnalytics;
    private RecyclerView recyclerView;
    private TextView txtPlaceholder;
    /**
     * Created on first use by findCachedViewById and keyed by view id.
     */
    private HashMap<Integer, View> viewCache;

    // Static accessors for the listeners of this activity.
    public static final ArrayList<AppInfo> getAppList(SelectAppForRestriction activity) {
        return activity.appList;
    }

    public static final ArrayList<String> getSelectedItemList(SelectAppForRestriction activity) {
        return activity.selectedItemList;
    }

    public static final RestrictDatabaseHelper getDbHandler(SelectAppForRestriction activity) {
        return activity.dbHandler;
    }

    public static final int getGName(SelectAppForRestriction activity) {
        return activity.gName;
    }

    public static final int getSelectionCount(SelectAppForRestriction activity) {
        return activity.selectionCount;
    }

    public static final void setSelectionCount(SelectAppForRestriction activity, int count) {
        activity.selectionCount = count;
    }

    public static final String getAppName(SelectAppForRestriction activity) {
        return activity.strAppName;
    }

    public static final void setAppName(SelectAppForRestriction activity, String appName) {
        activity.strAppName = appName;
    }

    public static final String getPackageName(SelectAppForRestriction activity) {
        return activity.strPackage;
    }

    public static final void setPackageName(SelectAppForRestriction activity, String packageName) {
        activity.strPackage = packageName;
    }

    @Override
    public void onBackPressed() {
        // Back always reports RESULT_OK with only the group id, so no selection reaches the caller
        // this way.
        Intent result = new Intent();
        result.putExtra("g_name", gName);
        setResult(RESULT_OK, result);
        super.onBackPressed();
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_select_app_restriction);
        try {
            // The order matters. initViews must precede logViewEvent, which uses the analytics
            // instance that initViews creates. readIntentExtras must precede loadInstalledApps,
            // because the exclusion list filters apps as they are read.
            setupToolbar();
            initViews();
            logViewEvent();
            readIntentExtras();
            RollingLayoutManager layoutManagerRV = new RollingLayoutManager(this);
            recyclerView.setLayoutManager(layoutManagerRV);
            // Both lists must exist before loadInstalledApps adds to appList and before any row
            // listener touches selectedItemList.
            appList = new ArrayList<>();
            selectedItemList = new ArrayList<>();
            loadInstalledApps();
            dbHandler = new RestrictDatabaseHelper(this);
            adapter = new RestrictedAppAdapter(appList, this);
            recyclerView.setAdapter(adapter);
            adapter.notifyDataSetChanged();
            RecyclerView.Adapter recyclerAdapter = recyclerView.getAdapter();
            // The placeholder text appears only when no app passed the filters.
            if (recyclerAdapter.getItemCount() == 0) {
                txtPlaceholder.setVisibility(View.VISIBLE);
            }
        } catch (Exception e) {
            // An exception at any step skips the rest of the setup; for example, one thrown before
            // setAdapter leaves the list unbound.
            e.printStackTrace();
        }
    }

    /**
     * Load and read the apps from device
     * **/
    private ArrayList<AppInfo> loadInstalledApps() {
        PackageManager pm = getPackageManager();

        // Each package without FLAG_SYSTEM becomes an AppInfo, and this app's own package is
        // always left out.
        List<PackageInfo> packs = pm.getInstalledPackages(0);

        for (int i = 0; i < packs.size(); i++) {
            PackageInfo packageInfo = packs.get(i);
            if (!isSystemApp(packageInfo)) {
                try {
                    AppInfo newInfo = new AppInfo();
                    String appName = packageInfo.applicationInfo.loadLabel(getPackageManager()).toString();
                    Drawable icon = packageInfo.applicationInfo.loadIcon(getPackageManager());
                    int size = packageInfo.applicationInfo.dataDir.length();
                    newInfo.setAppName(appName);
                    newInfo.setPackageName(packageInfo.packageName);
                    newInfo.setIcon(icon);
                    newInfo.setAppSize(String.valueOf(size) + "MB");
                    Context applicationContext = getApplicationContext();
                    String ownPackage = applicationContext.getPackageName();
                    if (appListExtra != null) {
                        // With an exclusion list, any package named in the "applist" extra is
                        // skipped as well.
                        if (!appListExtra.contains(packageInfo.packageName) && !packageInfo.packageName.equals(ownPackage)) {
                            appList.add(newInfo);
                        }
                    } else {
                        if (!packageInfo.packageName.equals(ownPackage)) {
                            appList.add(newInfo);
                        }
                    }

                    // Sorting inside the loop keeps appList ordered by label after each add.
                    // String.compareTo is case-sensitive, so "Zoom" sorts before "alarm" because
                    // 'Z' (90) is less than 'a' (97).
                    Collections.sort(appList, (appInfo, appInfo1) -> appInfo.getAppName().compareTo(appInfo1.getAppName()));
                } catch (Exception e) {
                    // A package whose label or icon fails to load is skipped and the loop
                    // continues.
                    e.printStackTrace();
                }
            }
        }
        return appList;
    }

    @Override
    public void onItemBound(int position, RestrictedAppViewHolder holder) {
        try {
            // Opened from the Modified tab, the picks are kept as "packageName,appName" for
            // SaveSelectionListener
            if ("ModifiedFrag".equals(getIntent().getStringExtra("parentActivity"))) {
                holder.getCheckBox().setOnCheckedChangeListener(new AppCheckedChangeListener(this, position));
                // Returning here means the default listener below is not attached in that mode.
                return;
            }
            // In the default mode, the position captured at bind time selects the AppInfo. A check
            // records the row's name and package and appends the package to selectedItemList. An
            // uncheck removes one equal entry and lowers selectionCount.
            holder.getCheckBox().setOnCheckedChangeListener((buttonView, ischeck) -> {
                if (ischeck) {
                    AppInfo itemObject = appList.get(position);
                    strAppName = itemObject.getAppName();
                    strPackage = itemObject.getPackageName();
                    selectedItemList.add(strPackage);
                    selectionCount++;
                } else {
                    AppInfo itemObject = appList.get(position);
                    strPackage = itemObject.getPackageName();
                    selectedItemList.remove(strPackage);
                    selectionCount--;
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Returns true for system apps
     **/
    private boolean isSystemApp(PackageInfo pInfo) {
        // Updated system apps keep FLAG_SYSTEM, so they are excluded too.
        return (pInfo.applicationInfo.flags & ApplicationInfo.FLAG_SYSTEM) != 0;
    }

    /**
     * Read extras from Intent
     * **/
    private void readIntentExtras() {
        try {
            Intent intent = getIntent();
            if (intent != null) {
                gName = intent.getIntExtra("g_name", 0);
                String listTrue = intent.getStringExtra("listTrue");
                // Putting the constant first keeps a missing "listTrue" extra from throwing, and
                // any value other than "yes" leaves appListExtra null.
                if ("yes".equals(listTrue)) {
                    appListExtra = intent.getStringArrayListExtra("applist");
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Log view events to firebase
     * **/
    private void logViewEvent() {
        Bundle params = new Bundle();
        params.putString(FirebaseAnalytics.Param.ITEM_CATEGORY, "Activity");
        params.putString(FirebaseAnalytics.Param.ITEM_NAME, "SelectAppForRestriction");
        firebaseAnalytics.logEvent(FirebaseAnalytics.Event.VIEW_ITEM, params);
        firebaseAnalytics.setAnalyticsCollectionEnabled(true);
    }

    /**
     * Initialize Views
     * **/
    private void initViews() {
        firebaseAnalytics = FirebaseAnalytics.getInstance(this);
        recyclerView = (RecyclerView) findViewById(R.id.recyclerRestricactivity);
        txtPlaceholder = (TextView) findViewById(R.id.txtPlaceholder);
    }

    /**
     * Inflate the custom toolbar
     * ***/
    private void setupToolbar() {
        try {
            setSupportActionBar((Toolbar) findCachedViewById(ViewIds.customToolbar));
            ActionBar actionBar = getSupportActionBar();
            // A missing action bar throws here, and the catch below then skips the rest of the
            // toolbar setup, including the done button.
            actionBar.setDisplayShowTitleEnabled(false);
            // Because of the cache, this returns the same view object that was passed to
            // setSupportActionBar.
            Toolbar customToolbar = (Toolbar) findCachedViewById(ViewIds.customToolbar);
            ((TextView) customToolbar.findViewById(ViewIds.txtToolTitle)).setText(getString(R.string.title_app_select));
            ((ImageView) customToolbar.findViewById(ViewIds.imgBackPress)).setOnClickListener(view -> onBackPressed());
            ((ImageView) customToolbar.findViewById(ViewIds.imgSetting)).setVisibility(View.GONE);
            ((ImageView) customToolbar.findViewById(ViewIds.imgRedirect)).setVisibility(View.GONE);
            // The view with id imgUninstall becomes the done button: it is sized to wrap its
            // content and gets the done icon above the done text.
            ViewGroup.LayoutParams params = ((TextView) customToolbar.findViewById(ViewIds.imgUninstall)).getLayoutParams();
            params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
            params.width = ViewGroup.LayoutParams.WRAP_CONTENT;
            ((TextView) customToolbar.findViewById(ViewIds.imgUninstall)).setLayoutParams(params);
            ((TextView) customToolbar.findViewById(ViewIds.imgUninstall))
                    .setCompoundDrawablesRelativeWithIntrinsicBounds(0, R.drawable.ic_done, 0, 0);
            ((TextView) customToolbar.findViewById(ViewIds.imgUninstall)).setText(getString(R.string.done));
            ((TextView) customToolbar.findViewById(ViewIds.imgUninstall)).setOnClickListener(view -> {
                // setResult must run before finish for the caller to receive the list.
                Intent result = new Intent(this, RestrictedGroupDetailActivity.class);
                result.putStringArrayListExtra("selectedItemList", selectedItemList);
                setResult(RESULT_OK, result);
                finish();
            });
            // Opened from the Modified tab, done stores the picks in the new group itself
            if ("ModifiedFrag".equals(getIntent().getStringExtra("parentActivity"))) {
                ((TextView) customToolbar.findViewById(ViewIds.imgUninstall)).setOnClickListener(new SaveSelectionListener(this));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Looks up a view by id, caching the result
     * **/
    public View findCachedViewById(int id) {
        if (viewCache == null) {
            viewCache = new HashMap<>();
        }
        View view = viewCache.get(id);
        // A null lookup is stored as well, and since get then returns null again, that id is
        // searched anew on each call.
        if (view == null) {
            view = findViewById(id);
            viewCache.put(id, view);
        }
        return view;
    }
}

/*
 * Exercises the All tab of the home screen under Robolectric. Fake packages are registered with
 * the shadow package manager, and one of them gets a stored rule. The home activity is then
 * started so the tab builds its list. The single test checks the list order, search filtering and
 * its empty placeholder, the details intent from a tap, and that switching tabs removes the tab's
 * RefreshReceiver from LocalBroadcastManager. settle must follow each action whose effect is
 * posted to the main looper, before the views are read.
 */
package app.schedule;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.os.Looper;
import android.support.v4.content.LocalBroadcastManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SearchView;
import android.widget.TextView;

import com.renrifen.internetguard.R;
import com.renrifen.internetguard.activities.AppDetailsActivity;
import com.renrifen.internetguard.activities.HomeActivity;

import app.restrict.db.RestrictDatabaseHelper;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class AllAppFragmentTest {

    /**
     * Registers a package whose label comes from nonLocalizedLabel, so the label is read without
     * any resources; later package manager queries in the same test see it.
     */
    public static PackageInfo installApp(String packageName, String label) {
        PackageInfo info = new PackageInfo();
        info.packageName = packageName;
        info.applicationInfo = new ApplicationInfo();
        info.applicationInfo.packageName = packageName;
        info.applicationInfo.nonLocalizedLabel = label;
        info.applicationInfo.dataDir = "/data/data/" + packageName;
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(info);
        return info;
    }

    /**
     * Runs the main-looper tasks that are already due, without moving the clock forward.
     */
    private static void settle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Reads only the rows attached to the RecyclerView, in on-screen order, so it shows what is
     * laid out rather than the adapter's full count.
     */
    private static List<String> shownNames(RecyclerView list) {
        List<String> names = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            names.add(((TextView) list.getChildAt(i).findViewById(R.id.txtAppName)).getText().toString());
        }
        return names;
    }

    // Job 4: the All tab lists the apps without a rule by name, searches them, and a tap opens their details;
    // leaving the tab unregisters its install receiver.
    @Test
    public void listsUnrestrictedAppsByNameSearchesAndOpensDetails() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        installApp("com.example.zeta", "Zeta");
        installApp("com.example.alpha", "Alpha");
        installApp("com.example.mid", "Mid");
        installApp("com.example.blocked", "Blocked");
        new RestrictDatabaseHelper(context).insertApp("Blocked", "com.example.blocked", "", "", "", "", 1, 1, 0, 1, "", "");

        HomeActivity home = Robolectric.setupActivity(HomeActivity.class);
        settle();
        RecyclerView list = home.findViewById(R.id.recyclerAllFrag);
        // The apps were installed as Zeta, Alpha, Mid, yet they are shown sorted by label, and
        // Blocked is left out because a rule row exists for it.
        assertEquals(Arrays.asList("Alpha", "Mid", "Zeta"), shownNames(list));

        SearchView search = AllAppFragment.Companion.getSearchView();
        // The mixed-case query matches only Alpha, so the filter ignores case.
        search.setQuery("aL", false);
        settle();
        assertEquals(Arrays.asList("Alpha"), shownNames(list));
        search.setQuery("nothing like it", false);
        settle();
        assertEquals(0, list.getAdapter().getItemCount());
        assertEquals(home.getString(R.string.no_search_found),
                ((TextView) home.findViewById(R.id.txtPlaceHolder)).getText().toString());
        search.setQuery("", false);
        settle();

        // With the query cleared the full sorted list is back, so child 1 is Mid.
        list.getChildAt(1).performClick();
        Intent details = shadowOf(home).getNextStartedActivity();
        assertEquals(AppDetailsActivity.class.getName(), details.getComponent().getClassName());
        assertEquals("Mid", details.getStringExtra("appname"));
        assertEquals("com.example.mid", details.getStringExtra("packagename"));

        AllAppFragment tab = (AllAppFragment) home.getSupportFragmentManager().findFragmentByTag("All Application");
        home.findViewById(R.id.navigation_modified).performClick();
        settle();
        // LocalBroadcastManager keeps registered receivers in the private map mReceivers; no key
        // may still be a RefreshReceiver bound to the fragment captured before the tab switch.
        Field receivers = LocalBroadcastManager.class.getDeclaredField("mReceivers");
        receivers.setAccessible(true);
        for (Object receiver : ((Map<?, ?>) receivers.get(LocalBroadcastManager.getInstance(home))).keySet()) {
            assertFalse(receiver instanceof RefreshReceiver && ((RefreshReceiver) receiver).fragment == tab);
        }
    }
}

/*
 * Tests the app details screen, opened with the three extras its callers send: a name, a package
 * and a "redirect" value that changes what the screen shows. Package data comes from Robolectric's
 * package manager, which AllAppFragmentTest.installApp fills. Each test then reads labels,
 * recorded activity starts or the walkthrough overlay placed in the content frame.
 */
package com.renrifen.internetguard.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.support.v4.content.LocalBroadcastManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.renrifen.internetguard.R;

import app.schedule.AllAppFragmentTest;
import co.mobiwise.materialintro.view.MaterialIntroView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class AppDetailsActivityTest {

    /**
     * Runs the activity through create, start, resume and visible, and returns the controller so a
     * caller can either take the activity or drive it further down its life cycle with pause, stop
     * and destroy.
     */
    private static ActivityController<AppDetailsActivity> open(String name, String packageName, String redirect) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), AppDetailsActivity.class)
                .putExtra("appname", name)
                .putExtra("packagename", packageName)
                .putExtra("redirect", redirect);
        return Robolectric.buildActivity(AppDetailsActivity.class, intent).setup();
    }

    // Job 5: the details show the name, version and permission count; "Restrict data" opens the restrict screen.
    @Test
    public void showsAppDetailsAndRestrictDataOpensRestrictScreen() {
        // installApp returns the PackageInfo it installed. The version and two requested
        // permissions are set on it and the package is installed again, so the package manager
        // returns these values when the screen reads them.
        PackageInfo info = AllAppFragmentTest.installApp("com.example.notes", "Notes");
        info.versionName = "2.5";
        info.requestedPermissions = new String[] {"android.permission.INTERNET", "android.permission.CAMERA"};
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(info);
        // Gives the package an icon so the screen has a drawable to show for it.
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).setApplicationIcon("com.example.notes", new ColorDrawable(Color.GRAY));

        AppDetailsActivity details = open("Notes", "com.example.notes", "AllAppListAdepter").get();
        assertEquals("Notes", ((TextView) details.findViewById(R.id.txtAppname)).getText().toString());
        assertEquals("2.5", ((TextView) details.findViewById(R.id.txtVersName)).getText().toString());
        // The count 2 comes from the two entries put in requestedPermissions.
        assertEquals("User permission (2)", ((TextView) details.findViewById(R.id.txtUserPermission)).getText().toString());

        details.findViewById(R.id.btnRestrictData).performClick();
        Intent restrict = shadowOf(details).getNextStartedActivity();
        assertEquals(RestrictDataActivity.class.getName(), restrict.getComponent().getClassName());
        assertEquals("Notes", restrict.getStringExtra("appname"));
        assertEquals("com.example.notes", restrict.getStringExtra("packagename"));
    }

    // An uninstall sends the open details screen home once; a closed one no longer reacts. Opened to modify, it hides "Restrict data".
    @Test
    public void uninstallSendsHomeOnlyFromTheOpenScreen() {
        AllAppFragmentTest.installApp("com.example.notes", "Notes");
        Application app = RuntimeEnvironment.getApplication();
        // This first screen is taken down fully. If it still handled the broadcast, a second start
        // of home would be recorded, and the final null check would then fail.
        open("Notes", "com.example.notes", "AllAppListAdepter").pause().stop().destroy();
        // Opened with redirect "modify", the screen hides the Restrict data button.
        AppDetailsActivity modify = open("Notes", "com.example.notes", "modify").get();
        assertEquals(View.GONE, modify.findViewById(R.id.btnRestrictData).getVisibility());
        // Drains every activity start recorded so far on the application, so the next start read
        // can only come from the broadcast.
        while (shadowOf(app).getNextStartedActivity() != null) { }

        // LocalBroadcastManager delivers broadcasts through a handler on the main looper, so
        // nothing is received until that looper is idled.
        LocalBroadcastManager.getInstance(app).sendBroadcast(new Intent("UninstallBroadcast"));
        shadowOf(Looper.getMainLooper()).idle();
        // Starts are read from the application shadow because they are not tied to one activity's
        // shadow here.
        assertEquals(HomeActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
        // A second start would mean the destroyed screen still reacted.
        assertNull(shadowOf(app).getNextStartedActivity());
    }

    // The walkthrough's first hint names the settings icon; a tap on it moves on to "open app".
    @Test
    public void walkthroughMovesFromSettingsToOpenApp() {
        AllAppFragmentTest.installApp("com.example.notes", "Notes");
        AppDetailsActivity details = open("Notes", "com.example.notes", "AllAppListAdepter").get();
        MaterialIntroView hint = hint(details);
        assertEquals(details.getString(R.string.material_app_setting), hint.getText().toString());
        // The hint is looked up again after the tap rather than read from the old reference,
        // because the next hint may be a different view.
        hint.performClick();
        assertEquals(details.getString(R.string.material_app_open), hint(details).getText().toString());
    }

    /**
     * Scans only the direct children of the content frame and returns the first MaterialIntroView.
     * The AssertionError makes a missing hint fail the test with a message instead of a null
     * pointer.
     */
    private static MaterialIntroView hint(AppDetailsActivity details) {
        ViewGroup content = details.findViewById(android.R.id.content);
        for (int i = 0; i < content.getChildCount(); i++) {
            if (content.getChildAt(i) instanceof MaterialIntroView) {
                return (MaterialIntroView) content.getChildAt(i);
            }
        }
        throw new AssertionError("no hint shown");
    }
}

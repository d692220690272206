/*
 * Tests the home screen: VPN consent leading to the start dialog and the VPN service, bottom
 * navigation swapping the fragment held in R.id.container, the About us menu entry, and the
 * two-press back exit. Fragment commits and dialog button handlers run on the main looper, so the
 * tests idle it before reading results.
 */
package com.renrifen.internetguard.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v7.app.AlertDialog;

import com.renrifen.internetguard.R;
import com.renrifen.internetguard.services.InternetGuardVpnService;

import app.schedule.AllAppFragment;
import app.schedule.GroupDialogFragment;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class HomeActivityTest {

    /**
     * Runs everything queued on the main looper, such as committed fragment transactions.
     */
    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Idles first because fragment transactions are applied asynchronously; without that, the
     * previous tab would still be found in the container.
     */
    private static Fragment shownTab(HomeActivity home) {
        idle();
        return home.getSupportFragmentManager().findFragmentById(R.id.container);
    }

    // Job 3: after VPN consent the start dialog starts the VPN service, each bottom item shows its
    // tab, and the menu opens About us.
    @Test
    public void startsVpnShowsTabsAndOpensAbout() {
        HomeActivity home = Robolectric.setupActivity(HomeActivity.class);
        // The first start-for-result on setup is the VPN consent request. Sending RESULT_OK back
        // for that same intent stands for the user granting consent, which is what makes home show
        // the start dialog.
        Intent consent = shadowOf(home).getNextStartedActivityForResult().intent;
        shadowOf(home).receiveResult(consent, Activity.RESULT_OK, null);
        AlertDialog start = (AlertDialog) ShadowDialog.getLatestDialog();
        start.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        // Service starts are recorded on the application's shadow, so the started service is read
        // there and not from the activity.
        assertEquals(InternetGuardVpnService.class.getName(),
                shadowOf(home.getApplication()).getNextStartedService().getComponent().getClassName());

        assertTrue(shownTab(home) instanceof AllAppFragment);
        home.findViewById(R.id.navigation_modified).performClick();
        assertTrue(shownTab(home) instanceof GroupDialogFragment);
        home.findViewById(R.id.navigation_all).performClick();
        assertTrue(shownTab(home) instanceof AllAppFragment);

        shadowOf(home).clickMenuItem(R.id.action_aboutUs);
        assertEquals(AboutUsActivity.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
    }

    // A single back only arms the exit for two seconds; two quick backs ask, and Yes finishes.
    @Test
    public void backTwiceAsksBeforeFinishing() {
        HomeActivity home = Robolectric.setupActivity(HomeActivity.class);
        // Clears the latest-dialog record left by setup, so the null check below sees only dialogs
        // that the back presses create.
        ShadowDialog.reset();
        home.onBackPressed();
        // Moves the looper clock forward the full 2000 ms window, so the first press has expired
        // and the second press only arms the exit again: no dialog, not finishing.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2000));
        home.onBackPressed();
        assertNull(ShadowDialog.getLatestDialog());
        assertFalse(home.isFinishing());

        // This third press comes right after the second, inside the window, so the exit dialog is
        // shown.
        home.onBackPressed();
        AlertDialog exit = (AlertDialog) ShadowDialog.getLatestDialog();
        exit.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        assertTrue(home.isFinishing());
    }
}

/*
 * Follows the launch flow. After a delay the splash hands off to the play guide or to home,
 * depending on the first-launch flag read through FirstLaunchPrefs, and the guide clears that flag
 * when it opens home. Robolectric gives each test a fresh application, so each test starts as a
 * first launch. The helpers share the splash run and the checks done when the guide is left.
 */
package com.renrifen.internetguard.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.renrifen.internetguard.R;
import com.renrifen.internetguard.playguard.FirstLaunchPrefs;
import com.renrifen.internetguard.playguard.PlayGuideActivity;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class LaunchFlowTest {

    /**
     * Advances the main looper by 1900 ms of virtual time so the splash's delayed hand-off runs,
     * checks that the splash finished, and returns the started intent so the caller can check
     * which screen it opens.
     */
    private static Intent afterSplash() {
        SplashScreenActivity splash = Robolectric.setupActivity(SplashScreenActivity.class);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1900));
        assertEquals("InternetGuard", ((TextView) splash.findViewById(R.id.txtSplashAppName)).getText().toString());
        assertTrue(splash.isFinishing());
        return shadowOf(splash).getNextStartedActivity();
    }

    /**
     * Shared check for both ways out of the guide: home is started, the guide finishes and the
     * first-launch flag reads false afterwards.
     */
    private static void assertOpensHome(PlayGuideActivity guide) {
        assertEquals(HomeActivity.class.getName(), shadowOf(guide).getNextStartedActivity().getComponent().getClassName());
        assertTrue(guide.isFinishing());
        assertFalse(new FirstLaunchPrefs(guide).isFirstTimeLaunch());
    }

    // Job 1: a first launch goes from the splash to the guide; once the guide is done, to home.
    @Test
    public void splashOpensGuideOnFirstLaunchAndHomeAfterIt() {
        Intent first = afterSplash();
        assertEquals(PlayGuideActivity.class.getName(), first.getComponent().getClassName());
        // Built from the splash's own intent so the guide receives whatever extras the splash put
        // on it.
        PlayGuideActivity guide = Robolectric.buildActivity(PlayGuideActivity.class, first).setup().get();
        // Skip clears the flag in shared preferences, which the same test still uses, so a second
        // splash run must go straight to home.
        guide.findViewById(R.id.btn_skip).performClick();

        assertEquals(HomeActivity.class.getName(), afterSplash().getComponent().getClassName());
    }

    // Job 2: Next walks the five pages with their dots, and Next on the last page ends the guide.
    @Test
    public void nextWalksFivePagesThenStartOpensHome() {
        PlayGuideActivity guide = Robolectric.setupActivity(PlayGuideActivity.class);
        ViewPager pager = guide.findViewById(R.id.view_pager);
        Button next = guide.findViewById(R.id.btn_next);
        // The layout holds one dot per page, so five children mean five pages.
        assertEquals(5, ((LinearLayout) guide.findViewById(R.id.layoutDots)).getChildCount());
        // Four clicks move from page 0 to page 4, and after each click the pager index equals the
        // number of clicks so far; the label stays Next until the last page.
        for (int page = 1; page < 5; page++) {
            assertEquals(guide.getString(R.string.next), next.getText().toString());
            next.performClick();
            assertEquals(page, pager.getCurrentItem());
        }
        // On the last page, index 4, the button reads Start and Skip is gone.
        assertEquals(guide.getString(R.string.start), next.getText().toString());
        assertEquals(View.GONE, guide.findViewById(R.id.btn_skip).getVisibility());
        // The flag is still set on the last page: only leaving the guide clears it.
        assertTrue(new FirstLaunchPrefs(guide).isFirstTimeLaunch());

        next.performClick();
        assertOpensHome(guide);
    }

    @Test
    public void skipOpensHome() {
        PlayGuideActivity guide = Robolectric.setupActivity(PlayGuideActivity.class);
        guide.findViewById(R.id.btn_skip).performClick();
        assertOpensHome(guide);
    }
}

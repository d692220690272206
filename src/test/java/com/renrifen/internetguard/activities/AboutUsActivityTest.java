/*
 * Reaches About us the way a user does: the intent home starts from its menu is used to build the
 * About us activity, so that activity gets whatever extras home put on it. The test then checks
 * that the website line is visible, matches its string resource and holds exactly one link, and
 * that Up finishes the screen.
 */
package com.renrifen.internetguard.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Rect;
import android.os.Looper;
import android.text.Spanned;
import android.text.style.URLSpan;
import android.widget.TextView;

import com.renrifen.internetguard.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AboutUsActivityTest {

    // Job 11: opened from home's menu, About us shows the website as a link, and Up closes it.
    @Test
    public void showsWebsiteLinkAndUpCloses() {
        HomeActivity home = Robolectric.setupActivity(HomeActivity.class);
        // clickMenuItem sends the item to the activity's menu handling, and the start it causes is
        // recorded on home's shadow rather than launched.
        shadowOf(home).clickMenuItem(R.id.action_aboutUs);
        Intent intent = shadowOf(home).getNextStartedActivity();
        AboutUsActivity about = Robolectric.buildActivity(AboutUsActivity.class, intent).setup().get();

        // Runs all posted main-looper work so the view tree is settled before its visibility and
        // text are read.
        shadowOf(Looper.getMainLooper()).idle();
        TextView website = about.findViewById(R.id.txtWebsite);
        // getGlobalVisibleRect returns false for a view that is not on screen.
        assertTrue(website.getGlobalVisibleRect(new Rect()));
        assertEquals(about.getString(R.string.about_string_7), website.getText().toString());
        // Spans are read over the whole text, from 0 to its length, so exactly one URLSpan means
        // the website text is a single link.
        URLSpan[] links = ((Spanned) website.getText()).getSpans(0, website.length(), URLSpan.class);
        assertEquals(1, links.length);

        // android.R.id.home is the menu id that the Up button sends.
        shadowOf(about).clickMenuItem(android.R.id.home);
        assertTrue(about.isFinishing());
    }
}

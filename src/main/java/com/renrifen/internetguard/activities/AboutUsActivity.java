/*
 * Shows the about screen. onCreate sets the layout and gives the action bar a back arrow.
 * initViews then binds the analytics instance, the scroll view, the ad view and the website line.
 * After that a view_item event is logged and an ad is loaded. Views reached through
 * findCachedViewById are kept in a per-activity map keyed by id, and both the home arrow and the
 * back key close the screen.
 */
package com.renrifen.internetguard.activities;

import android.os.Bundle;
import android.text.util.Linkify;
import android.view.MenuItem;
import android.view.View;
import android.widget.ScrollView;
import android.widget.TextView;

import app.res.ViewIds;
import app.network.NetworkUtils;
import com.google.android.gms.ads.AdView;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.renrifen.internetguard.R;

import java.util.HashMap;

public final class AboutUsActivity extends android.support.v7.app.AppCompatActivity {
    /**
     * Map from view id to the View found for it, created on first use by findCachedViewById.
     */
    private HashMap viewCache;
    private AdView adView;
    private FirebaseAnalytics firebaseAnalytics;
    private ScrollView scrollView;

    /**
     * Logs a view_item event that names this screen, then turns analytics collection on. Throws
     * the Kotlin uninitialized-property exception if initViews has not yet set the analytics
     * field.
     */
    private final void logItemViewEvent() {
        Bundle bundle = new Bundle();
        bundle.putString("item_category", "Activity");
        bundle.putString("item_name", "AboutUsActivity");
        FirebaseAnalytics firebaseAnalytics = this.firebaseAnalytics;
        if (firebaseAnalytics != null) {
            firebaseAnalytics.logEvent("view_item", bundle);
            FirebaseAnalytics firebaseAnalytics2 = this.firebaseAnalytics;
            if (firebaseAnalytics2 != null) {
                firebaseAnalytics2.setAnalyticsCollectionEnabled(true);
                return;
            }
            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("firebaseAnalytics");
            throw null;
        }
        kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("firebaseAnalytics");
        throw null;
    }

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_aboutus);
        android.support.v7.app.ActionBar actionBar = getSupportActionBar();
        // Setup runs only while the Kotlin assertions flag is off; with it on, an AssertionError
        // is thrown instead.
        if (!kotlin._Assertions.ENABLED) {
            // A missing action bar ends in a NullPointerException from throwNpe rather than a
            // silent skip.
            if (actionBar != null) {
                actionBar.setDisplayHomeAsUpEnabled(true);
                actionBar.setTitle("About us");
                actionBar.setHomeAsUpIndicator(R.drawable.ic_arrow_back_press);
                // initViews must come first, because logItemViewEvent and the ad load both read
                // fields it assigns.
                initViews();
                logItemViewEvent();
                NetworkUtils networkUtils = NetworkUtils.INSTANCE;
                AdView adView2 = this.adView;
                if (adView2 != null) {
                    networkUtils.loadAd(adView2);
                    return;
                }
                kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("adViewAbout");
                throw null;
            }
            kotlin.jvm.internal.Intrinsics.throwNpe();
            throw null;
        }
        throw new AssertionError("Assertion failed");
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem menuItem) {
        kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(menuItem, "item");
        // Only the action-bar home arrow is handled here; every other item goes to the superclass.
        if (menuItem.getItemId() != android.R.id.home) {
            return super.onOptionsItemSelected(menuItem);
        }
        onBackPressed();
        return true;
    }

    @Override
    public void onBackPressed() {
        finish();
        super.onBackPressed();
    }

    /**
     * Each cast throws ClassCastException if the layout holds another view type there, and each
     * checkExpressionValueIsNotNull throws if a lookup returned null.
     */
    public final void initViews() {
        FirebaseAnalytics instance = FirebaseAnalytics.getInstance(this);
        kotlin.jvm.internal.Intrinsics.checkExpressionValueIsNotNull(instance, "FirebaseAnalytics.getInstance(this)");
        this.firebaseAnalytics = instance;
        View findViewById = findViewById(R.id.scrollView);
        kotlin.jvm.internal.Intrinsics.checkExpressionValueIsNotNull(findViewById, "findViewById(R.id.scrollView)");
        this.scrollView = (ScrollView) findViewById;
        View findViewById2 = findViewById(R.id.adViewAbout);
        kotlin.jvm.internal.Intrinsics.checkExpressionValueIsNotNull(findViewById2, "findViewById(R.id.adViewAbout)");
        this.adView = (AdView) findViewById2;
        ((TextView) findCachedViewById(ViewIds.txtWebsite)).setLinkTextColor(android.support.v4.content.ContextCompat.getColor(this, R.color.color_black));
        TextView textView = (TextView) findCachedViewById(ViewIds.txtWebsite);
        kotlin.jvm.internal.Intrinsics.checkExpressionValueIsNotNull(textView, "txtWebsite");
        textView.setText(getString(R.string.about_string_7));
        // Linkify runs after setText because it scans the text present at call time, turning the
        // web URLs in it into clickable links.
        Linkify.addLinks((TextView) findCachedViewById(ViewIds.txtWebsite), Linkify.WEB_URLS);
    }

    /**
     * Finds the view for id once and returns the cached instance after that. A null result is
     * stored too, but get then yields null, so the next call searches again.
     */
    public View findCachedViewById(int id) {
        if (this.viewCache == null) {
            this.viewCache = new HashMap();
        }
        View view = (View) this.viewCache.get(Integer.valueOf(id));
        if (view == null) {
            view = findViewById(id);
            this.viewCache.put(Integer.valueOf(id), view);
        }
        return view;
    }
}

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

import d.g_2;

import java.util.HashMap;

public final class AboutUsActivity extends android.support.v7.app.m {
    private HashMap _$_findViewCache;
    private AdView adView;
    private FirebaseAnalytics firebaseAnalytics;
    private ScrollView scrollView;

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
            d.c.b.c_2.b("firebaseAnalytics");
            throw null;
        }
        d.c.b.c_2.b("firebaseAnalytics");
        throw null;
    }

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_aboutus);
        android.support.v7.app.a_2 actionBar = p();
        // This branch throws when the flag is set, so setup only runs while it is false.
        if (!g_2.a) {
            if (actionBar != null) {
                actionBar.d(true);
                actionBar.a("About us");
                actionBar.a(R.drawable.ic_arrow_back_press);
                initViews();
                logItemViewEvent();
                NetworkUtils networkUtils = NetworkUtils.INSTANCE;
                AdView adView2 = this.adView;
                if (adView2 != null) {
                    networkUtils.loadAd(adView2);
                    return;
                }
                d.c.b.c_2.b("adViewAbout");
                throw null;
            }
            // A missing action bar ends onCreate by throwing instead of going on without it.
            d.c.b.c_2.a();
            throw null;
        }
        throw new AssertionError("Assertion failed");
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem menuItem) {
        d.c.b.c_2.b(menuItem, "item");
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
     * Assigns the analytics, scroll view and ad fields that logItemViewEvent and loadAd rely on,
     * then makes the website text into a tappable link.
     */
    public final void initViews() {
        FirebaseAnalytics instance = FirebaseAnalytics.getInstance(this);
        d.c.b.c_2.a(instance, "FirebaseAnalytics.getInstance(this)");
        this.firebaseAnalytics = instance;
        View findViewById = findViewById(R.id.scrollView);
        d.c.b.c_2.a(findViewById, "findViewById(R.id.scrollView)");
        this.scrollView = (ScrollView) findViewById;
        View findViewById2 = findViewById(R.id.adViewAbout);
        d.c.b.c_2.a(findViewById2, "findViewById(R.id.adViewAbout)");
        this.adView = (AdView) findViewById2;
        ((TextView) _$_findCachedViewById(ViewIds.txtWebsite)).setLinkTextColor(a.c.g.a.a_2.a(this, R.color.color_black));
        TextView textView = (TextView) _$_findCachedViewById(ViewIds.txtWebsite);
        d.c.b.c_2.a(textView, "txtWebsite");
        textView.setText(getString(R.string.about_string_7));
        Linkify.addLinks((TextView) _$_findCachedViewById(ViewIds.txtWebsite), 1);
    }

    /**
     * Looks a view up once per id and then reuses it. A null result is cached too, so a missing id
     * keeps returning null without being looked up again.
     */
    public View _$_findCachedViewById(int i) {
        if (this._$_findViewCache == null) {
            this._$_findViewCache = new HashMap();
        }
        View view = (View) this._$_findViewCache.get(Integer.valueOf(i));
        if (view == null) {
            view = findViewById(i);
            this._$_findViewCache.put(Integer.valueOf(i), view);
        }
        return view;
    }
}

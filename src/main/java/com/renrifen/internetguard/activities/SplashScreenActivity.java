/*
 * Shows the splash layout, logs a view event, types out the app name through the Typewriter view,
 * and schedules SplashRedirectRunnable to run 1900 ms later.
 */
package com.renrifen.internetguard.activities;

import android.os.Bundle;
import android.os.Handler;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.AppCompatImageView;
import android.widget.LinearLayout;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.renrifen.internetguard.R;
import com.renrifen.internetguard.classes.Typewriter;

/**
 * Launch screen that animates the app name and moves to the guide or HomeActivity after a fixed
 * delay.
 */
public final class SplashScreenActivity extends AppCompatActivity {
    private FirebaseAnalytics firebaseAnalytics;
    private LinearLayout linearSplash;
    private AppCompatImageView imgSplash;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash_screen);
        // initViews has to run before logViewEvent, which uses the analytics instance it creates.
        initViews();
        logViewEvent();
        startRedirectDelay();
        Typewriter txtSplashAppName = (Typewriter) findViewById(R.id.txtSplashAppName);
        txtSplashAppName.setCharacterDelay(90L);
        txtSplashAppName.typeText("InternetGuard");
    }

    /**
     * Initialize Views
     * **/
    private void initViews() {
        firebaseAnalytics = FirebaseAnalytics.getInstance(this);
        linearSplash = (LinearLayout) findViewById(R.id.linearSplash);
        imgSplash = (AppCompatImageView) findViewById(R.id.imgSplash);
    }

    /**
     * Delay the redirect using Handler
     * **/
    private void startRedirectDelay() {
        // Handler() binds to the calling thread's looper, the main thread during onCreate, so the
        // runnable, which receives this activity, runs on the UI thread after 1900 ms.
        new Handler().postDelayed(new SplashRedirectRunnable(this), 1900L);
    }

    /**
     * Log view events to firebase
     * **/
    private void logViewEvent() {
        Bundle params = new Bundle();
        params.putString(FirebaseAnalytics.Param.ITEM_CATEGORY, "Activity");
        params.putString(FirebaseAnalytics.Param.ITEM_NAME, "SplashScreenActivity");
        firebaseAnalytics.logEvent(FirebaseAnalytics.Event.VIEW_ITEM, params);
        // Analytics collection is switched on only after this event has been logged.
        firebaseAnalytics.setAnalyticsCollectionEnabled(true);
    }
}

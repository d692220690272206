package com.renrifen.internetguard.activities;

import android.util.Log;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.InterstitialAd;

/**
 * Interstitial ad callbacks for RestrictDataActivity. A failed load is only logged.
 */
public final class InterstitialAdListener extends AdListener {
    final RestrictDataActivity activity;

    InterstitialAdListener(RestrictDataActivity restrictDataActivity) {
        this.activity = restrictDataActivity;
    }

    @Override
    public void onAdFailedToLoad(int errorCode) {
        super.onAdFailedToLoad(errorCode);
        Log.e("FailedAd", String.valueOf(errorCode));
    }

    // Shows the interstitial once it reports being ready
    @Override
    public void onAdLoaded() {
        // The ad is fetched from the activity, which owns the single instance.
        InterstitialAd mInterstitialAd = RestrictDataActivity.getInterstitialAd(this.activity);
        if (mInterstitialAd.isLoaded()) {
            mInterstitialAd.show();
        }
    }
}

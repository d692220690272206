// Stand-in for Google Mobile Ads' AdListener (com.google.android.gms.ads), which is not served here.
// Only the callbacks the app overrides or calls.
package com.google.android.gms.ads;

public abstract class AdListener {

    public AdListener() {
    }

    public void onAdLoaded() {
    }

    public void onAdFailedToLoad(int errorCode) {
    }
}

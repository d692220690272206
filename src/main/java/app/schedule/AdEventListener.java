/*
 * Reacts to interstitial ad events for the owning group dialog: once loading finishes it shows the
 * dialog's interstitial if it reports loaded, and a failed load is logged with its error code.
 */
package app.schedule;

import android.util.Log;

public final class AdEventListener extends com.google.android.gms.ads.AdListener {

    final GroupDialogFragment owner;

    AdEventListener(GroupDialogFragment owner) {
        this.owner = owner;
    }

    // Shows the interstitial ad once it is ready
    @Override
    public void onAdLoaded() {
        if (GroupDialogFragment.getInterstitialAd(owner).isLoaded()) {
            GroupDialogFragment.getInterstitialAd(owner).show();
        }
    }

    @Override
    public void onAdFailedToLoad(int errorCode) {
        super.onAdFailedToLoad(errorCode);
        Log.e("FailedAd", String.valueOf(errorCode));
    }

}

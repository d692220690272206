package app.schedule;

import android.util.Log;

public final class AdEventListener extends com.google.android.gms.ads.b_2 {

    final GroupDialogFragment owner;

    AdEventListener(GroupDialogFragment owner) {
        this.owner = owner;
    }

    // Shows the interstitial ad once it is ready
    @Override
    public void d() {
        // The ad is shown only if it reports ready.
        if (GroupDialogFragment.getInterstitialAd(owner).b()) {
            GroupDialogFragment.getInterstitialAd(owner).c();
        }
    }

    @Override
    public void a(int errorCode) {
        super.a(errorCode);
        // The failure is only logged and no retry is made.
        Log.e("FailedAd", String.valueOf(errorCode));
    }

}

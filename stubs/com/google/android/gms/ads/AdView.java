// Stand-in for Google Mobile Ads' banner AdView (com.google.android.gms.ads), which is not served
// here. An empty frame, as the real one is with no ad, so layouts can hold it; a load reports
// that no ad came.
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public final class AdView extends FrameLayout {

    private AdListener adListener;

    public AdView(Context context) {
        super(context);
    }

    public AdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setAdListener(AdListener listener) {
        this.adListener = listener;
    }

    /**
     * Loads with no ad size or unit id; the library throws without them.
     */
    public void loadAd(AdRequest request) {
        // No ad server: the listener hears on the main thread that no ad came.
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (adListener != null) {
                    adListener.onAdFailedToLoad(AdRequest.ERROR_CODE_NO_FILL);
                }
            }
        });
    }
}

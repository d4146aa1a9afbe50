// Stand-in for the AppLovin MAX SDK (not served here): a network that serves blank ads.
package com.applovin.mediation.nativeAds;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdFormat;

/** Loads native ads: each load hands over a blank ad in its own view. */
public class MaxNativeAdLoader {
    private final Context context;
    private MaxNativeAdListener listener;

    public MaxNativeAdLoader(String adUnitId, Context context) {
        this.context = context;
    }

    public void setNativeAdListener(MaxNativeAdListener listener) {
        this.listener = listener;
    }

    public void loadAd() {
        new Handler(Looper.getMainLooper()).post(() -> {
            MaxAd ad = new MaxAd(MaxAdFormat.NATIVE);
            listener.onNativeAdLoaded(new MaxNativeAdView(context, ad, listener), ad);
        });
    }

    /** A blank ad holds nothing to release. */
    public void destroy(MaxAd ad) {
    }
}

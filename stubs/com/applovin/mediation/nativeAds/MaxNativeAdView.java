// Stand-in for the AppLovin MAX SDK (not served here): a network that serves blank ads.
package com.applovin.mediation.nativeAds;

import android.content.Context;
import android.widget.FrameLayout;

import com.applovin.mediation.MaxAd;

/** The view of a loaded native ad; a tap on it is the ad's click. */
public class MaxNativeAdView extends FrameLayout {
    private final MaxAd ad;
    private final MaxNativeAdListener listener;

    MaxNativeAdView(Context context, MaxAd ad, MaxNativeAdListener listener) {
        super(context);
        this.ad = ad;
        this.listener = listener;
    }

    @Override
    public boolean performClick() {
        super.performClick();
        listener.onNativeAdClicked(ad);
        return true;
    }
}

// Stand-in for the Google Mobile Ads SDK (not served here): a network that serves blank ads.
package com.google.android.gms.ads.nativead;

import android.os.Bundle;

import com.google.android.gms.ads.AdListener;

/** A blank native ad; a click on it is reported to the AdListener of its loader. */
public class NativeAd {
    private final AdListener adListener;

    public NativeAd(AdListener adListener) {
        this.adListener = adListener;
    }

    public void performClick(Bundle clickData) {
        if (adListener != null) {
            adListener.onAdClicked();
        }
    }

    public interface OnNativeAdLoadedListener {
        void onNativeAdLoaded(NativeAd nativeAd);
    }
}

// Stand-in for the Google Mobile Ads SDK (not served here): a network that serves blank ads.
package com.google.android.gms.ads;

/** Told of a banner's or native ad's events. */
public abstract class AdListener {
    public void onAdClicked() {
    }

    public void onAdClosed() {
    }

    public void onAdFailedToLoad(LoadAdError adError) {
    }

    public void onAdImpression() {
    }

    public void onAdLoaded() {
    }

    public void onAdOpened() {
    }
}

/*
 * Receives the result of one AdMob interstitial load for an AdController. On success it stores the
 * ad in the controller and attaches a full-screen callback that records clicks and reloads the
 * same unit after dismissal. On failure it clears the stored ad.
 */
package com.daldelin.ads;

import androidx.annotation.NonNull;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

class AdmobInterstitialLoadCallback extends InterstitialAdLoadCallback {
    final AdController controller;
    final String adUnitId;

    AdmobInterstitialLoadCallback(AdController controller, String interstitialUnit) {
        this.controller = controller;
        this.adUnitId = interstitialUnit;
    }

    @Override
    public void onAdLoaded(@NonNull InterstitialAd interstitialAd) {
        controller.interstitialAd = interstitialAd;
        // The callback gets this object so it can reach the controller and the unit ID on
        // dismissal.
        interstitialAd.setFullScreenContentCallback(new AdmobFullScreenCallback(this));
    }

    @Override
    public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
        controller.interstitialAd = null;
    }
}

package com.daldelin.ads;

import com.google.android.gms.ads.FullScreenContentCallback;
import com.daldelin.Splash;

/**
 * Keeps the load callback to reach both the controller and the ad unit id needed for reloading.
 */
class AdmobFullScreenCallback extends FullScreenContentCallback {
    final AdmobInterstitialLoadCallback loadCallback;

    AdmobFullScreenCallback(AdmobInterstitialLoadCallback loadCallback) {
        this.loadCallback = loadCallback;

    }

    @Override
    public void onAdClicked() {
        // Called when a click is recorded for an ad.
        super.onAdClicked();
        Splash.recordClick(loadCallback.controller.context);
        loadCallback.controller.trackAdmobInterstitialClick("clicou_interst_admob", "evento_click");
    }

    @Override
    public void onAdDismissedFullScreenContent() {
        // Called when ad is dismissed.
        super.onAdDismissedFullScreenContent();
        // Set the ad reference to null so you don't show the ad a second time.
        loadCallback.controller.interstitialAd = null;
        // Reloads right after dismissal so the next showInterstitial has an ad. If that load
        // fails, interstitialAd stays null.
        loadCallback.controller.loadAdmobInterstitial(loadCallback.adUnitId);
    }
}

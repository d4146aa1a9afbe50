// Stand-in for the SafeDK SDK (not served here).
package com.safedk.android.internal.special;

import android.app.Activity;

import com.google.android.gms.ads.interstitial.InterstitialAd;

/** SafeDK's wrapper around an interstitial's show: it shows the ad. */
public class SpecialsBridge {
    public static void interstitialAdShow(InterstitialAd ad, Activity activity) {
        ad.show(activity);
    }
}

// Stand-in for the AppLovin MAX SDK (not served here): a network that serves blank ads.
package com.applovin.mediation;

/** Told when an ad shown has earned its revenue. */
public interface MaxAdRevenueListener {
    void onAdRevenuePaid(MaxAd ad);
}

// Stand-in for the AppLovin MAX SDK (not served here): a network that serves blank ads.
package com.applovin.mediation;

/** Told of a banner's events. */
public interface MaxAdViewAdListener extends MaxAdListener {
    void onAdExpanded(MaxAd ad);

    void onAdCollapsed(MaxAd ad);
}

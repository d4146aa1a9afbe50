// Stand-in for the AppLovin MAX SDK (not served here): a network that serves blank ads.
package com.applovin.mediation;

/** A served ad: blank, from AppLovin itself, earning nothing. */
public class MaxAd {
    private final MaxAdFormat format;

    public MaxAd(MaxAdFormat format) {
        this.format = format;
    }

    public String getNetworkName() {
        return "AppLovin";
    }

    public MaxAdFormat getFormat() {
        return format;
    }

    public double getRevenue() {
        return 0;
    }

    public String getRevenuePrecision() {
        return "undefined";
    }
}

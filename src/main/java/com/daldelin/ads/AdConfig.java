/*
 * Holds the AdMob and MAX ad unit IDs that AdController picks between.
 */
package com.daldelin.ads;

public class AdConfig {
    public final String admobId;
    public final String maxId;

    public AdConfig(String admobId, String maxId, String appId) {
        this.admobId = admobId;
        this.maxId = maxId;
    }

}

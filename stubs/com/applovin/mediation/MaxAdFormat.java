// Stand-in for the AppLovin MAX SDK (not served here): a network that serves blank ads.
package com.applovin.mediation;

import android.app.Activity;
import android.util.DisplayMetrics;

import com.applovin.sdk.AppLovinSdkUtils;

/** An ad format, with its labels and its size in dp. */
public class MaxAdFormat {
    public static final MaxAdFormat BANNER = new MaxAdFormat("BANNER", "Banner", 320, 50);
    public static final MaxAdFormat MREC = new MaxAdFormat("MREC", "MREC", 300, 250);
    public static final MaxAdFormat INTERSTITIAL = new MaxAdFormat("INTER", "Interstitial", 0, 0);
    public static final MaxAdFormat NATIVE = new MaxAdFormat("NATIVE", "Native", 0, 0);

    private final String label;
    private final String displayName;
    private final int width;
    private final int height;

    private MaxAdFormat(String label, String displayName, int width, int height) {
        this.label = label;
        this.displayName = displayName;
        this.width = width;
        this.height = height;
    }

    public String getLabel() {
        return label;
    }

    public String getDisplayName() {
        return displayName;
    }

    /** The screen's width in dp, and the format's height. */
    public AppLovinSdkUtils.Size getAdaptiveSize(Activity activity) {
        DisplayMetrics metrics = activity.getResources().getDisplayMetrics();
        return new AppLovinSdkUtils.Size((int) (metrics.widthPixels / metrics.density), height);
    }
}

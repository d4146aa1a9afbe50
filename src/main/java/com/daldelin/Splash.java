package com.daldelin;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Holds the ad gate that every ad placement reads. Each ad click is counted in preferences; once
 * the count reaches the remote limit f_b_c, ads are turned off.
 */
public class Splash {

    public static boolean adsAllowed = true;

    public static void recordClick(Context context) {
        SharedPreferences prefs = context.getSharedPreferences("ad_clicks", Context.MODE_PRIVATE);
        int clicks = prefs.getInt("clicks", 0) + 1;
        prefs.edit().putInt("clicks", clicks).apply();
        if (clicks >= RemoteConfigHelper.getFBC()) {
            adsAllowed = false;
        }
    }
}

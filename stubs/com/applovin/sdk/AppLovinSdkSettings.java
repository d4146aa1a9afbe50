// Stand-in for the AppLovin MAX SDK (not served here): a network that serves blank ads.
package com.applovin.sdk;

/** The SDK's settings. */
public class AppLovinSdkSettings {
    public void setMuted(boolean muted) {
        // a blank ad makes no sound
    }
}

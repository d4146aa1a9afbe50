// Stand-in for the AppLovin MAX SDK (not served here): a network that serves blank ads.
package com.applovin.sdk;

/** The configuration handed over when the SDK has started. */
public class AppLovinSdkConfiguration {
}

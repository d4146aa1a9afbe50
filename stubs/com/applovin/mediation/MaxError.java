// Stand-in for the AppLovin MAX SDK (not served here): a network that serves blank ads.
package com.applovin.mediation;

/** A load or display error; the blank network never reports one. */
public interface MaxError {
}

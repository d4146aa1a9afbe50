// Stand-in for the Google Mobile Ads SDK (not served here): a network that serves blank ads.
package com.google.android.gms.ads;

/** An ad error; the blank network never reports one. */
public class AdError {
}

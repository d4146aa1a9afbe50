// Stand-in for the Google Mobile Ads SDK (not served here): a network that serves blank ads.
package com.google.android.gms.ads;

/** A failed load; the blank network never reports one. */
public class LoadAdError extends AdError {
}

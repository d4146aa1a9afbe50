// Stand-in for the Google Mobile Ads SDK (not served here): a network that serves blank ads.
package com.google.android.gms.ads.initialization;

/** The status handed over when initialization completes. */
public interface InitializationStatus {
}

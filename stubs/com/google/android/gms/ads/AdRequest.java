// Stand-in for the Google Mobile Ads SDK (not served here): a network that serves blank ads.
package com.google.android.gms.ads;

/** A request for an ad; a blank ad takes no targeting, so keywords are not kept. */
public class AdRequest {

    public static class Builder {

        public Builder addKeyword(String keyword) {
            return this;
        }

        public AdRequest build() {
            return new AdRequest();
        }
    }
}

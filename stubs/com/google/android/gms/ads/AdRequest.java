// Stand-in for the Google Mobile Ads SDK (not served here): a network that serves blank ads.
package com.google.android.gms.ads;

import java.util.HashSet;
import java.util.Set;

/** A request for an ad, with its targeting keywords. */
public class AdRequest {
    final Set<String> keywords;

    AdRequest(Set<String> keywords) {
        this.keywords = keywords;
    }

    public static class Builder {
        private final Set<String> keywords = new HashSet<>();

        public Builder addKeyword(String keyword) {
            keywords.add(keyword);
            return this;
        }

        public AdRequest build() {
            return new AdRequest(keywords);
        }
    }
}

// Stand-in for the Google Consent SDK (not served here): there is no consent server, so loading
// the form (m()) reports an error to its listener and showing it (n()) shows nothing.
package com.google.ads.consent;

import android.content.Context;

import java.net.URL;

public class ConsentForm {

    private final ConsentFormListener listener;

    private ConsentForm(ConsentFormListener listener) {
        this.listener = listener;
    }

    // load()
    public void m() {
        listener.onConsentFormError("No consent server");
    }

    // show()
    public void n() {
    }

    public static class Builder {

        private ConsentFormListener listener;

        public Builder(Context context, URL privacyUrl) {
        }

        public Builder withListener(ConsentFormListener listener) {
            this.listener = listener;
            return this;
        }

        // withPersonalizedAdsOption(): the form has no options to offer.
        public Builder j() {
            return this;
        }

        // withNonPersonalizedAdsOption()
        public Builder i() {
            return this;
        }

        public ConsentForm build() {
            return new ConsentForm(listener);
        }
    }
}

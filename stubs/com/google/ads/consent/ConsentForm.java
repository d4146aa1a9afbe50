// Stand-in for the Google Consent SDK (not served here): there is no consent server, so loading
// the form reports an error to its listener and showing it shows nothing.
package com.google.ads.consent;

import android.content.Context;

import java.net.URL;

public class ConsentForm {

    private final ConsentFormListener listener;

    private ConsentForm(ConsentFormListener listener) {
        this.listener = listener;
    }

    public void load() {
        listener.onConsentFormError("No consent server");
    }

    public void show() {
    }

    public static class Builder {

        private ConsentFormListener listener;

        public Builder(Context context, URL privacyUrl) {
        }

        public Builder withListener(ConsentFormListener listener) {
            this.listener = listener;
            return this;
        }

        // The form has no options to offer.
        public Builder withPersonalizedAdsOption() {
            return this;
        }

        public Builder withNonPersonalizedAdsOption() {
            return this;
        }

        public ConsentForm build() {
            return new ConsentForm(listener);
        }
    }
}

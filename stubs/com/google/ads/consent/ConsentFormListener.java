// Stand-in for the Google Consent SDK (not served here): the form's callbacks, under the names
// the app uses (c() = loaded, d() = opened).
package com.google.ads.consent;

public interface ConsentFormListener {

    void onConsentFormClosed(ConsentStatus consentStatus, Boolean userPrefersAdFree);

    void onConsentFormError(String errorDescription);

    void c();

    void d();
}

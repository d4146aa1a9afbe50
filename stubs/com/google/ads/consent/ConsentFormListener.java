// Stand-in for the Google Consent SDK (not served here): the form's callbacks.
package com.google.ads.consent;

public interface ConsentFormListener {

    void onConsentFormClosed(ConsentStatus consentStatus, Boolean userPrefersAdFree);

    void onConsentFormError(String errorDescription);

    void onConsentFormLoaded();

    void onConsentFormOpened();
}

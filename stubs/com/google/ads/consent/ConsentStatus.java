// Stand-in for the Google Consent SDK (not served here): the status type the listeners name.
// No consent server answers, so no status is ever reported.
package com.google.ads.consent;

public enum ConsentStatus {
}

// Stand-in for the rate-dialog library's store choice (rate.dialog.core, not served here):
// the store whose page the dialog's "ok" opens, with the app page's addresses.
package rate.dialog.core;

public enum AppStore {
    GOOGLEPLAY("market://details?id=", "https://play.google.com/store/apps/details?id=");

    final String appUri;
    final String webUrl;

    AppStore(String appUri, String webUrl) {
        this.appUri = appUri;
        this.webUrl = webUrl;
    }
}

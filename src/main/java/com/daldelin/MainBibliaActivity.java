/*
 * Hosts a page in an XWebView with a banner ad and the same periodic VPN shutdown as the other
 * screens, here every 3 seconds. onCreate starts the timer, shows the banner, builds an XWebView
 * from the layout view, hands it the object from createWebConfig and a UrlRequestParser plus a
 * lambda returning isAllowed, and then calls setupWebView. createWebConfig passes three toast
 * handler classes with string names and sends bridge callbacks to handleBridgeMessage, which gives
 * this activity to any BaseToastHandler. isAllowed returns the toggled flag, which setupWebView
 * makes true.
 */
package com.daldelin;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.appcompat.app.AppCompatActivity;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.daldelin.ads.AdConfig;
import com.daldelin.ads.AdController;
import com.daldelin.toast.AuthorizedToastHandler;
import com.daldelin.toast.BaseToastHandler;
import com.daldelin.toast.PrivateToastHandler;
import com.daldelin.toast.PublicToastHandler;
import com.joey.xwebview.XWebView;
import com.joey.xwebview.d.b.e.d_2;
import com.joey.xwebview.d.d.b_2;

import java.util.Timer;
import java.util.TimerTask;
import java.util.regex.Pattern;

public class MainBibliaActivity extends AppCompatActivity implements b_2 {
    private Timer timer;

    private XWebView webView;
    private FirebaseAnalytics analytics;

    /**
     * Both are set in setupWebView, after createWebConfig has already run in onCreate, so at
     * config time both are still null and neither config.g nor config.h is called.
     */
    private String bridgeName;
    private Pattern urlPattern;
    /**
     * The only input to isAllowed; false until setupWebView runs.
     */
    private boolean toggled;


    // Closes the app as soon as the active network runs through a VPN
    private void checkNetwork() {
        analytics = FirebaseAnalytics.getInstance(MainBibliaActivity.this);
        ConnectivityManager cm =
                (ConnectivityManager) this.getSystemService(Context.CONNECTIVITY_SERVICE);

        if (cm != null) {
            if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.M) {
                NetworkCapabilities capabilities = cm.getNetworkCapabilities(cm.getActiveNetwork());
                if (capabilities != null) {
                    if (capabilities.hasTransport(NetworkCapabilities.TRANSPORT_VPN)) {
                        Bundle vpn = new Bundle();
                        analytics.logEvent("usou_vpn", vpn);
                        finishAffinity();
                        System.exit(0);

                    } else if (capabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR)) {

                    } else if (capabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI)) {

                    } else if (capabilities.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET)) {
                    }
                }
            } else {
                //noinspection deprecation
                NetworkInfo info = cm.getActiveNetworkInfo();
                if (info != null) {
                    if (info.isConnected()) {
                    }
                }
            }
        }
    }

    /**
     * Flips the flag; setupWebView first sets it false and then calls this, so it ends true.
     */
    private void toggle() {
        if (!toggled) {
            toggled = true;
        } else {
            toggled = false;
        }
    }

    /**
     * url and method are ignored, so every request gets the same answer, the current toggled
     * value.
     */
    private boolean isAllowed(String url, String method) {
        return toggled;
    }

    private void handleBridgeMessage(String event, d_2 bridge) {
        // Only handlers extending BaseToastHandler receive this activity; event is unused and
        // other bridges are left as they are.
        if (bridge instanceof BaseToastHandler) {
            ((BaseToastHandler) bridge).setActivity(this);
        }
    }

    private void setupWebView() {
        bridgeName = "ddd";
        urlPattern = Pattern.compile(".*");
        toggled = false;
        toggle();
        webView.h("file:///android_asset/www/index.html");
    }

    private com.joey.xwebview.d.b.d_2 createWebConfig() {
        com.joey.xwebview.d.b.d_2 config = com.joey.xwebview.d.b.d_2.a();

        config.d("toast_public", PublicToastHandler.class);
        config.d("toast_private", PrivateToastHandler.class);
        config.d("toast_authorized", AuthorizedToastHandler.class);

        // Each bridge callback goes to handleBridgeMessage with its event and bridge object.
        config.f((event, bridge) -> {
            handleBridgeMessage(event, bridge);
        });

        // The name wins: the pattern is passed only when bridgeName is null or empty.
        if (!TextUtils.isEmpty(bridgeName)) {
            config.g(bridgeName);
        } else {
            if (urlPattern != null) {
                config.h(urlPattern);
            }
        }

        return config;
    }

    @Override
    public void onBackPressed() {
        // The activity falls back to the default back action only when webView.e() returns false.
        if (!webView.e()) {
            super.onBackPressed();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_biblia);

	    // Same check as the other screens, every 3000 ms on the timer thread until onDestroy
	    // cancels it.
	    timer = new Timer();
        //Set the schedule function and rate
        timer.schedule(new TimerTask() {
            @Override
            public void run() {
                checkNetwork();
            }
              },
                //Set how long before to start calling the TimerTask (in milliseconds)
                0,
                //Set the amount of time between each execution (in milliseconds)
                3000);


        analytics = FirebaseAnalytics.getInstance(MainBibliaActivity.this);

        Long bannerSdk = FirebaseRemoteConfig.getInstance().getLong("sdk_atual");
        AdController bannerController = new AdController(this, bannerSdk);
        bannerController.showBanner(findViewById(R.id.ad_view_container),

                new AdConfig(

                        "YOUR_ADMOB_UNIT_ID_BIBLIA_BANNER",
                        "YOUR_MEDIATION_UNIT_ID_BIBLIA_BANNER",
                        ""
                ), false);


        XWebView webView = XWebView.p(findViewById(R.id.wv), this);
        webView.i(2);
        webView.l(createWebConfig(), new UrlRequestParser());
        webView.k((url, method) -> isAllowed(url, method));
        webView.h("file:///android_asset/index.html");
        // The field is set only after these calls, and setupWebView reads it, so that call must
        // stay after this assignment.
        this.webView = webView;

        setupWebView();

    }

    /**
     * Required by the implemented interface; this version ignores the URL.
     */
    @Override
    public void d(String url) {

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops further runs of checkNetwork once the activity is destroyed.
        timer.cancel();
    }
}

/*
 * Hosts an XWebView screen for bundled HTML asset pages. Around it the screen shows interstitial,
 * native and banner ads, and it polls the network so the app quits once the active connection has
 * a VPN transport. onCreate sets this up in order: it starts the three-second checkVpn poll, arms
 * a 9.5-second countdown that loads the interstitial, shows the native and banner ads, then builds
 * the web view with createWebConfig and the allowUrl callback before handing it index.html and,
 * through loadStartPage, livros/novo.html. The toggled flag set by loadStartPage is the state that
 * allowUrl reads for every URL. The back key and the floating button both check webView.e() before
 * acting.
 */
package com.daldelin.Menus;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;
import android.net.NetworkInfo;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.daldelin.MainActivityStart;
import com.daldelin.R;
import com.daldelin.UrlRequestParser;
import com.daldelin.ads.AdConfig;
import com.daldelin.ads.AdController;
import com.daldelin.toast.AuthorizedToastHandler;
import com.daldelin.toast.BaseToastHandler;
import com.daldelin.toast.PrivateToastHandler;
import com.daldelin.toast.PublicToastHandler;
import com.joey.xwebview.XWebView;
import com.joey.xwebview.d.b.e.d_2;
import com.joey.xwebview.d.d.b_2;
import com.safedk.android.utils.Logger;

import java.util.Timer;
import java.util.TimerTask;
import java.util.regex.Pattern;

public class MainNewActivity extends AppCompatActivity implements b_2 {
    /**
     * Created in onCreate to run checkVpn every 3000 ms, and cancelled in onDestroy; each instance
     * owns one background thread.
     */
    private Timer timer;



    /**
     * Assigned both in onCreate and at the start of every checkVpn run; checkVpn uses it to log
     * the usou_vpn event just before the process exits.
     */
    private FirebaseAnalytics analytics;

    // Closes the app when the active network is a VPN
    private void checkVpn() {
        // Fetched here as well because the timer is scheduled with delay 0 before onCreate assigns
        // this field, so the first run on the timer thread can come before that assignment.
        analytics = FirebaseAnalytics.getInstance(MainNewActivity.this);
        final boolean isVPN;
        ConnectivityManager connectivityManager = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        if (connectivityManager != null) {
            // getActiveNetwork and getNetworkCapabilities need API 23 (M); older devices take the
            // else branch, where no VPN transport is checked.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                Network activeNetwork = connectivityManager.getActiveNetwork();
                NetworkCapabilities caps = connectivityManager.getNetworkCapabilities(activeNetwork);

                // caps is null when there is no active network, in which case this poll does
                // nothing and the next one follows 3000 ms later.
                if (caps != null) {
                    isVPN = caps.hasTransport(NetworkCapabilities.TRANSPORT_VPN);
                    if (isVPN) {
                        Bundle params = new Bundle();
                        // The event goes out with an empty Bundle, then finishAffinity closes
                        // every activity in this task and System.exit(0) ends the process, so
                        // nothing after this runs.
                        analytics.logEvent("usou_vpn", params);
                        finishAffinity();
                        System.exit(0);
                    } else {
                        final boolean isCellular = caps.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR);
                        if (isCellular) {

                        } else {
                            final boolean isWifi = caps.hasTransport(NetworkCapabilities.TRANSPORT_WIFI);
                            if (isWifi) {

                            } else {
                                caps.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET);
                            }
                        }

                    }
                }
            } else {
                NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
                if (activeNetworkInfo != null) {

                    final boolean isConnected = activeNetworkInfo.isConnected();
                    if (isConnected) {

                    }
                }
            }
        }

    }

    /**
     * Built in onCreate around the R.id.wv view; onBackPressed and the floating button call its
     * e() and so depend on onCreate having set it.
     */
    private XWebView webView;
    /**
     * urlPattern and filterName stay null until loadStartPage sets them, and only createWebConfig
     * reads them.
     */
    private Pattern urlPattern;
    private String filterName;
    /**
     * Returned unchanged by allowUrl; it is false by default and true once loadStartPage has run.
     */
    private boolean toggled;

    /**
     * Flips toggled; loadStartPage forces it to false first, so its single call here always leaves
     * it true.
     */
    private void toggleFlag() {

        if (!toggled) {
            toggled = true;
        } else {
            toggled = false;

        }

    }
    @Override
    public void d(String url) {}

    /**
     * Ignores both URLs and returns toggled, so before loadStartPage every URL gets false and
     * afterwards every URL gets true.
     */
    private boolean allowUrl(String url, String referrerUrl) {
        return toggled;
    }


    /**
     * Passed to webConfig.f; when the handler object is a BaseToastHandler it receives this
     * activity as its context, and msg and any other handler type are left untouched.
     */
    private void handleToast(String msg, d_2 by) {
        if (by instanceof BaseToastHandler) {
            ((BaseToastHandler) by).setContext(this);
        }
    }

    /**
     * Sets filterName to ddd and the match-all pattern .*, resets toggled and flips it to true,
     * then passes the livros/novo.html asset URL to webView.h.
     */
    private void loadStartPage() {

        filterName = "ddd";
        urlPattern = Pattern.compile(".*");
        toggled = false;
        toggleFlag();
        this.webView.h("file:///android_asset/www/livros/novo.html");
    }

    /**
     * Starts from d_2.a(), passes three name and handler-class pairs plus handleToast, then adds
     * at most one filter, with a non-empty filterName taking priority over urlPattern.
     */
    private com.joey.xwebview.d.b.d_2 createWebConfig() {
        com.joey.xwebview.d.b.d_2 webConfig = com.joey.xwebview.d.b.d_2.a();
        webConfig.d("toast_public", PublicToastHandler.class);
        webConfig.d("toast_private", PrivateToastHandler.class);
        webConfig.d("toast_authorized", AuthorizedToastHandler.class);
        webConfig.f(this::handleToast);
        // 1. Filter referred by name
        if (!TextUtils.isEmpty(filterName)) {
            webConfig.g(filterName);
        } else if (urlPattern != null) {
            // 2. Filter referred by pattern
            webConfig.h(urlPattern);
        }
        // When built from onCreate, loadStartPage has not run yet, so filterName and urlPattern
        // are both null and the config is returned with neither g nor h called.
        return webConfig;
    }

    public void setFullScreen() {
        // API 12 to 18 only hides the navigation bar; API 19 and up adds IMMERSIVE_STICKY so the
        // bar comes back only briefly after a swipe; API 11 and below are left unchanged.
        if (Build.VERSION.SDK_INT > 11 && Build.VERSION.SDK_INT < 19) { // lower api
            View v = this.getWindow().getDecorView();
            v.setSystemUiVisibility(View.SYSTEM_UI_FLAG_HIDE_NAVIGATION);
        } else if (Build.VERSION.SDK_INT >= 19) {
            //for new api versions.
            View decorView = getWindow().getDecorView();
            int uiOptions = View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION;
            decorView.setSystemUiVisibility(uiOptions);
        }
    }

    @Override
    public void onBackPressed() {

        // The default back handling, which finishes this activity, runs only when webView.e()
        // returns false.
        if (!webView.e()) {
            super.onBackPressed();
        }
    }



    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_biblia);
        timer = new Timer();
        TimerTask timerTask = new TimerTask() {
            @Override
            public void run() {
                checkVpn();
            }
        };
        // Delay 0 and period 3000 mean checkVpn runs at once and then about every 3 s, on the
        // Timer thread rather than the UI thread.
        timer.schedule(timerTask, 0, 3000);
        analytics = FirebaseAnalytics.getInstance(MainNewActivity.this);
        setFullScreen();
        // Each ad controller gets its own Remote Config long: sdk_int here, sdk_atuall for the
        // native ad and sdk_atual for the banner.
        final Long sdk_int = FirebaseRemoteConfig.getInstance().getLong("sdk_int");
        AdController adControllerinterstitial = new AdController(this,sdk_int );
        // The 2000 ms ticks do nothing; onFinish fires once, about 9500 ms after this point, and
        // only then is the interstitial loaded, so a button press earlier may have no interstitial
        // ready.
        new CountDownTimer( 9500, 2000) {
            public void onTick(long millisUntilFinished) {

            }

            public void onFinish() {
                AdConfig adConfiginterstitialexibe = new AdConfig(
                        "<INTERSTITIAL_AD_UNIT_ID>",
                        "<INTERSTITIAL_ALT_AD_UNIT_ID>",
                        ""
                );

                adControllerinterstitial.loadInterstitial(adConfiginterstitialexibe);
            }
        }.start();
        final Long sdk_atuall = FirebaseRemoteConfig.getInstance().getLong("sdk_atuall");
        AdController adControllernative = new AdController(this,sdk_atuall);
        AdConfig adConfignativeDown = new AdConfig(
                "<NATIVE_AD_UNIT_ID>",
                "<NATIVE_ALT_AD_UNIT_ID>",
                ""
        );
        // The native ad is placed into the my_template2 and native_ad_layout2 views of
        // activity_biblia, with the banner following into ad_view_container.
        adControllernative.showNative(findViewById(R.id.my_template2), findViewById(R.id.native_ad_layout2), adConfignativeDown);
        final Long sdk_atual = FirebaseRemoteConfig.getInstance().getLong("sdk_atual");
        AdController adControllercollapsible = new AdController(this,sdk_atual);
        AdConfig adConfigcollapsible = new AdConfig(
                "<BANNER_AD_UNIT_ID>",
                "<BANNER_ALT_AD_UNIT_ID>",
                ""
        );
        adControllercollapsible.showBanner(findViewById(R.id.ad_view_container), adConfigcollapsible, true);

        // i(2), l and k are all applied before the first URL is passed to h, so the config and
        // allowUrl callback are in place for every page.
        this.webView = XWebView.p(findViewById(R.id.wv), this);
        this.webView.i(2);
        this.webView.l(createWebConfig(), new UrlRequestParser());
        // The lambda defers to allowUrl on each call, so the answer follows toggled as it is then,
        // not as it was at registration.
        this.webView.k((url,referrerUrl)->allowUrl(url,referrerUrl));
        // index.html is passed to h first, and loadStartPage right after passes livros/novo.html.
        this.webView.h("file:///android_asset/index.html");
        loadStartPage();

        View returnButton = findViewById(R.id.floatingActionButton);
        returnButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Set right after the start so that if showInterstitial throws, the catch does not
                // launch MainActivityStart a second time.
                boolean started = false;
                try {

                    // MainActivityStart is started and the interstitial shown only when
                    // webView.e() returns false. On an exception before that start the catch
                    // repeats that check and starts MainActivityStart without the ad.
                    if (!webView.e()) {
                        Intent iMainActivity = new Intent(MainNewActivity.this, MainActivityStart.class);
                        safedkStartActivity(MainNewActivity.this, iMainActivity);
                        started = true;
                        adControllerinterstitial.showInterstitial();
                    }

                }catch (Exception e){
                    if (!started && !webView.e()) {
                        Intent iMainActivity = new Intent(MainNewActivity.this, MainActivityStart.class);
                        safedkStartActivity(MainNewActivity.this, iMainActivity);

                    }
                }
            }
        });



    }
    /**
     * Logs a SafeDK marker line through Logger.d and then starts the intent from the given
     * activity; a null intent returns after the log without starting anything.
     */
    public static void safedkStartActivity(Activity activity, Intent intent) {


        Logger.d("SafeDK-Special|SafeDK: Call> Landroid/app/Activity;->startActivity(Landroid/content/Intent;)V");



        if (intent == null) {

            return;

        } else {

            activity.startActivity(intent);

        }

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops further checkVpn runs once this activity is destroyed; a run already in progress
        // is not interrupted.
        timer.cancel();
    }
}

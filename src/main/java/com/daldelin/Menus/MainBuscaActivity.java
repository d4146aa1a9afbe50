/*
 * Runs a full-screen search screen that shows a page bundled in the app assets inside a web view,
 * with a native ad and an interstitial. onCreate does the wiring in a fixed order: it starts a
 * repeating network check, sets up both ad controllers, builds the web view and its bridge config,
 * installs canLoadUrl as the load filter, then calls loadHome. The fields toggled, pageTag and
 * urlPattern are shared by loadHome, buildBridgeConfig and canLoadUrl, so the order in which they
 * are set and read decides what each one sees. The floating button leaves for MainActivityStart.
 */
package com.daldelin.Menus;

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

import java.util.Timer;
import java.util.TimerTask;
import java.util.regex.Pattern;

public class MainBuscaActivity extends AppCompatActivity implements b_2 {
    /**
     * Created in onCreate to run checkVpnConnection again and again; onDestroy cancels it so the
     * checks stop with the screen.
     */
    private Timer timer;
    private XWebView webView;
    /**
     * Set only by loadHome; when it is non-empty, buildBridgeConfig uses it and ignores
     * urlPattern.
     */
    private String pageTag;
    private Pattern urlPattern;
    /**
     * Read by canLoadUrl as its whole answer; it stays false until loadHome runs.
     */
    private boolean toggled;
    /**
     * Assigned in onCreate and again on each network check, which uses it to log the usou_vpn
     * event.
     */
    private FirebaseAnalytics analytics;


    // Closes the app when the active network goes through a VPN.
    private void checkVpnConnection() {
        analytics = FirebaseAnalytics.getInstance(this);
        ConnectivityManager connectivityManager = (ConnectivityManager)getSystemService(Context.CONNECTIVITY_SERVICE);
        if (connectivityManager != null)
        {
            // getActiveNetwork needs API 23 (M), so older devices take the NetworkInfo branch
            // below.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M)
            {
                Network network = connectivityManager.getActiveNetwork();
                NetworkCapabilities capabilities = connectivityManager.getNetworkCapabilities(network);
                // getNetworkCapabilities gives null when there is no active network, so nothing is
                // checked while offline.
                if (capabilities != null)
                {
                    if (capabilities.hasTransport(NetworkCapabilities.TRANSPORT_VPN))
                    {
                        Bundle params = new Bundle();
                        analytics.logEvent("usou_vpn", params);
                        // finishAffinity closes the activities in this task and System.exit ends
                        // the process, so nothing after this point runs.
                        finishAffinity();
                        System.exit(0);
                    }
                    else if (!capabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR)
                            && !capabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI))
                    {
                        capabilities.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET);
                    }
                }
            }
            else
            {
                NetworkInfo info = connectivityManager.getActiveNetworkInfo();
                if (info != null) info.isConnected();
            }
        }



    }



    /**
     * Flips the flag; loadHome sets it to false first, so a call from there always leaves it true.
     */
    private void toggle() {
        if (!toggled) {
            toggled = true;
        } else {
            toggled = false;

        }
    }

    private boolean canLoadUrl(String source, String url) {
        // Both arguments are ignored; before loadHome every request gets false, and after it every
        // request gets true.
        return toggled;
    }

    @Override
    public void d(String type) {
    }

    // Gives toast commands coming from the page a context to show in.
    private void handleEvent(String source, d_2 command) {
        if (command instanceof BaseToastHandler)
            ((BaseToastHandler) command).setContext(this);
    }

    private void loadHome() {
        pageTag = "ddd";
        urlPattern =   Pattern.compile(".*");
        // Resetting before toggle makes the result true no matter what the flag held before.
        toggled = false;
        toggle();

        // This page replaces the one onCreate loaded just before calling this method.
        webView.h("file:///android_asset/www/busca/index.html");

    }

    // Registers the toast commands the page may call and limits which pages may call them.
    private com.joey.xwebview.d.b.d_2 buildBridgeConfig() {
        com.joey.xwebview.d.b.d_2 config = com.joey.xwebview.d.b.d_2.a();
        config.d("toast_public", PublicToastHandler.class);
        config.d("toast_private", PrivateToastHandler.class);
        config.d("toast_authorized", AuthorizedToastHandler.class);
        config.f((source, event) -> handleEvent(source, event));
        // pageTag wins over urlPattern. When onCreate calls this, loadHome has not run yet, so
        // both fields are still null and neither branch runs.
        if (!TextUtils.isEmpty(pageTag)) {
            config.g(pageTag);
        } else if (urlPattern != null) {
            config.h(urlPattern);
        }

        return config;
    }

    public void hideSystemUi() {
        // From API 12 to 18 only the navigation bar is hidden. From 19 on, the immersive sticky
        // flag also lets a swipe show the bars for a moment before they hide again. Below 12
        // nothing changes.
        if (Build.VERSION.SDK_INT > 11 && Build.VERSION.SDK_INT < 19) {
            View v = this.getWindow().getDecorView();
            v.setSystemUiVisibility(View.SYSTEM_UI_FLAG_HIDE_NAVIGATION);
        } else if (Build.VERSION.SDK_INT >= 19) {
            View decorView = getWindow().getDecorView();
            int uiOptions = View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                    | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY;
            decorView.setSystemUiVisibility(uiOptions);
        }
    }

    @Override
    public void onBackPressed() {
        // The default back handling, which finishes the screen, runs only when webView.e() returns
        // false.
        if (!webView.e()) {
            super.onBackPressed();
        }
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_biblia);

        timer = new Timer();
        TimerTask task = new TimerTask() {
            @Override
            public void run() {
                checkVpnConnection();

            }
        };

        // A delay of 0 and a period of 3 * 1000 = 3000 ms mean the first check runs at once and
        // then every three seconds on the timer's own thread.
        timer.schedule(task, 0, 3 * 1000);
        analytics = FirebaseAnalytics.getInstance(this);

        hideSystemUi();

        // The remote value sdk_int is read as a Long and handed to the interstitial controller.
        Long interstitialSdk = FirebaseRemoteConfig.getInstance().getLong("sdk_int");
        AdController adController = new AdController(this, interstitialSdk);
        // onTick does nothing, so this timer only holds back loadInterstitial until 9500 ms after
        // onCreate. The 2000 ms tick has no effect.
        new CountDownTimer(9500, 2000) {
            public void onTick(long millisUntilFinished) {
            }

            public void onFinish() {
                adController.loadInterstitial(
                        new AdConfig("YOUR_ADMOB_INTERSTITIAL_ID", "YOUR_SECONDARY_INTERSTITIAL_ID", ""));
            }
        }.start();
        // A separate controller, built from the sdk_atuallpedido value, fills the two native ad
        // views in this layout.
        Long nativeSdk = FirebaseRemoteConfig.getInstance().getLong("sdk_atuallpedido");
        AdController nativeController = new AdController(this, nativeSdk);

        AdConfig adConfig = new AdConfig("YOUR_ADMOB_NATIVE_ID", "YOUR_SECONDARY_NATIVE_ID", "");
        nativeController.showNative(findViewById(R.id.my_template2), findViewById(R.id.native_ad_layout2), adConfig);


        XWebView webView = XWebView.p(findViewById(R.id.wv), this);
        webView.i(2);
        webView.l(buildBridgeConfig(), new UrlRequestParser());

        // Every URL the web view is asked to load goes through canLoadUrl.
        webView.k((source, url) -> canLoadUrl(source, url));


        webView.h("file:///android_asset/index.html");



        // The field is assigned only here. loadHome and onBackPressed read it, so this must happen
        // before loadHome runs and before any back press.
        this.webView = webView;

        loadHome();



        findViewById(R.id.floatingActionButton).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {


                // The interstitial is shown right after MainActivityStart is started. If anything
                // throws before that start, the catch makes the navigation without it.
                boolean started = false;
                try {
                    if (!webView.e()) {
                        Intent intent = new Intent(MainBuscaActivity.this, MainActivityStart.class);
                        MainBuscaActivity.this.startActivity(intent);
                        started = true;
                        adController.showInterstitial();

                    }
                } catch (Exception e) {
                    // started is still false only if the failure came before startActivity
                    // returned, which keeps MainActivityStart from being opened twice.
                    if (!started && !webView.e()) {
                        Intent intent = new Intent(MainBuscaActivity.this, MainActivityStart.class);
                        MainBuscaActivity.this.startActivity(intent);

                    }


                }

            }
        });


    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops the repeating check; otherwise the timer thread would keep calling
        // checkVpnConnection after the screen is gone.
        timer.cancel();
    }
}

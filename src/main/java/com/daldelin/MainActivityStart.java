/*
 * Builds the app's home screen and wires it to analytics, ads, consent and rating. onCreate sets
 * up a header WebView, remote config, a 4000 ms Timer that runs checkVpnStatus, a banner and an
 * interstitial, the exit dialog, the consent form, the navigation buttons and the rate dialog.
 * Each navigation button logs an analytics event through one of the log helpers, starts its screen
 * and mostly then calls showInterstitial on the AdController that onCreate built. The fields
 * analytics and exitDialog are shared state. analytics must be set before any log helper runs, and
 * setupExitDialog must run before onBackPressed can show the dialog.
 */
package com.daldelin;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.net.NetworkInfo;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import rate.dialog.core.AppStore;
import rate.dialog.core.OnRateListener;
import rate.dialog.core.RateDialogManager;

import com.google.ads.consent.ConsentForm;
import com.google.ads.consent.ConsentFormListener;
import com.google.ads.consent.ConsentInfoUpdateListener;
import com.google.ads.consent.ConsentInformation;
import com.google.ads.consent.ConsentStatus;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.daldelin.Menus.MainBuscaActivity;
import com.daldelin.Menus.MainDicionarioActivity;
import com.daldelin.Menus.MainNewActivity;
import com.daldelin.Menus.MainOldActivity;
import com.daldelin.Menus.MainPlanoActivity;
import com.daldelin.ads.AdConfig;
import com.daldelin.ads.AdController;
import com.daldelin.categorias.CatActivity;
import com.daldelin.quotesapi.CatActivityAPI;

import game.JogoActvity;

import java.net.MalformedURLException;
import java.net.URL;
import java.util.Timer;
import java.util.TimerTask;

public class MainActivityStart extends AppCompatActivity {
    /**
     * Created in onCreate to repeat checkVpnStatus and cancelled in onDestroy; its thread is
     * separate from the UI thread.
     */
    private Timer timer;
    /**
     * Assigned in onCreate before any button listener is installed, and again on every
     * checkVpnStatus tick. The log helpers dereference it, so they need one of those assignments
     * to have run first.
     */
    private FirebaseAnalytics analytics;

    private Button oldButton;
    private Button newButton;
    private Button devotionalButton;
    private Button radiosButton;
    private Button versesButton;
    private Button dictionaryButton;
    private Button searchButton;
    private Button requestsButton;
    private Button apiThemesButton;
    private Button dbThemesButton;
    private Button policyButton;
    private Button promisesButton;
    private Button shareButton;
    private Button gameButton;
    private Button planButton;
    /**
     * Built by setupExitDialog, shown by onBackPressed and dismissed by the dialog's own buttons.
     * It stays null until setupExitDialog runs, which onCreate does before the user can press
     * back.
     */
    private AlertDialog exitDialog;
    /**
     * Kept in a field rather than a local because the form's own onConsentFormLoaded callback must
     * reach it to call show.
     */
    ConsentForm consentForm;
    /**
     * Stays null until setupExitDialog replaces it with a builder bound to this activity.
     */
    private AlertDialog.Builder dialogBuilder = null;

    /**
     * Evaluated per instance from the runtime class, so a subclass would log under its own simple
     * name.
     */
    final String logTag = getClass().getSimpleName();

    /**
     * Loads the in-app defaults from the remote_config XML resource, starts an asynchronous fetch,
     * and activates the fetched values only when the fetch succeeds. A failed fetch leaves the
     * previously active values or the defaults in place.
     */
    private void setupRemoteConfig()
    {
        final FirebaseRemoteConfig rc = FirebaseRemoteConfig.getInstance();
        rc.setDefaultsAsync(R.xml.remote_config);
        // The argument is the cache expiration in seconds. A call made within 3600 seconds of the
        // last successful fetch is served from the cached values instead of the network.
        Task configFetch = rc.fetch(3600); //Fetches in every 1H
        // Registering with the activity delivers the callback on the main thread while the
        // activity is started. So it cannot run before onCreate returns, and the getLong read
        // later in onCreate never sees this fetch's result.
        configFetch.addOnCompleteListener(this, new OnCompleteListener<Void>() {
            @Override
            public void onComplete(@NonNull Task<Void> task) {
                if (task.isSuccessful()) {
                    rc.activate();
                    Log.i(logTag, "Firebase Remote Config Fetched!");

                } else {
                    Log.i(logTag, "Firebase Remote Config Fetched FAILED!");
                }
            }
        });
    }

    /**
     * Every log helper in this class follows the same pattern. It puts id under a key equal to the
     * event name and source under "telainicio", then logs the event under that name. Callers pass
     * the event name as id and "telainicio" as source, e.g. logOldReadEvent("ler_antigo",
     * "telainicio") yields event ler_antigo with {ler_antigo: ler_antigo, telainicio: telainicio}.
     */
    private void logShareEvent(String id, String source) {
        Bundle params = new Bundle();
        params.putString("share_app", id);
        params.putString("telainicio",source);
        analytics.logEvent("share_app", params);
    }

    private void logOldReadEvent(String id, String source) {
        Bundle params = new Bundle();
        params.putString("ler_antigo", id);
        params.putString("telainicio",source);
        analytics.logEvent("ler_antigo", params);
    }

    private void logSearchReadEvent(String id, String source) {
        Bundle params = new Bundle();
        params.putString("ler_busca", id);
        params.putString("telainicio",source);
        analytics.logEvent("ler_busca", params);
    }

    private void logDevotionalReadEvent(String id, String source) {
        Bundle params = new Bundle();
        params.putString("ler_devocional", id);
        params.putString("telainicio",source);
        analytics.logEvent("ler_devocional", params);
    }

    private void logDictionaryReadEvent(String id, String source) {
        Bundle params = new Bundle();
        params.putString("ler_dicionario", id);
        params.putString("telainicio",source);
        analytics.logEvent("ler_dicionario", params);
    }

    private void logGameReadEvent(String id, String source) {
        Bundle params = new Bundle();
        params.putString("ler_game", id);
        params.putString("telainicio",source);
        analytics.logEvent("ler_game", params);
    }

    private void logNewReadEvent(String id, String source) {
        Bundle params = new Bundle();
        params.putString("ler_novo", id);
        params.putString("telainicio",source);
        analytics.logEvent("ler_novo", params);
    }

    private void logRequestsReadEvent(String id, String source) {
        Bundle params = new Bundle();
        params.putString("ler_pedidos", id);
        params.putString("telainicio",source);
        analytics.logEvent("ler_pedidos", params);
    }

    private void logPlanReadEvent(String id, String source) {
        Bundle params = new Bundle();
        params.putString("ler_plano", id);
        params.putString("telainicio",source);
        analytics.logEvent("ler_plano", params);
    }

    private void logPolicyReadEvent(String id, String source) {
        Bundle params = new Bundle();
        params.putString("ler_politica", id);
        params.putString("telainicio",source);
        analytics.logEvent("ler_politica", params);
    }

    private void logPromiseReadEvent(String id, String source) {
        Bundle params = new Bundle();
        params.putString("ler_promessa", id);
        params.putString("telainicio",source);
        analytics.logEvent("ler_promessa", params);
    }

    private void logRadiosReadEvent(String id, String source) {
        Bundle params = new Bundle();
        params.putString("ler_radios", id);
        params.putString("telainicio",source);
        analytics.logEvent("ler_radios", params);
    }

    private void logExitReadEvent(String id, String source) {
        Bundle params = new Bundle();
        params.putString("ler_sair", id);
        params.putString("telainicio",source);
        analytics.logEvent("ler_sair", params);
    }

    private void logApiThemesReadEvent(String id, String source) {
        Bundle params = new Bundle();
        params.putString("ler_temasapi", id);
        params.putString("telainicio",source);
        analytics.logEvent("ler_temasapi", params);
    }

    private void logDbThemesReadEvent(String id, String source) {
        Bundle params = new Bundle();
        params.putString("ler_temasbanco", id);
        params.putString("telainicio",source);
        analytics.logEvent("ler_temasbanco", params);
    }

    private void logVersesReadEvent(String id, String source) {
        Bundle params = new Bundle();
        params.putString("ler_versiculos", id);
        params.putString("telainicio",source);
        analytics.logEvent("ler_versiculos", params);
    }

    /**
     * Runs on the Timer thread every 4000 ms. On API 23 and up it reads the capabilities of the
     * active network, and when that network carries VPN transport it logs "usou_vpn" with no
     * parameters and terminates the whole process. The cellular, wifi and ethernet branches take
     * no action, and below API 23 only a connected check is made with no effect.
     */
    private void checkVpnStatus()
    {
        // Reassigned on every tick. Because the timer starts with zero delay, this may be the
        // first assignment of analytics, racing the one in onCreate.
        analytics = FirebaseAnalytics.getInstance(this);

        ConnectivityManager cm = (ConnectivityManager)getSystemService(Context.CONNECTIVITY_SERVICE);
        if(cm != null){
            if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.M)
            {
                // caps can come back null, and then none of the transport checks run on this tick.
                final NetworkCapabilities caps = cm.getNetworkCapabilities(cm.getActiveNetwork());
                if(caps != null) {
                    // VPN is tested first, so it wins over any other transport the same network
                    // also reports.
                    if(caps.hasTransport(NetworkCapabilities.TRANSPORT_VPN)) {
                        Bundle params = new Bundle();
                        analytics.logEvent("usou_vpn", params);
                        // finishAffinity closes this task's activities and System.exit then ends
                        // the process, which also stops the Timer thread.
                        finishAffinity();
                        System.exit(0);
                    }
                    else if(caps.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR)) {
                        //cellular
                    }
                    else if(caps.hasTransport(NetworkCapabilities.TRANSPORT_WIFI)) {
                        //wifi
                    }
                    else if(caps.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET)) {
                        //ethernet
                    }
                }
            }
            else
            {
                // On pre-M devices only the connection state is checked, and nothing is done with
                // the result.
                NetworkInfo ni = cm.getActiveNetworkInfo();
                if(ni != null && ni.isConnected()) {
                    //connected
                }
            }
        }
    }

    /**
     * Inflates the exit layout, loads a page with JavaScript into its WebView, places a native ad,
     * and wires three buttons. Quit logs ler_sair and ends the process, radio sends the user to
     * the launcher, and return just dismisses the dialog. The result is stored in exitDialog and
     * dialogBuilder rather than shown.
     */
    public void setupExitDialog() {
        dialogBuilder = new AlertDialog.Builder(this);
        final View exitDialogView = LayoutInflater.from(this).inflate(R.layout.custom_exit_dialogold, null);

        WebView wv = exitDialogView.findViewById(R.id.wvsaida);
        final WebSettings configurador = wv.getSettings();
        configurador.setJavaScriptEnabled(true);
        wv.loadUrl("https://radio-site.example/homedois.html");
        wv.setWebViewClient(new WebViewClient() {
            @Override
            public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
                super.onReceivedError(view, request, error);
                // The request passed in may be a subresource rather than the page itself, and any
                // reported error hides the whole WebView so a broken page never shows.
                exitDialogView.findViewById(R.id.wvsaida).setVisibility(View.GONE);
            }
        });
        // A fixed 2 here, unlike onCreate, which reads the value passed to AdController from the
        // remote config key sdk_atual.
        final Long intersAmount = 2L;
        final AdController adController = new AdController(this, intersAmount);

        final AdConfig nativeConfig = new AdConfig("000000000", "YOUR_NATIVE_SECONDARY_ID", "");
        adController.showNative(exitDialogView.findViewById(R.id.my_template),  exitDialogView.findViewById(R.id.native_ad_layout), nativeConfig);

        Button botaoFechar = exitDialogView.findViewById(R.id.btn_dialog_fechar);
        botaoFechar.setText(getResources().getString(R.string.dialog_option_quit));

        Button botaoRetorno = exitDialogView.findViewById(R.id.btn_dialog_confirmar);
        Button botaoRadio = exitDialogView.findViewById(R.id.btn_dialog_radio);

        botaoFechar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                logExitReadEvent("ler_sair", "telainicio");
                // Dismissing first keeps the dialog window from still being attached when
                // finishAffinity tears the activity down.
                exitDialog.dismiss();
                finishAffinity();
                System.exit(0);
            }
        });

        botaoRadio.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // A HOME-category MAIN intent opens the launcher, so the app goes to the
                // background without finishing and the dialog is still open on return.
                Intent startMain = new Intent(Intent.ACTION_MAIN);
                startMain.addCategory(Intent.CATEGORY_HOME);
                startMain.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(startMain);
            }
        });

        botaoRetorno.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                exitDialog.dismiss();
            }
        });

        dialogBuilder.setView(exitDialogView);
        exitDialog = dialogBuilder.create();
        // Touching outside or pressing back cancels the dialog without running any of the button
        // handlers.
        exitDialog.setCanceledOnTouchOutside(true);
        exitDialog.setCancelable(true);
    }

    /**
     * Replaces the default finish with the exit dialog, so back never closes this screen directly.
     * exitDialog must already be built, which setupExitDialog does in onCreate.
     */
    @Override
    public void onBackPressed() {
        exitDialog.show();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main_start);

        // Header WebView with JavaScript on and a 20 default font size. It is hidden on any load
        // error, like the one in the exit dialog.
        WebView wv = findViewById(R.id.wvprot);
        final WebSettings configurador = wv.getSettings();
        configurador.setJavaScriptEnabled(true);
        configurador.setDefaultFontSize(20);
        wv.loadUrl("https://radio-site.example/home.html");
        wv.setWebViewClient(new WebViewClient() {
            @Override
            public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
                super.onReceivedError(view, request, error);
                MainActivityStart.this.findViewById(R.id.wvprot).setVisibility(View.GONE);
            }
        });

        setupRemoteConfig();

        // The TimerTask holds a reference to this activity, so it keeps the activity reachable
        // until the timer is cancelled.
        timer = new Timer();
        TimerTask checkTask = new TimerTask() {
            @Override
            public void run() {
                checkVpnStatus();
            }
        };
        // Runs checkVpnStatus at once and then every 4000 ms on the Timer's own thread, not the UI
        // thread, until onDestroy cancels the timer.
        timer.schedule(checkTask, 0, 4000);

        FirebaseRemoteConfig rc = FirebaseRemoteConfig.getInstance();
        // At this point the fetch started by setupRemoteConfig has not completed, so this reads
        // values activated in an earlier run or the defaults.
        final Long intersAmount = rc.getLong("sdk_atual");
        final AdController adController = new AdController(this, intersAmount);
        RemoteConfigHelper.getAdId();
        final AdConfig interstitialConfig = new AdConfig("YOUR_INTERSTITIAL_AD_UNIT_ID", "YOUR_INTERSTITIAL_SECONDARY_ID", "");
        // The interstitial is loaded now so the button handlers below can call showInterstitial on
        // this same controller, which each listener captures.
        adController.loadInterstitial(interstitialConfig);
        final AdConfig bannerConfig = new AdConfig("YOUR_BANNER_AD_UNIT_ID", "YOUR_BANNER_SECONDARY_ID", "");
        adController.showBanner(findViewById(R.id.ad_view_container), bannerConfig, false);

        // Must run before the user can press back, because onBackPressed calls show on exitDialog
        // without a null check.
        setupExitDialog();

        StartupHelper startupHelper = new StartupHelper(this);
        startupHelper.start(false);

        String[] publisherIds = {"YOUR_PUBLISHER_ID"};
        ConsentInformation consentInformation = ConsentInformation.getInstance(this);
        // Both callbacks are empty, so the updated consent status is not used here, and the
        // consent form below loads whether or not this update succeeds.
        consentInformation.requestConsentInfoUpdate(publisherIds, new ConsentInfoUpdateListener() {
            @Override
            public void onConsentInfoUpdated(ConsentStatus status) {
                // User's consent status successfully updated.
            }

            @Override
            public void onFailedToUpdateConsentInfo(String errorDescription) {
                // User's consent status failed to update.
            }
        });

        // If the URL fails to parse, the stack trace is printed and privacyUrl stays null when it
        // is handed to the form builder.
        URL privacyUrl = null;
        try {
            privacyUrl = new URL("https://publisher.example/2018/04/15/nossa-politica-de-privacidade");
        } catch (MalformedURLException e) {
            e.printStackTrace();
        }
        // The form offers both personalized and non-personalized ads and shows itself as soon as
        // it finishes loading. Since load is called on every onCreate, the form is shown each time
        // this activity is created and the load succeeds.
        consentForm = new ConsentForm.Builder(this, privacyUrl)
                .withListener(new ConsentFormListener() {
                    @Override
                    public void onConsentFormClosed(ConsentStatus consentStatus, Boolean userPrefersAdFree) {
                    }

                    @Override
                    public void onConsentFormError(String errorDescription) {
                    }

                    @Override
                    public void onConsentFormLoaded() {
                        // The field was assigned by build before load was called, so it is set
                        // when this callback fires.
                        consentForm.show();
                    }

                    @Override
                    public void onConsentFormOpened() {
                    }
                }).withPersonalizedAdsOption().withNonPersonalizedAdsOption().build();

        consentForm.load();

        // Obtain the FirebaseAnalytics instance.
        analytics = FirebaseAnalytics.getInstance(this);

        RemoteConfigHelper.fetch(this);

        // The navigation buttons share one pattern: log the screen's event with source
        // "telainicio", start the target activity, then call showInterstitial on the shared
        // controller.
        oldButton = findViewById(R.id.antigo);
        oldButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent i = new Intent(MainActivityStart.this, MainOldActivity.class);
                logOldReadEvent("ler_antigo", "telainicio");
                startActivity(i);
                adController.showInterstitial();
            }
        });

        newButton = findViewById(R.id.novo);
        newButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent outroIntent = new Intent(MainActivityStart.this, MainNewActivity.class);
                logNewReadEvent("ler_novo", "telainicio");
                startActivity(outroIntent);
                adController.showInterstitial();
            }
        });

        devotionalButton = findViewById(R.id.devocional);
        devotionalButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent outroIntent = new Intent(MainActivityStart.this, ActivityDevocional.class);
                logDevotionalReadEvent("ler_devocional", "telainicio");
                startActivity(outroIntent);
                adController.showInterstitial();
            }
        });

        planButton = findViewById(R.id.plano);
        planButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent outroIntent = new Intent(MainActivityStart.this, MainPlanoActivity.class);
                logPlanReadEvent("ler_plano", "telainicio");
                startActivity(outroIntent);
                adController.showInterstitial();
            }
        });

        radiosButton = findViewById(R.id.radios);
        radiosButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(MainActivityStart.this, MainActivityRadios.class);
                logRadiosReadEvent("ler_radios", "telainicio");
                startActivity(intent);
                adController.showInterstitial();
            }
        });

        versesButton = findViewById(R.id.versiculos);
        versesButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(MainActivityStart.this, MainBibliaActivity.class);
                logVersesReadEvent("ler_versiculos", "telainicio");
                startActivity(intent);
                adController.showInterstitial();
            }
        });

        dictionaryButton = findViewById(R.id.dicionario);
        dictionaryButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(MainActivityStart.this, MainDicionarioActivity.class);
                logDictionaryReadEvent("ler_dicionario", "telainicio");
                startActivity(intent);
                adController.showInterstitial();
            }
        });

        searchButton = findViewById(R.id.busca);
        searchButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(MainActivityStart.this, MainBuscaActivity.class);
                logSearchReadEvent("ler_busca", "telainicio");
                startActivity(intent);
                adController.showInterstitial();
            }
        });

        requestsButton = findViewById(R.id.pedidos);
        requestsButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(MainActivityStart.this, MainPedidoActivity.class);
                logRequestsReadEvent("ler_pedidos", "telainicio");
                startActivity(intent);
                adController.showInterstitial();
            }
        });

        apiThemesButton = findViewById(R.id.temasapi);
        apiThemesButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(MainActivityStart.this, CatActivityAPI.class);
                logApiThemesReadEvent("ler_temasapi", "telainicio");
                startActivity(intent);
                adController.showInterstitial();
            }
        });

        promisesButton = findViewById(R.id.promessas);
        promisesButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(MainActivityStart.this, MainPromessaActivity.class);
                logPromiseReadEvent("ler_promessa", "telainicio");
                startActivity(intent);
                adController.showInterstitial();
            }
        });

        dbThemesButton = findViewById(R.id.temasbanco);
        dbThemesButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(MainActivityStart.this, CatActivity.class);
                logDbThemesReadEvent("ler_temasbanco", "telainicio");
                startActivity(intent);
                adController.showInterstitial();
            }
        });

        policyButton = findViewById(R.id.politica);
        // Unlike the other navigation buttons, the policy button starts its screen without calling
        // showInterstitial.
        policyButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(MainActivityStart.this, MainPoliticaActivity.class);
                logPolicyReadEvent("ler_politica", "telainicio");
                startActivity(intent);
            }
        });

        shareButton = findViewById(R.id.btnShare);
        // Shares a plain-text message through the system chooser, and shows a long toast if no
        // activity can take the intent.
        shareButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                logShareEvent("share_app", "telainicio");
                try {
                    Intent i = new Intent();
                    i.setAction(Intent.ACTION_SEND);
                    i.putExtra(Intent.EXTRA_TEXT,
                            "Baixe você também o app da Bíblia Sagrada do Cristão: https://goo.gl/2icbB6");
                    i.setType("text/plain");
                    Intent chooser = Intent.createChooser(i, null);
                    startActivity(chooser);
                } catch(ActivityNotFoundException anfe) {
                    Toast.makeText(getBaseContext(), "Não foi possível compartilhar o app", Toast.LENGTH_LONG).show();
                }
            }
        });

        gameButton = findViewById(R.id.btnGame);
        gameButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                logGameReadEvent("ler_game", "telainicio");
                Intent myIntent = new Intent(MainActivityStart.this, JogoActvity.class);
                startActivity(myIntent);
                adController.showInterstitial();
            }
        });

        shareButton = findViewById(R.id.btnShare);
        // setOnClickListener keeps only the most recent listener, so this handler replaces the one
        // set earlier on btnShare and its message is the one that gets shared.
        shareButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                logShareEvent("share_app", "telainicio");
                try {
                    Intent i = new Intent();
                    i.setAction(Intent.ACTION_SEND);
                    i.putExtra(Intent.EXTRA_TEXT,
                            "Baixe você também o app da Bíblia do Cristão: https://goo.gl/2icbB6");
                    i.setType("text/plain");
                    Intent chooser = Intent.createChooser(i, null);
                    startActivity(chooser);
                } catch(ActivityNotFoundException anfe) {
                    Toast.makeText(getBaseContext(), "Não foi possível compartilhar o app", Toast.LENGTH_LONG).show();
                }
            }
        });

        // Configures the rating dialog singleton with store, timing and text settings. monitor is
        // called last, before showIfNeeded decides whether to display the dialog now.
        RateDialogManager rd = RateDialogManager.getInstance(this);
        rd.setStore(AppStore.GOOGLEPLAY);

        rd.setMinimumLaunchTimes(1);

        rd.setRemindInterval(4);

        rd.setDaysUntilPrompt(2);

        rd.setShowOnExit(true);

        rd.setSkipLaunchTimes(false);

        rd.setSkipDaysUsed(false);

        rd.setOnRateListener(new OnRateListener() {
            @Override
            public void onRate(int rating) {
                // The chosen rating is only logged at debug level under the class's full name.
                Log.d(MainActivityStart.class.getName(), Integer.toString(rating));
            }
        });

        rd.setTitle(R.string.rate_dialog_title);

        rd.setMessage(R.string.rate_dialog_message);
        rd.setCancelText(R.string.rate_dialog_cancel);
        rd.setNoText(R.string.rate_dialog_no);
        rd.setOkText(R.string.rate_dialog_ok);
        rd.monitor();
        RateDialogManager.showIfNeeded(this);
    }

    /**
     * Cancelling the timer stops further checkVpnStatus runs. Without it the Timer thread would
     * keep running the task and keep the destroyed activity reachable.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        timer.cancel();
    }
}

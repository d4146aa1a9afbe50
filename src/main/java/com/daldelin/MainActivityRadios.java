/*
 * Shows a list of radio streams and plays the one the user picks through a shared player
 * connection, with ads around it and a recurring check that closes the app when the active network
 * uses a VPN. onCreate builds the screen, starts a timer that runs checkVpn every 4.5 seconds,
 * schedules an interstitial load after 9.5 seconds, shows native and banner ads, then binds views
 * and fills the list. Tapping a row stores its URL in currentUrl and sends it to the player, and
 * the play button resends currentUrl. The player answers with String events on the default
 * EventBus, received only between onStart and onStop, and onEvent sets the play or pause icon;
 * onResume binds the player and onDestroy unbinds it and cancels the timer.
 */
package com.daldelin;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.net.NetworkInfo;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnItemClick;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.daldelin.ads.AdConfig;
import com.daldelin.ads.AdController;
import com.safedk.android.utils.Logger;

import java.util.Objects;
import java.util.Timer;
import java.util.TimerTask;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import player.RadioService;
import player.RadioServiceConnection;

import util.Shoutcast;
import util.ShoutcastHelper;
import util.ShoutcastListAdapter;

public class MainActivityRadios extends AppCompatActivity {
    /**
     * Runs the network check on its own background thread; created in onCreate and cancelled in
     * onDestroy so the task stops with the activity.
     */
    private Timer timer;

    @BindView(R.id.listview)
    ListView listView;
    @BindView(R.id.sub_player)
    View subPlayer;
    @BindView(R.id.name)
    TextView textView;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.playTrigger)
    ImageButton trigger;
    /**
     * Looked up with findViewById rather than bound, so it can be used before ButterKnife.bind
     * runs.
     */
    private Button button;

    /**
     * Set in onCreate from RadioServiceConnection.getInstance, bound in onResume and unbound in
     * onDestroy.
     */
    RadioServiceConnection player;
    /**
     * Stream URL of the last tapped row; it stays null until a row is chosen, which turns the play
     * button into a no-op.
     */
    String currentUrl;
    private FirebaseAnalytics analytics;

    // Closes the app as soon as the active network runs through a VPN
    private void checkVpn() {
        // Called from the timer thread, so each tick reads the capabilities of whichever network
        // is active at that moment.
        analytics = FirebaseAnalytics.getInstance(MainActivityRadios.this);
        ConnectivityManager cm =
                (ConnectivityManager) this.getSystemService(Context.CONNECTIVITY_SERVICE);

        if (cm != null) {
            if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.M) {
                NetworkCapabilities capabilities = cm.getNetworkCapabilities(cm.getActiveNetwork());
                if (capabilities != null) {
                    // Only the VPN transport leads to action: an analytics event is logged, the
                    // activities of this task's affinity are finished and the process ends; the
                    // other transport branches are empty.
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
                // Below API 23 only NetworkInfo is read and no branch acts on it, so the VPN exit
                // applies from API 23 onward.
                if (info != null) {
                    if (info.isConnected()) {
                    }
                }
            }
        }
    }

    public void setFullscreen() {
        // API 12 to 18 only hide the navigation bar; from API 19 the sticky immersive flag is
        // added so the bar hides again after the user swipes it in. API 11 and below are left
        // unchanged.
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
        // Back opens the start activity instead of finishing this one, so this activity stays in
        // the stack; onResume is then called directly, which runs player.bind again.
        Intent intentMain = new Intent(MainActivityRadios.this, MainActivityStart.class);
        safedkStartActivity(this, intentMain);
        this.onResume();
    }

    @OnClick(R.id.playTrigger)
    public void onClicked() {
        // With no stream chosen there is nothing to send; repeated taps send the same currentUrl,
        // and the icon only changes when the service posts an event.
        if (TextUtils.isEmpty(currentUrl)) {
            return;
        }

        player.sendCommand(currentUrl);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main_radios);
        setFullscreen();


        // The first check fires with no delay, and the timer thread keeps repeating it until
        // onDestroy cancels the timer.
        timer = new Timer();
        //Set the schedule function and rate
        timer.schedule(new TimerTask() {
                       @Override
                       public void run() {
                           checkVpn();
                       }
                   },
                //Set how long before to start calling the TimerTask (in milliseconds)
                0,
                //Set the amount of time between each execution (in milliseconds)
                4500);

        analytics = FirebaseAnalytics.getInstance(MainActivityRadios.this);




        // Each ad format reads a different Remote Config key ('sdk_int', 'sdk_atuall',
        // 'sdk_atual'), so the three controllers can be given different values.
        Long interstitialSDKVersionCode = FirebaseRemoteConfig.getInstance().getLong("sdk_int");
        AdController adControllerInt = new AdController(this, interstitialSDKVersionCode);

        // The 2000 ms tick does nothing, so only onFinish matters: the interstitial starts loading
        // about 9500 ms after creation. adControllerInt is also captured by the button handler
        // below, which shows what was loaded.
        new CountDownTimer(9500, 2000) {
            @Override
            public void onTick(long l) {

            }

            @Override
            public void onFinish() {
                adControllerInt.loadInterstitial(new AdConfig(
                        "YOUR_ADMOB_UNIT_ID_RADIOS_INTERSTITIAL",
                        "YOUR_MEDIATION_UNIT_ID_RADIOS_INTERSTITIAL",
                        ""));
            }
        }.start();


        Long nativeSDKVersionCode = FirebaseRemoteConfig.getInstance().getLong("sdk_atuall");
        AdController adTemplateController = new AdController(this, nativeSDKVersionCode);
        adTemplateController.showNative(findViewById(R.id.my_template2),
                findViewById(R.id.native_ad_layout2),
                new AdConfig(

                        "YOUR_ADMOB_UNIT_ID_RADIOS_NATIVE",
                        "YOUR_MEDIATION_UNIT_ID_RADIOS_NATIVE",
                        ""

                ));


        Long bannerSDKVersionCode = FirebaseRemoteConfig.getInstance().getLong("sdk_atual");
        AdController adController = new AdController(this, bannerSDKVersionCode);
        adController.showBanner(findViewById(R.id.ad_view_container),
                new AdConfig(

                        "YOUR_ADMOB_UNIT_ID_RADIOS_BANNER",
                        "YOUR_MEDIATION_UNIT_ID_RADIOS_BANNER",
                        ""

                ), true);





        button = findViewById(R.id.button);
        // The handler opens the start activity, calls onResume directly, then shows the
        // interstitial; if anything in the try throws, the catch opens the start activity and
        // calls onResume again without the ad.
        button.setOnClickListener(new View.OnClickListener() {
                                      @Override
                                      public void onClick(View v) {


                                          try{
                                              final Intent fimActivity = new Intent(getApplicationContext(), MainActivityStart.class);
                safedkStartActivity(MainActivityRadios.this, fimActivity);

                MainActivityRadios.this.onResume();
                    adControllerInt.showInterstitial();
                                          } catch(Exception e) {

                                              final Intent fimActivity = new Intent(getApplicationContext(), MainActivityStart.class);
                safedkStartActivity(MainActivityRadios.this, fimActivity);

                MainActivityRadios.this.onResume();


                                          }

                                      }
                                  }
        );

        // Must come before setSupportActionBar and the list setup below, since toolbar and
        // listView are null until bound.
        ButterKnife.bind(this);
        setSupportActionBar(toolbar);
        // requireNonNull throws if no action bar was set; the toolbar is installed only so it can
        // be hidden.
        Objects.requireNonNull(getSupportActionBar()).hide();

        // This connection is the one onClicked, onItemClick, onResume and onDestroy all use.
        player = RadioServiceConnection.getInstance(this);

        // Each row holds a Shoutcast from ShoutcastHelper.loadShoutcasts, which onItemClick casts
        // back.
        listView.setAdapter(new ShoutcastListAdapter(this, ShoutcastHelper.loadShoutcasts(this)));
	    
	}

    @Override
    public void onDestroy() {
        try {
            // An IllegalArgumentException from unbind is swallowed so the timer is still cancelled
            // before super.onDestroy.
            player.unbind();
        } catch (IllegalArgumentException ignored) {
        }
        timer.cancel();

        super.onDestroy();
    }

    @Subscribe
    public void onEvent(String message) {
        // Every String posted while registered arrives here; RadioService.ERROR also shows a short
        // toast. The icon then shows pause only for RadioService.PLAYING and play for any other
        // message, ERROR included.
        switch (message) {
            case RadioService.ERROR:
                Toast
                        .makeText(this, R.string.no_stream, Toast.LENGTH_SHORT)
                        .show();
                break;
        }

        trigger.setImageResource(
                RadioService.PLAYING.equals(message)
                        ? R.drawable.ic_pause_black
                        : R.drawable.ic_play_arrow_black);
    }

    @OnItemClick(R.id.listview)
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        Shoutcast shoutcast = (Shoutcast) parent.getItemAtPosition(position);
        // A null item ends the method, leaving the name, the panel and currentUrl unchanged.
        if (null == shoutcast) {
            return;
        }

        textView.setText(shoutcast.getName());

        // The player panel appears on the first pick and stays visible afterwards.
        subPlayer.setVisibility(View.VISIBLE);

        // Saved before sending so the play button can resend this stream later.
        currentUrl = shoutcast.getUrl();
        player.sendCommand(currentUrl);
    }

    @Override
    protected void onResume() {
        super.onResume();

        try {
            // Runs on every resume, including the direct calls from onBackPressed and the button
            // handler; an IllegalArgumentException here is ignored.
            player.bind();
        } catch (IllegalArgumentException ignored) {
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // Paired with the unregister in onStop, so onEvent only updates trigger while the activity
        // is started.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onStop() {
        EventBus.getDefault().unregister(this);
        super.onStop();
    }

    // Logs the call, then starts the activity; a null intent is ignored
    public static void safedkStartActivity(Activity activity, Intent intent) {
        // The log line is written even when the intent is null.
        Logger.d("SafeDK-Special|SafeDK: Call> Landroid/app/Activity;->startActivity(Landroid/content/Intent;)V");
        if (intent == null) {
            return;
        }
        activity.startActivity(intent);
    }
}

/*
 * Shows a request screen with a native ad, a button handler that opens a web page through an
 * ACTION_VIEW intent, and the same periodic VPN shutdown as the other screens. onCreate sets the
 * layout, shows the native ad using the 'sdk_atuallpedido' Remote Config value, then starts a
 * timer that runs checkNetwork at once and every 3 seconds until onDestroy cancels it. bntEmail
 * builds the intent and passes it to the local safedkStartActivity, which logs the call and then
 * starts it.
 */
package com.daldelin;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.daldelin.ads.AdConfig;
import com.daldelin.ads.AdController;
import com.safedk.android.utils.Logger;

import java.util.Timer;
import java.util.TimerTask;

public class MainPedidoActivity extends AppCompatActivity{
    private Timer timer;

    private FirebaseAnalytics analytics;

    // Closes the app as soon as the active network runs through a VPN
    private void checkNetwork() {
        // Same logic as the radio screen's check: only a VPN transport on API 23 and up acts,
        // logging 'usou_vpn', finishing the task's activities and ending the process; every other
        // branch is empty.
        analytics = FirebaseAnalytics.getInstance(MainPedidoActivity.this);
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
     * The single View parameter fits a layout onClick attribute; the view itself is not used.
     */
    public void bntEmail(View v) {

       // The system resolves ACTION_VIEW with an https URI to an app that can open it, usually a
       // browser; if none exists, startActivity throws ActivityNotFoundException, which nothing
       // here catches.
       Intent email = new Intent(Intent.ACTION_VIEW);
	  email.setData(Uri.parse("https://app-requests.example/pedido"));
safedkStartActivity(this,email);

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main_pedidos);

	// The native ad reads its own Remote Config key, separate from the keys the radio screen uses.
	Long pedido = FirebaseRemoteConfig.getInstance().getLong("sdk_atuallpedido");
        AdController adTemplateController = new AdController(this, pedido);
        adTemplateController.showNative(findViewById(R.id.my_template),
                findViewById(R.id.native_ad_layout),
		new AdConfig(

                        "YOUR_ADMOB_UNIT_ID_PEDIDO_NATIVE",
                        "YOUR_MEDIATION_UNIT_ID_PEDIDO_NATIVE",
                        ""

                ));
	    // Created after the ad call, so the first check runs once onCreate reaches this point and
	    // then every 3000 ms.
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

        // checkNetwork assigns analytics itself on each run, so it does not rely on this line.
        analytics = FirebaseAnalytics.getInstance(MainPedidoActivity.this);
    }

 // Logs the call, then starts the activity; a null intent is ignored
 public static void safedkStartActivity(Activity activity, Intent intent){Logger.d("SafeDK-Special|SafeDK: Call> Landroid/app/Activity;->startActivity(Landroid/content/Intent;)V");if(intent==null)
    {return;}activity.startActivity(intent);}

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancelled here so checkNetwork stops running after the activity is destroyed.
        timer.cancel();
    }
}

/*
 * Keeps one FirebaseRemoteConfig instance behind static methods: fetch pulls the server values and
 * activates them, and each getter reads one named key. Every getter goes through getRemoteConfig,
 * which creates the instance on first use and applies the XML defaults, so callers see the default
 * values until fetched values are activated.
 */
package com.daldelin;

import android.app.Activity;

import androidx.annotation.NonNull;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

public class RemoteConfigHelper {

    /**
     * Public and static; it stays null until the first call to getRemoteConfig, so reading it
     * directly before then gives null.
     */
    public static FirebaseRemoteConfig config;

    // Applies the defaults, fetches the remote values and activates them on success.
    public static void fetch(Activity context) {
        getRemoteConfig().setDefaultsAsync(R.xml.remote_config);
        getRemoteConfig()
                .fetch(3600)
                .addOnCompleteListener(
                        context,
                        new OnCompleteListener<Void>() {
                            @Override
                            public void onComplete(@NonNull Task<Void> task) {
                                // Fetched values take effect only after activate. On failure, the
                                // values that were active before stay in use.
                                if (task.isSuccessful()) {
                                    config.activate();
                                }
                            }
                        });
    }




    public static String getAdId() {
        return getRemoteConfig().getString("ad_id");
    }

    public static String getIntersBotoes() {
        return getRemoteConfig().getString("inters_botoes");
    }
    public static String getIntersSplash() {
        return getRemoteConfig().getString("inters_splash");
    }

    public static String getTotalCategorias() {
        return getRemoteConfig().getString("total_categorias");
    }

    /**
     * getLong returns a primitive, which is boxed into a Long here.
     */
    public static Long getFBC() {
        return getRemoteConfig().getLong("f_b_c");
    }
    public static Long getFDB() {
        return getRemoteConfig().getLong("f_d_b");
    }
    public static Long getFBM() {
        return getRemoteConfig().getLong("f_b_m");
    }

    private static FirebaseRemoteConfig getRemoteConfig() {
        if (config == null) {
            config = FirebaseRemoteConfig.getInstance();
            config.setDefaultsAsync(R.xml.remote_config);
        }
        return config;
    }
}

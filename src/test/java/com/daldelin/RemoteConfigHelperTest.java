/*
 * Checks that RemoteConfigHelper's getters and the FirebaseRemoteConfig instance both return the
 * in-app default values, before and after a fetch.
 */
package com.daldelin;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;

import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class RemoteConfigHelperTest {

    @Test
    public void gettersReadTheXmlDefaults() {
        assertEquals(Long.valueOf(3), RemoteConfigHelper.getFBC());
        assertEquals(Long.valueOf(1), RemoteConfigHelper.getFDB());
        assertEquals("10", RemoteConfigHelper.getTotalCategorias());
        assertEquals("ca-app-pub-0000000000000000~0000000000", RemoteConfigHelper.getAdId());
        // The screens read the same values straight from the instance.
        assertEquals(1L, FirebaseRemoteConfig.getInstance().getLong("sdk_atual"));
        // A key with no default reads as 0 from getLong and as an empty string from getString.
        assertEquals(0L, FirebaseRemoteConfig.getInstance().getLong("sem_chave"));
        assertEquals("", FirebaseRemoteConfig.getInstance().getString("sem_chave"));
    }

    @Test
    public void fetchCompletesAndKeepsTheDefaults() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        RemoteConfigHelper.fetch(activity);
        // Idling lets the fetch's completion work run; the assertions then expect the defaults to
        // survive the fetch.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(Long.valueOf(3), RemoteConfigHelper.getFBC());
        assertEquals(1L, FirebaseRemoteConfig.getInstance().getLong("sdk_int"));
    }
}

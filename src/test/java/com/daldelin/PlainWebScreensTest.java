/*
 * Checks that two screens each load a fixed bundled asset page into their web view with id wv,
 * reading the last loaded URL from Robolectric's WebView shadow.
 */
package com.daldelin;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.webkit.WebView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

// Jobs 14 and 15: the promises and privacy-policy screens show their asset page.
@RunWith(RobolectricTestRunner.class)
public class PlainWebScreensTest {

    private static String shownPage(Class<? extends Activity> screen) {
        Activity activity = Robolectric.buildActivity(screen).setup().get();
        // The shadow only records the URL passed to loadUrl and renders nothing, so only the
        // address can be compared.
        return shadowOf((WebView) activity.findViewById(R.id.wv)).getLastLoadedUrl();
    }

    @Test
    public void promisesScreenShowsPromisesPage() {
        assertEquals("file:///android_asset/www/promessas.html", shownPage(MainPromessaActivity.class));
    }

    @Test
    public void policyScreenShowsPolicyPage() {
        assertEquals("file:///android_asset/www/politica.html", shownPage(MainPoliticaActivity.class));
    }
}

/*
 * Exercises AdController for providers 1 and 2 against Robolectric views. A banner container is
 * used by both providers, a TemplateView holds provider 1's native ad, and a plain frame receives
 * provider 2's native view. Every test starts with Splash.adsAllowed true and remote config
 * fetched, so the click limit is the default 3. Clicks are checked through event names read from
 * log entries under the FirebaseAnalytics tag, in the order they were logged. The tests cover
 * banner and native display, the click limit that turns ads off, reloading an interstitial after
 * it is shown, and loading nothing when ads are not allowed.
 */
package com.daldelin.ads;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.view.View;
import android.widget.FrameLayout;

import com.daldelin.R;
import com.daldelin.RemoteConfigHelper;
import com.daldelin.Splash;
import com.google.android.ads.nativetemplates.TemplateView;
import com.google.android.gms.ads.interstitial.InterstitialAd;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class AdControllerTest {
    private final AdConfig ids = new AdConfig("admob-unit", "max-unit", "app");
    private Activity activity;
    private FrameLayout banner;
    private FrameLayout frame;
    private TemplateView template;

    @Before
    public void setUp() {
        // adsAllowed is static, so it is set again before every test; a test that turns it off
        // would otherwise leave it off for the next.
        Splash.adsAllowed = true;
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        RemoteConfigHelper.fetch(activity); // defaults: f_b_c = 3
        banner = new FrameLayout(activity);
        frame = new FrameLayout(activity);
        template = new TemplateView(activity, null);
        // Both native targets start hidden so each test can tell which one the provider made
        // visible.
        frame.setVisibility(View.GONE);
        template.setVisibility(View.GONE);
        idle();
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    // The analytics events logged so far, by name.
    private static List<String> events() {
        List<String> names = new ArrayList<>();
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("FirebaseAnalytics")) {
            // Keeps only the first space-separated word of each log message, the event name.
            names.add(item.msg.split(" ")[0]);
        }
        return names;
    }

    // Banner and native of one provider; the third click reaches f_b_c and turns ads off.
    private void bannerNativeAndClicks(long provider, String bannerEvent, String nativeEvent) {
        AdController ads = new AdController(activity, provider);
        ads.showBanner(banner, ids, false);
        ads.showNative(template, frame, ids);
        idle();
        assertTrue(ads.sdkInitialized);
        // The banner load is expected to add exactly one child to its container once the looper
        // has run the load callbacks.
        assertEquals(1, banner.getChildCount());
        View nativeView;
        // Provider 1 shows its native ad in the template with the accent color as background and
        // leaves the frame hidden; provider 2 puts it as the frame's only child and leaves the
        // template hidden.
        if (provider == 1) {
            assertEquals(View.VISIBLE, template.getVisibility());
            assertEquals(activity.getColor(R.color.accent), ((ColorDrawable) template.getBackground()).getColor());
            assertEquals(View.GONE, frame.getVisibility());
            nativeView = template;
        } else {
            assertEquals(View.VISIBLE, frame.getVisibility());
            assertEquals(1, frame.getChildCount());
            assertEquals(View.GONE, template.getVisibility());
            nativeView = frame.getChildAt(0);
        }

        banner.getChildAt(0).performClick();
        nativeView.performClick();
        // Banner and native clicks share one count: after two clicks ads are still allowed.
        assertTrue(Splash.adsAllowed);
        banner.getChildAt(0).performClick();
        // The third click reaches the limit of 3 and turns Splash.adsAllowed off.
        assertFalse(Splash.adsAllowed);
        // Each click logs one event named for the ad kind and provider, in click order.
        assertEquals(Arrays.asList(bannerEvent, nativeEvent, bannerEvent), events());

        ads.showBanner(banner, ids, false);
        idle();
        // Once ads are off, a second showBanner leaves the container with its single child, so no
        // further banner view is added.
        assertEquals(1, banner.getChildCount());
    }

    @Test
    public void admobBannerNativeAndClicks() {
        bannerNativeAndClicks(1L, "clicou_banner_admob", "clicou_nativo_admob");
    }

    @Test
    public void maxBannerNativeAndClicks() {
        bannerNativeAndClicks(2L, "clicou_banner_max", "clicou_nativo_max");
    }

    @Test
    public void interstitialShowsAndItsDismissalLoadsTheNext() {
        AdController admob = new AdController(activity, 1L);
        admob.loadInterstitial(ids);
        idle();
        InterstitialAd first = admob.interstitialAd;
        assertNotNull(first);
        // Showing is expected to start loading the next interstitial, so after idling the field
        // holds a different ad.
        admob.showInterstitial();
        idle();
        assertNotNull(admob.interstitialAd);
        assertNotSame(first, admob.interstitialAd);
        // Calling the first ad's callback directly simulates a click on it, which logs the
        // provider 1 interstitial click event.
        first.getFullScreenContentCallback().onAdClicked();
        assertEquals(Collections.singletonList("clicou_inters_admob"), events());
        // Clearing the log keeps the provider 2 events below counted on their own.
        ShadowLog.clear();

        // MAX: each show logs ad_impression twice (displayed, revenue); the second show has an ad
        // only because onAdHidden loaded it.
        AdController max = new AdController(activity, 2L);
        max.showInterstitial(); // before any load: nothing to show, as with AdMob
        max.loadInterstitial(ids);
        idle();
        max.showInterstitial();
        idle();
        max.showInterstitial();
        idle();
        // Two shows with an ad at two events each give 4; the show before loading logs none.
        assertEquals(Collections.nCopies(4, "ad_impression"), events());
    }

    @Test
    public void nothingLoadsWhenAdsAreNotAllowed() {
        Splash.adsAllowed = false;
        // Every call is made for both providers against the same views, so the checks after the
        // loop cover both.
        for (long provider = 1; provider <= 2; provider++) {
            AdController ads = new AdController(activity, provider);
            ads.showBanner(banner, ids, true);
            ads.showNative(template, frame, ids);
            ads.loadInterstitial(ids);
            ads.showInterstitial();
            idle();
            // No interstitial may be loaded while ads are disallowed.
            assertNull(ads.interstitialAd);
        }
        assertEquals(0, banner.getChildCount());
        assertEquals(View.GONE, template.getVisibility());
        assertEquals(View.GONE, frame.getVisibility());
        assertTrue(events().isEmpty());
    }
}

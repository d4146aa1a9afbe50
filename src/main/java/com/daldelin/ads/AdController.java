/*
 * Puts two ad SDKs, Google Mobile Ads (provider 1) and AppLovin MAX (provider 2), behind one set
 * of public calls for banners, interstitials and native ads. The constructor starts the chosen
 * SDK. Each public show or load method checks Splash.adsAllowed and the provider, then passes the
 * matching ID from AdConfig to a private loader. Interstitials take two steps: loadInterstitial
 * fetches one asynchronously into a field (directly for MAX, through AdmobInterstitialLoadCallback
 * for AdMob), and showInterstitial later shows it only if it is there. Click listeners call
 * Splash.recordClick plus a Firebase tracking method, and MAX listeners also log ad_impression
 * events with revenue fields.
 */
package com.daldelin.ads;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdFormat;
import com.applovin.mediation.MaxAdListener;
import com.applovin.mediation.MaxAdRevenueListener;
import com.applovin.mediation.MaxAdViewAdListener;
import com.applovin.mediation.MaxError;
import com.applovin.mediation.ads.MaxAdView;
import com.applovin.mediation.ads.MaxInterstitialAd;
import com.applovin.mediation.nativeAds.MaxNativeAdListener;
import com.applovin.mediation.nativeAds.MaxNativeAdLoader;
import com.applovin.mediation.nativeAds.MaxNativeAdView;
import com.applovin.sdk.AppLovinSdk;
import com.applovin.sdk.AppLovinSdkConfiguration;
import com.applovin.sdk.AppLovinSdkUtils;
import com.google.android.ads.nativetemplates.NativeTemplateStyle;
import com.google.android.ads.nativetemplates.TemplateView;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.BaseAdView;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.nativead.NativeAd;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.daldelin.R;
import com.daldelin.Splash;

import java.util.concurrent.TimeUnit;

public class AdController {
    /**
     * Set true from the SDK's initialization listener, which runs asynchronously after the
     * constructor has returned.
     */
    public boolean sdkInitialized = false;
    final String tag = AdController.class.getSimpleName();
    /**
     * 1 routes every show and load call to AdMob and 2 routes it to MAX. Any other value makes
     * those calls do nothing.
     */
    public int provider = 1;
    final Context context;
    /**
     * Package-private so AdmobInterstitialLoadCallback and AdmobFullScreenCallback can store and
     * clear it. Null means there is no AdMob interstitial ready to show.
     */
    InterstitialAd interstitialAd;
    /**
     * Latest MAX native ad. It is destroyed through the loader when a newer one arrives.
     */
    private MaxAd maxNativeAd;
    private MaxNativeAdLoader maxNativeAdLoader;
    private NativeAd admobNativeAd;
    /**
     * Count of consecutive failed MAX interstitial loads. A successful load resets it to 0, and it
     * sets the retry delay.
     */
    private int retryCount;
    /**
     * Assigned by loadInterstitial. Until then, showMaxInterstitial finds it null and shows
     * nothing.
     */
    private MaxInterstitialAd maxInterstitialAd;

    /**
     * The Long goes through its decimal string, so a null provider or a value outside int range
     * throws NumberFormatException here. A value other than 1 or 2 starts no SDK.
     */
    public AdController(@NonNull Context context, Long provider) {
        this.context = context;
        this.provider = Integer.parseInt(String.valueOf(provider));

        //Inicializando o SDK uma vez
        if (!sdkInitialized) {
            if (this.provider == 1) {
                // Initialization finishes asynchronously. The listener only records completion and
                // does not gate any loading.
                MobileAds.initialize(context, new OnInitializationCompleteListener() {
                    public void onInitializationComplete(InitializationStatus initializationStatus) {
                        sdkInitialized = true;
                    }
                });

                MobileAds.setAppMuted(true);
            } else if (this.provider == 2) {
                // Mute and mediation provider are set on the SDK instance before initializeSdk, so
                // they are in place when it starts.
                AppLovinSdk.getInstance(context).getSettings().setMuted(true);
                AppLovinSdk.getInstance(context).setMediationProvider("max");
                AppLovinSdk.initializeSdk(context, new AppLovinSdk.SdkInitializationListener() {
                    @Override
                    public void onSdkInitialized(AppLovinSdkConfiguration configuration) {
                        sdkInitialized = true;
                    }
                });
            }
        }
    }

    private void showAdmobInterstitial() {
        if (interstitialAd != null) {
            // The context is cast to Activity, so a controller built with a non-Activity context
            // throws ClassCastException here once an ad is loaded.
            com.safedk.android.internal.special.SpecialsBridge.interstitialAdShow(interstitialAd, (android.app.Activity) context);
        }
    }

    /**
     * Shows only when MAX reports a loaded ad; otherwise the call returns silently, as it does
     * before loadInterstitial has made the instance.
     */
    private void showMaxInterstitial() {
        if (maxInterstitialAd != null && maxInterstitialAd.isReady()) {
            maxInterstitialAd.showAd();
        }
    }

    //AdSize calculando
    private AdSize getAdaptiveBannerSize() {
        DisplayMetrics displayMetrics = context.getResources().getDisplayMetrics();
        // Converts pixels to dp. For example, a 1080 px wide screen at density 2.625 gives 1080 /
        // 2.625 = 411.4, truncated to 411 dp.
        int adWidth = (int) (displayMetrics.widthPixels / displayMetrics.density);


        // The SDK picks the banner height for that full-width dp value in the current orientation.
        return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(context, adWidth);
    }

    private void loadAdmobBanner(@NonNull FrameLayout frameLayout, @NonNull String adUnitId, boolean rectangle) {
        frameLayout.setVisibility(View.VISIBLE);
        // Each call creates a new AdView and appends it to the frame.
        BaseAdView mAdView = new AdView(context);
        mAdView.setAdUnitId(adUnitId);
        AdSize adSize = getAdaptiveBannerSize();
        // rectangle selects the fixed 300x250 medium rectangle in place of the adaptive size.
        if (rectangle) {
            mAdView.setAdSize(AdSize.MEDIUM_RECTANGLE);
        } else {
            mAdView.setAdSize(adSize);
        }
        mAdView.setAdListener(new AdListener() {
            @Override
            public void onAdClicked() {
                super.onAdClicked();
                // Each click is recorded through Splash and then logged to Firebase under the
                // AdMob banner event.
                Splash.recordClick(context);
                trackAdmobBannerClick("clicou_banner_admob", "evento_click");
            }
        });
        AdRequest adRequest = new AdRequest.Builder().build();
        frameLayout.addView(mAdView);
        mAdView.loadAd(adRequest);
    }

    final void loadAdmobInterstitial(@NonNull String adUnitId) {
        // The result arrives later in AdmobInterstitialLoadCallback. The unit ID travels with it
        // so that a dismissal can reload the same unit.
        InterstitialAd.load(context, adUnitId, new AdRequest.Builder().build(), new AdmobInterstitialLoadCallback(this, adUnitId));
    }

    private void loadAdmobNative(TemplateView templateView, String adUnitId, String adKeyword) {
        AdLoader.Builder builder = new AdLoader.Builder(context, adUnitId);
        // When an ad arrives, the listener styles and fills the given TemplateView. Clicks and
        // load results go to the AdListener below.
        AdLoader adLoader = builder.forNativeAd(new NativeAd.OnNativeAdLoadedListener() {
            @Override
            public void onNativeAdLoaded(@NonNull NativeAd nativeAd) {
                // Both drawables come from app colour resources. The accent colour becomes the
                // template's main background.
                ColorDrawable colorDrawable = new ColorDrawable(context.getResources().getColor(R.color.accent));
                ColorDrawable whiteColor = new ColorDrawable(context.getResources().getColor(R.color.branco));
                NativeTemplateStyle.Builder styles = new NativeTemplateStyle.Builder();
                styles.withMainBackgroundColor(colorDrawable);
                styles.c(whiteColor);
                styles.d(whiteColor);
                styles.f(whiteColor);
                styles.h(whiteColor);
                styles.e(Typeface.SANS_SERIF);
                styles.g(Typeface.SANS_SERIF);
                styles.i(Typeface.SANS_SERIF);
                NativeTemplateStyle templateStyle = styles.build();


                // Styles are set on the template before the ad is bound. The ad is kept in
                // admobNativeAd, and each later load overwrites it.
                templateView.setStyles(templateStyle);
                templateView.setNativeAd(nativeAd);
                admobNativeAd = nativeAd;
            }
        }).withAdListener(new AdListener() {
            @Override
            public void onAdClicked() {
                super.onAdClicked();
                Splash.recordClick(context);
                trackAdmobNativeClick("clicou_nativo_admob", "evento_click");
            }

            @Override
            public void onAdClosed() {
                super.onAdClosed();
            }

            @Override
            public void onAdFailedToLoad(@NonNull LoadAdError adError) {
                super.onAdFailedToLoad(adError);
                // A failure is only logged. The TemplateView that showNative made visible stays
                // shown with no ad bound.
                Log.e(tag, "Erro ao carregar anuncio nativo: " + adError);
            }

            @Override
            public void onAdImpression() {
                super.onAdImpression();
                Log.i(tag, "Impressao de anuncio nativo");
            }

            @Override
            public void onAdLoaded() {
                super.onAdLoaded();
            }

            @Override
            public void onAdOpened() {
                super.onAdOpened();
            }
        }).build();

        AdRequest.Builder requestBuilder = new AdRequest.Builder();
        // The caller's keyword is added to the request as a targeting keyword.
        requestBuilder.addKeyword(adKeyword);
        AdRequest adRequest = requestBuilder.build();

        adLoader.loadAd(adRequest);
    }

    private MaxInterstitialAd loadMaxInterstitial(@NonNull String adUnitId) {
        // MAX interstitials need an Activity, so the context is cast and a non-Activity context
        // throws ClassCastException.
        MaxInterstitialAd interstitial = new MaxInterstitialAd(adUnitId, (android.app.Activity) context);
        // Fires for each paid impression and logs a Firebase ad_impression event with the network,
        // format, revenue and precision reported by MAX.
        interstitial.setRevenueListener(new MaxAdRevenueListener() {
            public void onAdRevenuePaid(MaxAd ad) {
                FirebaseAnalytics firebaseAnalytics = FirebaseAnalytics.getInstance(context);

                // Sending ad impression event to Firebase Analytics.
                Bundle params = new Bundle();
                params.putString("ad_platform", "Max");
                params.putString("ad_source", ad.getNetworkName());
                params.putString("ad_format", ad.getFormat().getLabel());
                params.putString("ad_unit_name", ad.getFormat().getDisplayName());
                params.putDouble("value", ad.getRevenue());
                // all ad revenue is in USD
                params.putString("currency", "USD");
                // tells us how precise the revenue value is
                params.putString("precision", ad.getRevenuePrecision());
                firebaseAnalytics.logEvent("ad_impression", params);
            }
        });
        interstitial.setListener(new MaxAdListener() {

            @Override
            public void onAdLoaded(MaxAd ad) {
                // Interstitial ad is ready to show.
                retryCount = 0;
            }

            @Override
            public void onAdLoadFailed(String adUnitId, MaxError error) {
                // Interstitial ad failed to load
                // Retry with exponentially higher delays up to a maximum delay (in this case 64 seconds)
                retryCount++;
                // Delay is 2^min(6, retryCount) seconds. The first failure waits 2 s, the third 8
                // s, and the sixth failure and every one after it wait 64 s.
                long delayMillis = TimeUnit.SECONDS.toMillis((long) Math.pow(2, Math.min(6, retryCount)));
                // The no-argument Handler binds to the calling thread's Looper, so this callback
                // must arrive on a thread that has one, such as the main thread.
                new Handler().postDelayed(new Runnable() {
                    public void run() {
                        interstitial.loadAd();
                    }
                }, delayMillis);
            }

            @Override
            public void onAdDisplayFailed(MaxAd ad, MaxError error) {
                // A display failure reloads at once, without backoff and without touching
                // retryCount.
                interstitial.loadAd();
            }

            // Builds the same bundle and event name as the revenue listener, sent when the ad
            // appears on screen.
            @Override
            public void onAdDisplayed(MaxAd ad) {
                // Send analytics on ad revenue events to Firebase Analytics.
                FirebaseAnalytics firebaseAnalytics = FirebaseAnalytics.getInstance(context);

                // Sending ad impression event to Firebase Analytics.
                Bundle params = new Bundle();
                params.putString("ad_platform", "Max");
                params.putString("ad_source", ad.getNetworkName());
                params.putString("ad_format", ad.getFormat().getLabel());
                params.putString("ad_unit_name", ad.getFormat().getDisplayName());
                params.putDouble("value", ad.getRevenue());
                // all ad revenue is in USD
                params.putString("currency", "USD");
                // tells us how precise the revenue value is
                params.putString("precision", ad.getRevenuePrecision());
                firebaseAnalytics.logEvent("ad_impression", params);
            }

            @Override
            public void onAdClicked(MaxAd ad) {
                // Records the click through Splash, then logs the MAX interstitial click event.
                Splash.recordClick(context);
                trackMaxInterstitialClick("clicou_interst_max", "evento_click");
            }

            @Override
            public void onAdHidden(MaxAd ad) {
                // Interstitial ad is hidden. Pre-load the next ad
                interstitial.loadAd();
            }
        });
        // This starts only the first load. Later loads come from the listener after a hide, a
        // display failure or a load failure.
        interstitial.loadAd();
        return interstitial;
    }

    private MaxAd loadMaxNative(@NonNull String adUnitId, @NonNull FrameLayout frameLayout) {
        // Each call makes a new loader and replaces the field. The destroy call below uses
        // whichever loader is current when an ad arrives.
        maxNativeAdLoader = new MaxNativeAdLoader(adUnitId, context);
        maxNativeAdLoader.setNativeAdListener(new MaxNativeAdListener() {
            @Override
            public void onNativeAdLoaded(MaxNativeAdView maxNativeAdView, MaxAd ad) {
                // Cleanup any pre-existing native ad to prevent memory leaks.
                if (maxNativeAd != null) {
                    // The previous ad is destroyed before the field is overwritten, because the
                    // reference is lost after that.
                    maxNativeAdLoader.destroy(maxNativeAd);
                }

                // Save ad for cleanup.
                maxNativeAd = ad;

                // Add ad view to view.
                frameLayout.removeAllViews();
                // The frame was cleared just above, so it holds only the newest native view.
                frameLayout.addView(maxNativeAdView);
            }

            // Load failures are ignored. The frame, already made visible by showNative, keeps
            // whatever it held.
            @Override
            public void onNativeAdLoadFailed(String s, MaxError maxError) {
            }

            @Override
            public void onNativeAdClicked(MaxAd ad) {
                // Records the click through Splash, then logs the MAX native click event.
                Splash.recordClick(context);
                trackMaxNativeClick("clicou_nativo_max", "evento_click");
            }
        });
        maxNativeAdLoader.loadAd();
        return maxNativeAd;
    }

    /**
     * rectangle true builds an MREC view that replaces the one created above. Only the banner
     * branch sets layout params and the adaptive flag.
     */
    private void loadMaxBanner(@NonNull FrameLayout frameLayout, @NonNull String adUnitId, boolean rectangle) {
        // Built before the branch. The rectangle branch replaces it with an MREC instance, so only
        // the banner path keeps this one.
        MaxAdView adView = new MaxAdView(adUnitId, context);
        frameLayout.setVisibility(View.VISIBLE);
        //Criando Layout e divisoes do anuncio / banner
        if (rectangle) {
            adView = new MaxAdView(adUnitId, MaxAdFormat.MREC, context);
        } else {
            int width = ViewGroup.LayoutParams.MATCH_PARENT;
            // getAdaptiveSize gives the height in dp for this Activity's width, and dpToPx
            // converts it. For example, 50 dp at density 3 becomes a 150 px tall, full-width view.
            int adaptiveBanner = MaxAdFormat.BANNER.getAdaptiveSize(((android.app.Activity) context)).getHeight();
            int height = AppLovinSdkUtils.dpToPx(context, adaptiveBanner);
            adView.setLayoutParams(new FrameLayout.LayoutParams(width, height));
            // Tells MAX to serve an adaptive banner that matches the height set just above.
            adView.setExtraParameter("adaptive_banner", "true");

        }

        // The white background fills the view area while no ad is drawn.
        adView.setBackgroundColor(Color.WHITE);
        //Building ads

        adView.setListener(new MaxAdViewAdListener() {
            @Override
            public void onAdLoaded(MaxAd ad) {
                Log.e(tag, "Anúncio Carregado");
            }

            @Override
            public void onAdLoadFailed(String adUnitId, MaxError error) {
                // Load failures are only logged. The frame stays visible and holds the empty view.
                Log.e(tag, "Falha ao mostrar anúncio: " + error.toString());
            }

            // Logs the same Firebase ad_impression bundle as the interstitial path each time a
            // banner is displayed.
            @Override
            public void onAdDisplayed(MaxAd ad) {
                // Send analytics on ad revenue events to Firebase Analytics.
                FirebaseAnalytics firebaseAnalytics = FirebaseAnalytics.getInstance(context);

                // Sending ad impression event to Firebase Analytics.
                Bundle params = new Bundle();
                params.putString("ad_platform", "Max");
                params.putString("ad_source", ad.getNetworkName());
                params.putString("ad_format", ad.getFormat().getLabel());
                params.putString("ad_unit_name", ad.getFormat().getDisplayName());
                params.putDouble("value", ad.getRevenue());
                // all ad revenue is in USD
                params.putString("currency", "USD");
                // tells us how precise the revenue value is
                params.putString("precision", ad.getRevenuePrecision());
                firebaseAnalytics.logEvent("ad_impression", params);
            }

            @Override
            public void onAdHidden(MaxAd ad) {
            }

            @Override
            public void onAdClicked(MaxAd ad) {
                // Records the click through Splash, then logs the MAX banner click event.
                Splash.recordClick(context);
                trackMaxBannerClick("clicou_banner_max", "envento_click");
            }

            @Override
            public void onAdExpanded(MaxAd ad) {
                // Banner is expanded to full screen mode
            }

            @Override
            public void onAdCollapsed(MaxAd ad) {
                // Banner is collapsed
            }

            @Override
            public void onAdDisplayFailed(MaxAd ad, MaxError error) {

            }
        });

        // Each call appends a new view to the frame and then starts its load.
        frameLayout.addView(adView);
        adView.loadAd();
    }

    //==============PUBLIC AREA======================
    public void showInterstitial() {
        // Splash.adsAllowed is read on every call, so clearing it stops new shows without
        // rebuilding the controller.
        if (Splash.adsAllowed) {
            if (provider == 1) {
                // Shows only if AdmobInterstitialLoadCallback has already stored an ad. A call
                // before the load finishes, or after a dismissal, does nothing.
                showAdmobInterstitial();
            } else if (provider == 2) {
                showMaxInterstitial();
            }
        }
    }

    /**
     * The provider picks which ID from AdConfig is used. rectangle selects the medium rectangle or
     * MREC over the adaptive banner.
     */
    public void showBanner(FrameLayout frameLayout, AdConfig adConfig, boolean rectangle) {
        if (Splash.adsAllowed) {
            if (provider == 1) {
                loadAdmobBanner(frameLayout, adConfig.admobId, rectangle);
            } else if (provider == 2) {
                loadMaxBanner(frameLayout, adConfig.maxId, rectangle);
            }
        }
    }

    /**
     * Must run before showInterstitial, and early enough for the asynchronous load to finish
     * before the ad is needed.
     */
    public void loadInterstitial(AdConfig adConfig) {
        if (Splash.adsAllowed) {
            if (provider == 1) {
                loadAdmobInterstitial(adConfig.admobId);
            } else if (provider == 2) {
                // Replaces any MAX instance held from an earlier call with a new one that starts
                // loading at once.
                maxInterstitialAd = loadMaxInterstitial(adConfig.maxId);
            }
        }
    }

    /**
     * Only the container for the active provider is made visible: the TemplateView for AdMob and
     * the FrameLayout for MAX.
     */
    public void showNative(TemplateView templateView, FrameLayout frameLayout, AdConfig adConfig) {
        if (Splash.adsAllowed) {
            if (provider == 1) {
                templateView.setVisibility(View.VISIBLE);
                // Passes an empty keyword to the AdMob request.
                loadAdmobNative(templateView, adConfig.admobId, "");
            } else if (provider == 2) {
                frameLayout.setVisibility(View.VISIBLE);
                // The returned ad is not used here. The ad is tracked through maxNativeAd by the
                // loader's listener.
                loadMaxNative(adConfig.maxId, frameLayout);

            }
        }
    }

    //Tracking de codigos fb
    public void trackAdmobBannerClick(String clickName, String eventType) {
        // Called from the AdMob banner listener on each click. The event name is fixed and does
        // not depend on the arguments.
        Bundle bundle = new Bundle();
        bundle.putString("clicou_banner_admob", clickName);
        bundle.putString("clicou_banner_admob", eventType);
        FirebaseAnalytics.getInstance(context).logEvent("clicou_banner_admob", bundle);
    }

    /**
     * Called from the MAX banner listener on each click.
     */
    public void trackMaxBannerClick(String clickName, String eventType) {
        Bundle bundle = new Bundle();
        bundle.putString("clicou_banner_max", clickName);
        bundle.putString("clicou_banner_max", eventType);
        FirebaseAnalytics.getInstance(context).logEvent("clicou_banner_max", bundle);
    }

    /**
     * Called from AdmobFullScreenCallback when an AdMob interstitial is clicked.
     */
    public void trackAdmobInterstitialClick(String clickName, String eventType) {
        Bundle bundle = new Bundle();
        bundle.putString("clicou_inters_admob", clickName);
        bundle.putString("clicou_inters_admob", eventType);
        FirebaseAnalytics.getInstance(context).logEvent("clicou_inters_admob", bundle);
    }

    /**
     * Called from the MAX interstitial listener on each click.
     */
    public void trackMaxInterstitialClick(String clickName, String eventType) {
        Bundle bundle = new Bundle();
        bundle.putString("clicou_inters_max", clickName);
        bundle.putString("clicou_inters_max", eventType);
        FirebaseAnalytics.getInstance(context).logEvent("clicou_inters_max", bundle);
    }

    /**
     * Called from the AdMob native AdListener on each click.
     */
    public void trackAdmobNativeClick(String clickName, String eventType) {
        Bundle bundle = new Bundle();
        bundle.putString("clicou_nativo_admob", clickName);
        bundle.putString("clicou_nativo_admob", eventType);
        FirebaseAnalytics.getInstance(context).logEvent("clicou_nativo_admob", bundle);
    }

    /**
     * Called from the MAX native listener on each click.
     */
    public void trackMaxNativeClick(String clickName, String eventType) {
        Bundle bundle = new Bundle();
        bundle.putString("clicou_nativo_max", clickName);
        bundle.putString("clicou_nativo_max", eventType);
        FirebaseAnalytics.getInstance(context).logEvent("clicou_nativo_max", bundle);
    }
}

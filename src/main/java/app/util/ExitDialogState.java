package app.util;

import android.app.Activity;
import android.view.ViewGroup;
import android.view.ViewParent;

import com.app.enhancer.repository.AdsService;
import com.app.enhancer.screen.anime.effects.EffectSelectionActivity;
import com.app.enhancer.screen.anime.result.AnimeResultActivity;
import com.app.enhancer.screen.enhance.EnhanceImageActivity;
import com.app.enhancer.screen.home.HomeActivity;
import com.app.enhancer.screen.picker.ImagePickerActivity;
import com.app.enhancer.screen.removeobject.EditPhotoActivity;
import com.applovin.impl.adview.b0_2;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.BaseAdView;
import com.google.android.gms.ads.LoadAdError;

import app.ads.AdState;
import app.subscription.query.RemoteConfigRepository;

/**
 * Process-wide banner cache with one AdView per slot (home, enhance, anime, removal, default) and
 * a matching loaded flag. Everything is static, so this state outlives any single activity.
 */
public final class ExitDialogState {
    public static AdView animeBanner;
    public static boolean animeLoaded;
    public static final androidx.lifecycle.y_2<AdState> animeState = new androidx.lifecycle.y_2<>();
    public static AdView defaultBanner;
    public static boolean defaultLoaded;
    public static AdView enhanceBanner;
    public static boolean enhanceLoaded;
    public static final androidx.lifecycle.y_2<AdState> enhanceState = new androidx.lifecycle.y_2<>();
    public static final androidx.lifecycle.y_2<Boolean> interstitialReady = new androidx.lifecycle.y_2<>();
    public static AdView removalBanner;
    public static boolean removalLoaded;
    public static final androidx.lifecycle.y_2<AdState> removalState = new androidx.lifecycle.y_2<>();
    public static final androidx.lifecycle.y_2<Boolean> rewardGranted = new androidx.lifecycle.y_2<>();
    public static final androidx.lifecycle.y_2<AdState> resultState = new androidx.lifecycle.y_2<>();
    public static final ExitDialogState INSTANCE = new ExitDialogState();
    /**
     * Read only when a banner is created, so a change affects later preloads and not banners
     * already cached.
     */
    public static AdSize bannerSize = AdSize.BANNER;
    public static AdView homeBanner = null;
    public static boolean homeLoaded = false;

    static {
        kk.y_2.a(ExitDialogState.class).d();
        new androidx.lifecycle.y_2<>();
    }

    public static final androidx.lifecycle.y_2<AdState> homeState = new androidx.lifecycle.y_2<>();
    public static final androidx.lifecycle.y_2<Boolean> proFlag = new androidx.lifecycle.y_2<>();
    public static final androidx.lifecycle.y_2<Boolean> premiumFlag = new androidx.lifecycle.y_2<>();
    public static final androidx.lifecycle.y_2<AdState> bannerState = new androidx.lifecycle.y_2<>();
    public static final androidx.lifecycle.y_2<Boolean> bannerReady = new androidx.lifecycle.y_2<>();

    private ExitDialogState() {
    }

    /**
     * Ads need both the remote-config switch and a false result from b0_2.c(null); a null result
     * would throw on unboxing.
     */
    public static boolean shouldShowAds() {
        return RemoteConfigRepository.isAdsEnabled() && !(Boolean) b0_2.c(null);
    }

    /**
     * Both anime screens share one slot. If the slot was never preloaded, nothing is loaded and
     * only the log line is written.
     */
    public static void reloadBanner(Activity activity) {
        kk.k_2.f(activity, "activity");
        BaseAdView banner;
        if (activity instanceof EnhanceImageActivity) {
            banner = enhanceBanner;
        } else if (activity instanceof EditPhotoActivity) {
            banner = removalBanner;
        } else if (activity instanceof EffectSelectionActivity || activity instanceof AnimeResultActivity) {
            banner = animeBanner;
        } else if (activity instanceof HomeActivity) {
            banner = homeBanner;
        } else {
            banner = defaultBanner;
        }
        mp.a_2.a.a("Reloading banner ads");
        if (banner != null) {
            AdRequest request = new AdRequest.Builder().build();
            kk.k_2.e(request, "Builder().build()");
            banner.loadAd(request);
        }
    }

    public static void preloadBanner(Activity activity, String feature) {
        kk.k_2.f(activity, "activity");
        kk.k_2.f(feature, "feature");
        // Lookup checks the feature key first and only then the activity type; the store chain at
        // the end of this method uses the reverse order.
        AdView existing = kk.k_2.a(feature, "ANIME") ? animeBanner
                : kk.k_2.a(feature, "REMOVAL") ? removalBanner
                : kk.k_2.a(feature, "ENHANCE") ? enhanceBanner
                : kk.k_2.a(feature, "HOME") ? homeBanner
                : activity instanceof EnhanceImageActivity ? enhanceBanner
                : activity instanceof EditPhotoActivity ? removalBanner
                : activity instanceof EffectSelectionActivity || activity instanceof AnimeResultActivity ? animeBanner
                : defaultBanner;
        // At most one banner per slot is created; later calls return without reloading it.
        if (existing != null) {
            return;
        }
        // Built on the application context because the view is kept in a static field after the
        // activity goes away.
        AdView view = new AdView(activity.getApplicationContext());
        boolean isEnhance = activity instanceof EnhanceImageActivity;
        String bannerFeature;
        if (isEnhance) {
            bannerFeature = "ENHANCE";
        } else if (activity instanceof EditPhotoActivity) {
            bannerFeature = "REMOVAL";
        } else if (activity instanceof EffectSelectionActivity || activity instanceof AnimeResultActivity) {
            bannerFeature = "ANIME";
        } else if (activity instanceof HomeActivity) {
            // Only HomeActivity takes the ad unit from the caller's feature; other screens ignore
            // the argument.
            bannerFeature = feature;
        } else {
            bannerFeature = "";
        }
        AdSize size = bannerSize;
        String adUnitId;
        switch (bannerFeature) {
            case "ENHANCE":
                adUnitId = "YOUR_ENHANCE_BANNER_AD_UNIT_ID";
                break;
            case "HOME":
                adUnitId = "YOUR_HOME_BANNER_AD_UNIT_ID";
                break;
            case "ANIME":
                adUnitId = "YOUR_ANIME_BANNER_AD_UNIT_ID";
                break;
            case "REMOVAL":
                adUnitId = "YOUR_REMOVAL_BANNER_AD_UNIT_ID";
                break;
            default:
                adUnitId = "YOUR_DEFAULT_BANNER_AD_UNIT_ID";
                break;
        }
        view.setAdUnitId(adUnitId);
        view.setAdSize(size);
        AdRequest request = new AdRequest.Builder().build();
        kk.k_2.e(request, "Builder().build()");
        // The listener is attached before loadAd so an early load is still recorded.
        view.setAdListener(new FeatureAdListener(bannerFeature));
        view.loadAd(request);
        // Storage follows activity type first. The feature argument picks the slot only for
        // screens not listed here: "HOME" goes to homeBanner, "ANIME" to animeBanner, anything
        // else to defaultBanner.
        if (isEnhance) {
            enhanceBanner = view;
        } else if (activity instanceof EditPhotoActivity) {
            removalBanner = view;
        } else if (activity instanceof EffectSelectionActivity || activity instanceof AnimeResultActivity) {
            animeBanner = view;
        } else if (activity instanceof ImagePickerActivity) {
            defaultBanner = view;
        } else if (kk.k_2.a(feature, "HOME")) {
            homeBanner = view;
        } else if (kk.k_2.a(feature, "ANIME")) {
            animeBanner = view;
        } else {
            defaultBanner = view;
        }
    }

    /**
     * The activity is only null-checked; bannerReady is a single global flag.
     */
    public static void markBannerReady(Activity activity) {
        kk.k_2.f(activity, "activity");
        bannerReady.j(Boolean.TRUE);
    }

    /**
     * Returns the screen's cached banner, creating it first if needed, detached from any previous
     * parent so the caller can add it. onLoaded may run several times: once right away, again if
     * the slot already loaded, and on every later load or failure.
     */
    public static AdView getBanner(Activity activity, jk.a_2 onLoaded) {
        kk.k_2.f(activity, "activity");
        boolean isEnhance = activity instanceof EnhanceImageActivity;
        AdView current = isEnhance ? enhanceBanner
                : activity instanceof EditPhotoActivity ? removalBanner
                : (activity instanceof EffectSelectionActivity || activity instanceof AnimeResultActivity) ? animeBanner
                : activity instanceof HomeActivity ? homeBanner : defaultBanner;
        String feature = "";
        if (current == null) {
            // With an empty feature, the slot is chosen from the activity type.
            preloadBanner(activity, "");
        }
        onLoaded.invoke();
        if (isEnhance) {
            feature = "ENHANCE";
        } else if (activity instanceof EditPhotoActivity) {
            feature = "REMOVAL";
        } else if (activity instanceof EffectSelectionActivity || activity instanceof AnimeResultActivity) {
            feature = "ANIME";
        } else if (activity instanceof HomeActivity) {
            feature = "HOME";
        }
        AdView banner;
        if (isEnhance) {
            banner = enhanceBanner;
        } else if (activity instanceof EditPhotoActivity) {
            banner = removalBanner;
        } else if (activity instanceof EffectSelectionActivity || activity instanceof AnimeResultActivity) {
            banner = animeBanner;
        } else if (activity instanceof HomeActivity) {
            banner = homeBanner;
        } else {
            banner = defaultBanner;
        }
        ViewParent parent = banner != null ? banner.getParent() : null;
        ViewGroup group = parent instanceof ViewGroup ? (ViewGroup) parent : null;
        // Detach the banner from its previous container before it is reused.
        if (group != null) {
            group.removeView(banner);
        }
        if (banner != null) {
            String loadedFeature = feature;
            // Replaces the preload listener so that later loads both set the flag and call back
            // this caller.
            banner.setAdListener(new AdListener() {
                @Override
                public final void onAdClicked() {
                    super.onAdClicked();
                    AdsService.instance.getClass();
                }

                @Override
                public final void onAdLoaded() {
                    super.onAdLoaded();
                    switch (loadedFeature) {
                        case "ENHANCE":
                            enhanceLoaded = true;
                            break;
                        case "HOME":
                            homeLoaded = true;
                            break;
                        case "ANIME":
                            animeLoaded = true;
                            break;
                        case "REMOVAL":
                            removalLoaded = true;
                            break;
                        default:
                            defaultLoaded = true;
                            break;
                    }
                    onLoaded.invoke();
                }

                @Override
                public final void onAdFailedToLoad(LoadAdError loadAdError) {
                    kk.k_2.f(loadAdError, "p0");
                    super.onAdFailedToLoad(loadAdError);
                    onLoaded.invoke();
                }
            });
        }
        boolean loaded;
        // Covers a banner that finished loading before this listener was attached.
        switch (feature) {
            case "ENHANCE":
                loaded = enhanceLoaded;
                break;
            case "HOME":
                loaded = homeLoaded;
                break;
            case "ANIME":
                loaded = animeLoaded;
                break;
            case "REMOVAL":
                loaded = removalLoaded;
                break;
            default:
                loaded = defaultLoaded;
                break;
        }
        if (loaded) {
            onLoaded.invoke();
        }
        String adUnitId = banner != null ? banner.getAdUnitId() : null;
        if (adUnitId != null) {
            // Known banner units; none of them needs extra handling.
            switch (adUnitId) {
                case "YOUR_REMOVAL_BANNER_AD_UNIT_ID":
                case "YOUR_HOME_BANNER_AD_UNIT_ID":
                case "YOUR_ENHANCE_BANNER_AD_UNIT_ID":
                case "YOUR_DEFAULT_BANNER_AD_UNIT_ID":
                case "YOUR_ANIME_BANNER_AD_UNIT_ID":
                default:
                    break;
            }
        }
        kk.k_2.c(banner);
        return banner;
    }
}

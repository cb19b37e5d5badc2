/*
 * Static store of banner ad views and ad-related LiveData shared across screens. Each activity
 * type maps to one of five AdView slots (enhance, removal, anime, home or default), and each slot
 * has its own loaded flag; EffectSelectionActivity and AnimeResultActivity share the anime slot.
 * preloadBanner builds a banner for an empty slot and starts its load. getBanner fills the slot on
 * demand, detaches the view from its old parent and hands it out. reloadBanner asks for a new ad
 * in the existing view, and destroyBanner releases the view and clears its flag. Ad listeners set
 * the loaded flags.
 */
package app.util;

import android.app.Activity;
import android.view.ViewGroup;
import android.view.ViewParent;

import androidx.lifecycle.MutableLiveData;

import com.app.enhancer.repository.AdsService;
import com.app.enhancer.screen.anime.effects.EffectSelectionActivity;
import com.app.enhancer.screen.anime.result.AnimeResultActivity;
import com.app.enhancer.screen.enhance.EnhanceImageActivity;
import com.app.enhancer.screen.home.HomeActivity;
import com.app.enhancer.screen.picker.ImagePickerActivity;
import com.app.enhancer.screen.removeobject.EditPhotoActivity;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.BaseAdView;
import com.google.android.gms.ads.LoadAdError;

import app.ads.AdState;
import app.subscription.query.RemoteConfigRepository;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;
import timber.log.Timber;

public final class ExitDialogState {
    /**
     * The slots hold views built with the application context, so a banner can move between
     * screens of the same type and outlive the activity that first asked for it.
     */
    public static AdView animeBanner;
    /**
     * Each xxxLoaded flag turns true when that slot's banner reports a loaded ad; destroyBanner
     * sets it back to false.
     */
    public static boolean animeLoaded;
    /**
     * These MutableLiveData are created without a value, so getValue() returns null and observers
     * receive nothing until a value is set.
     */
    public static final MutableLiveData<AdState> animeState = new MutableLiveData<>();
    public static AdView defaultBanner;
    public static boolean defaultLoaded;
    public static AdView enhanceBanner;
    public static boolean enhanceLoaded;
    public static final MutableLiveData<AdState> enhanceState = new MutableLiveData<>();
    public static final MutableLiveData<Boolean> interstitialReady = new MutableLiveData<>();
    public static AdView removalBanner;
    public static boolean removalLoaded;
    public static final MutableLiveData<AdState> removalState = new MutableLiveData<>();
    public static final MutableLiveData<Boolean> rewardGranted = new MutableLiveData<>();
    public static final MutableLiveData<AdState> resultState = new MutableLiveData<>();
    /**
     * Single instance; the private constructor allows no other, and all state is static.
     */
    public static final ExitDialogState INSTANCE = new ExitDialogState();
    /**
     * Applied to every banner that preloadBanner builds afterwards; views already built keep their
     * size.
     */
    public static AdSize bannerSize = AdSize.BANNER;
    public static AdView homeBanner = null;
    public static boolean homeLoaded = false;

    static {
        Reflection.getOrCreateKotlinClass(ExitDialogState.class).getSimpleName();
        new MutableLiveData<>();
    }

    public static final MutableLiveData<AdState> homeState = new MutableLiveData<>();
    public static final MutableLiveData<Boolean> proFlag = new MutableLiveData<>();
    public static final MutableLiveData<Boolean> premiumFlag = new MutableLiveData<>();
    public static final MutableLiveData<AdState> bannerState = new MutableLiveData<>();
    public static final MutableLiveData<Boolean> bannerReady = new MutableLiveData<>();
    /** Button titles of the exit dialog (ExitDialogFragment observes them). */
    public static final MutableLiveData<String> primary = new MutableLiveData<>();
    public static final MutableLiveData<String> secondary = new MutableLiveData<>();

    private ExitDialogState() {
    }

    /**
     * Ads need both the remote-config switch and a user who is not premium.
     */
    public static boolean shouldShowAds() {
        return RemoteConfigRepository.isAdsEnabled() && !SharedPrefUtilsKt.isPremium();
    }

    /** The remote-config ads switch alone; callers add the premium check themselves. */
    public static boolean canShowAds() {
        return RemoteConfigRepository.isAdsEnabled();
    }

    /**
     * Picks the slot from the activity type, the same mapping destroyBanner uses, and starts a new
     * load on that view with a fresh request. An empty slot is skipped, so the banner must first
     * be built by preloadBanner or getBanner; the loaded flag is not touched.
     */
    public static void reloadBanner(Activity activity) {
        Intrinsics.checkNotNullParameter(activity, "activity");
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
        Timber.d("Reloading banner ads");
        if (banner != null) {
            AdRequest request = new AdRequest.Builder().build();
            Intrinsics.checkNotNullExpressionValue(request, "Builder().build()");
            banner.loadAd(request);
        }
    }

    /**
     * feature names the slot to check when it is ANIME, REMOVAL, ENHANCE or HOME; any other
     * string, including "", falls back to the activity type. The method returns at once if that
     * slot already holds a view.
     */
    public static void preloadBanner(Activity activity, String feature) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        Intrinsics.checkNotNullParameter(feature, "feature");
        AdView existing = Intrinsics.areEqual(feature, "ANIME") ? animeBanner
                : Intrinsics.areEqual(feature, "REMOVAL") ? removalBanner
                : Intrinsics.areEqual(feature, "ENHANCE") ? enhanceBanner
                : Intrinsics.areEqual(feature, "HOME") ? homeBanner
                : activity instanceof EnhanceImageActivity ? enhanceBanner
                : activity instanceof EditPhotoActivity ? removalBanner
                : activity instanceof EffectSelectionActivity || activity instanceof AnimeResultActivity ? animeBanner
                : defaultBanner;
        if (existing != null) {
            return;
        }
        // Built on the application context, not the activity, so the cached view keeps no
        // reference to the creating screen through its context.
        AdView view = new AdView(activity.getApplicationContext());
        boolean isEnhance = activity instanceof EnhanceImageActivity;
        // The feature recorded on the banner follows the activity type first; only HomeActivity
        // passes the caller's feature through, and any other unlisted activity gets "".
        String bannerFeature;
        if (isEnhance) {
            bannerFeature = "ENHANCE";
        } else if (activity instanceof EditPhotoActivity) {
            bannerFeature = "REMOVAL";
        } else if (activity instanceof EffectSelectionActivity || activity instanceof AnimeResultActivity) {
            bannerFeature = "ANIME";
        } else if (activity instanceof HomeActivity) {
            bannerFeature = feature;
        } else {
            bannerFeature = "";
        }
        AdSize size = bannerSize;
        String adUnitId;
        // Chooses the ad unit from that feature; "" and any unknown feature take the default unit.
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
        Intrinsics.checkNotNullExpressionValue(request, "Builder().build()");
        // The listener is attached before loadAd so that a load that finishes early still sets the
        // matching loaded flag.
        view.setAdListener(new FeatureAdListener(bannerFeature));
        view.loadAd(request);
        // The slot written is picked by activity type, then by feature for activities of no listed
        // type. Examples: ImagePickerActivity with "" fills defaultBanner, HomeActivity with
        // "HOME" fills homeBanner, HomeActivity with "ANIME" fills animeBanner.
        if (isEnhance) {
            enhanceBanner = view;
        } else if (activity instanceof EditPhotoActivity) {
            removalBanner = view;
        } else if (activity instanceof EffectSelectionActivity || activity instanceof AnimeResultActivity) {
            animeBanner = view;
        } else if (activity instanceof ImagePickerActivity) {
            defaultBanner = view;
        } else if (Intrinsics.areEqual(feature, "HOME")) {
            homeBanner = view;
        } else if (Intrinsics.areEqual(feature, "ANIME")) {
            animeBanner = view;
        } else {
            defaultBanner = view;
        }
    }

    /**
     * MutableLiveData.setValue must run on the main thread, so this method and markRewardShown may
     * only be called there; the activity is checked for null and not otherwise read.
     */
    public static void markBannerReady(Activity activity) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        bannerReady.setValue(Boolean.TRUE);
    }

    /**
     * Splash (first open), onboarding and the editor's onStop mark a reward as shown: rewardGranted,
     * not bannerReady, which makes the language screen show its ad frame and shimmer.
     */
    public static void markRewardShown(Activity activity) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        rewardGranted.setValue(Boolean.TRUE);
    }

    /** The name screens call getBanner by. */
    public static AdView prepareBanner(Activity activity, Function0 onLoaded) {
        return getBanner(activity, onLoaded);
    }

    /**
     * Destroys the screen's cached banner and empties its slot, so that the next getBanner builds
     * and loads a fresh one.
     */
    public static void destroyBanner(Activity activity) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        // Slot choice matches reloadBanner and getBanner, so each activity type releases the
        // banner it was given.
        AdView banner;
        if (activity instanceof EnhanceImageActivity) {
            banner = enhanceBanner;
            enhanceBanner = null;
            // Clearing the flag keeps the next getBanner from calling onLoaded for a fresh view
            // that has not loaded yet.
            enhanceLoaded = false;
        } else if (activity instanceof EditPhotoActivity) {
            banner = removalBanner;
            removalBanner = null;
            removalLoaded = false;
        } else if (activity instanceof EffectSelectionActivity || activity instanceof AnimeResultActivity) {
            banner = animeBanner;
            animeBanner = null;
            animeLoaded = false;
        } else if (activity instanceof HomeActivity) {
            banner = homeBanner;
            homeBanner = null;
            homeLoaded = false;
        } else {
            banner = defaultBanner;
            defaultBanner = null;
            defaultLoaded = false;
        }
        if (banner != null) {
            // Removed from its container before destroy() so the layout no longer holds a
            // destroyed view.
            ViewParent parent = banner.getParent();
            if (parent instanceof ViewGroup) {
                ((ViewGroup) parent).removeView(banner);
            }
            banner.destroy();
        }
    }

    /**
     * Returns the banner cached for the activity's slot, building it through preloadBanner when
     * the slot is empty, and attaches a listener that reports load results through onLoaded.
     * onLoaded can run several times for one call: right away, again here if the slot's flag is
     * already set, and once more from the listener when the ad loads or fails, so callers must
     * tolerate repeats.
     */
    public static AdView getBanner(Activity activity, Function0 onLoaded) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        boolean isEnhance = activity instanceof EnhanceImageActivity;
        AdView current = isEnhance ? enhanceBanner
                : activity instanceof EditPhotoActivity ? removalBanner
                : (activity instanceof EffectSelectionActivity || activity instanceof AnimeResultActivity) ? animeBanner
                : activity instanceof HomeActivity ? homeBanner : defaultBanner;
        String feature = "";
        if (current == null) {
            // Home passes its feature; with an empty feature, the slot is chosen from the activity type.
            preloadBanner(activity, activity instanceof HomeActivity ? "HOME" : "");
        }
        // This first call happens before any load result is known.
        onLoaded.invoke();
        // Same activity mapping as the slots; any other activity keeps "", which selects
        // defaultLoaded below and in the listener.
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
        // Read again, since preloadBanner may have just filled the slot.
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
        // setAdListener replaces the listener set earlier, such as FeatureAdListener, so from here
        // on a load both sets the matching flag and calls onLoaded.
        if (banner != null) {
            String loadedFeature = feature;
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
                    Intrinsics.checkNotNullParameter(loadAdError, "p0");
                    super.onAdFailedToLoad(loadAdError);
                    // A failed load still calls onLoaded, so the caller hears that the attempt
                    // ended; the loaded flag stays as it was.
                    onLoaded.invoke();
                }
            });
        }
        boolean loaded;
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
        // Lets the caller hear of a load that finished before this listener was attached.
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
        // Throws if the slot is still empty. When preloadBanner ran from this method, it stored
        // the view in the very slot read above: for example, HomeActivity with "HOME" goes into
        // homeBanner, and an unlisted activity with "" goes into defaultBanner.
        Intrinsics.checkNotNull(banner);
        return banner;
    }
}

/*
 * Ad listener that preloadBanner attaches to each new banner; on a successful load it sets the
 * ExitDialogState loaded flag named by feature, and any other string, including "", sets
 * defaultLoaded.
 */
package app.util;

import com.app.enhancer.repository.AdsService;
import com.google.android.gms.ads.AdListener;

public final class FeatureAdListener extends AdListener {
    public final String feature;

    public FeatureAdListener(String str) {
        this.feature = str;
    }

    @Override // com.google.android.gms.ads.AdListener
    public final void onAdClicked() {
        super.onAdClicked();
        AdsService.instance.getClass();
    }

    @Override // com.google.android.gms.ads.AdListener
    public final void onAdLoaded() {
        super.onAdLoaded();
        String str = this.feature;
        // Example: preloadBanner for an ImagePickerActivity passes "", so defaultLoaded is set,
        // matching the defaultBanner slot it fills. A failed load changes no flag, since
        // onAdFailedToLoad is not overridden.
        switch (str) {
            case "HOME":
                ExitDialogState.homeLoaded = true;
                return;
            case "ENHANCE":
                ExitDialogState.enhanceLoaded = true;
                return;
            case "ANIME":
                ExitDialogState.animeLoaded = true;
                return;
            case "REMOVAL":
                ExitDialogState.removalLoaded = true;
                return;
            default:
                ExitDialogState.defaultLoaded = true;
                return;
        }
    }
}

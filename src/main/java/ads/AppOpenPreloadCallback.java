/*
 * Resets the AppOpenManager's p to false whether loading fails or succeeds. The ad is kept only
 * when showOnLoad is false. It then goes into d, which AppOpenDismissCallback later clears, gets a
 * MultiCallbackTask paid-event listener tagged 4 wrapping this callback and the ad, and c_2.b() is
 * stored in j.
 */
package ads;

import androidx.annotation.NonNull;

import com.ads.control.admob.AppOpenManager;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.appopen.AppOpenAd;

import app.tasks.MultiCallbackTask;

/**
     * Callback for loading an app open ad.
     */
    public final class AppOpenPreloadCallback extends AppOpenAd.AppOpenAdLoadCallback {

        public final AppOpenManager manager;
        public final boolean showOnLoad;

        public AppOpenPreloadCallback(AppOpenManager manager, boolean showOnLoad) {
            this.manager = manager;
            this.showOnLoad = showOnLoad;
        }

        @Override
        public final void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
            manager.p = false;
            loadAdError.getMessage();
        }

        @Override
        public final void onAdLoaded(@NonNull AppOpenAd ad) {

            manager.p = false;
            ad.getAdUnitId();
            if (!showOnLoad) {
                manager.d = ad;
                ad.setOnPaidEventListener(new MultiCallbackTask(4, this, ad));
                manager.j = com.applovin.impl.mediation.ads.c_2.b();
            }

        }
    }

/*
 * Receives an app open ad for an AppOpenManager and resets the manager's o to false on either
 * outcome. When built with showOnLoad false, the loaded ad goes into e, gets an IndexedListener
 * paid-event listener tagged 3, and a value from c_2.b() is stored in k. With showOnLoad true this
 * callback does not keep the ad.
 */
package ads;

import androidx.annotation.NonNull;

import com.ads.control.admob.AppOpenManager;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.appopen.AppOpenAd;

import app.tasks.IndexedListener;

/**
     * Callback for loading an app open ad.
     */
    public final class AppOpenLoadCallback extends AppOpenAd.AppOpenAdLoadCallback {

        public final AppOpenManager manager;
        public final boolean showOnLoad;

        public AppOpenLoadCallback(AppOpenManager manager, boolean showOnLoad) {
            this.manager = manager;
            this.showOnLoad = showOnLoad;
        }

        @Override
        public final void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
            manager.o = false;
            loadAdError.getMessage();

        }

        @Override
        public final void onAdLoaded(@NonNull AppOpenAd ad) {
            manager.o = false;
            ad.getAdUnitId();
            if (!showOnLoad) {
                manager.e = ad;
                ad.setOnPaidEventListener(new IndexedListener(3, this, ad));
                manager.k = com.applovin.impl.mediation.ads.c_2.b();

            }
        }
    }

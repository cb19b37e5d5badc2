/*
 * The showOnLoad flag picks which AppOpenManager field gets the loaded ad. When false, the ad goes
 * into c with a CallbackRouter tagged 5 and a c_2.b() value in i. When true, it goes into f with a
 * TaggedListener tagged 3 and the value in l. Both outcomes first reset the manager's q to false.
 */
package ads;

import androidx.annotation.NonNull;

import com.ads.control.admob.AppOpenManager;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.appopen.AppOpenAd;

import app.tasks.CallbackRouter;
import app.tasks.TaggedListener;

public final class AppOpenLoadOrShowCallback extends AppOpenAd.AppOpenAdLoadCallback {

    public final AppOpenManager manager;
    public final boolean showOnLoad;

    public AppOpenLoadOrShowCallback(AppOpenManager manager, boolean showOnLoad) {
        this.manager = manager;
        this.showOnLoad = showOnLoad;
    }

    @Override
    public final void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
        manager.q = false;
        loadAdError.getMessage();

    }

    @Override
    public final void onAdLoaded(@NonNull AppOpenAd ad) {

        manager.q = false;
        ad.getAdUnitId();
        if (!showOnLoad) {
            manager.c = ad;
            ad.setOnPaidEventListener(new CallbackRouter(5, this, ad));
            manager.i = com.applovin.impl.mediation.ads.c_2.b();
        } else {
            manager.f = ad;
            ad.setOnPaidEventListener(new TaggedListener(3, this, ad));
            manager.l = com.applovin.impl.mediation.ads.c_2.b();
        }
    }
}

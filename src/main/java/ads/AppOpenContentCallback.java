/*
 * Reacts to full-screen events of an app open ad for one AppOpenManager by writing into that
 * manager's fields. Dismissal clears c, d and e together, resets the static flag t and calls
 * g(true). Showing sets t and clears f, the field AppOpenLoadOrShowCallback fills when showOnLoad
 * is true.
 */
package ads;

import com.ads.control.admob.AppOpenManager;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;

import app.ads.AdHelper;

/**
     * Implementation of FullScreenContentCallback to execute some code when the fullscreen content is
     * dismissed.
     */
    public final class AppOpenContentCallback extends FullScreenContentCallback {

        public final AppOpenManager manager;

        public AppOpenContentCallback(AppOpenManager manager) {
            this.manager = manager;
        }

        @Override
        public final void onAdDismissedFullScreenContent() {
            manager.c = null;
            manager.d = null;
            manager.e = null;
            AppOpenManager.t = false;
            manager.g(true);
        }

        @Override
        public final void onAdFailedToShowFullScreenContent(AdError adError) {
        }

        @Override
        public final void onAdShowedFullScreenContent() {
            AppOpenManager.t = true;
            manager.f = null;
        }

        @Override
        public final void onAdClicked() {
            super.onAdClicked();


            // The click is tracked only while h is non-null, since h is what AdHelper.trackAdClick
            // receives.
            if (manager.h != null) {
                AdHelper.trackAdClick(manager.h, null);

                manager.getClass();

            }

        }
    }

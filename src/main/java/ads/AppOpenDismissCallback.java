/*
 * Handles full-screen events for the ad stored in the manager's field d, which
 * AppOpenPreloadCallback fills. Showing sets the static flag t and clears d. Dismissal clears d,
 * resets t and calls f(). A failure to show closes r when possible, clears d, resets t and calls
 * g(false) rather than f().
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
    public final class AppOpenDismissCallback extends FullScreenContentCallback {

        public final AppOpenManager manager;

        public AppOpenDismissCallback(AppOpenManager manager) {
            this.manager = manager;
        }

        @Override
        public final void onAdDismissedFullScreenContent() {
            manager.d = null;

            AppOpenManager.t = false;
            manager.f();

        }

        @Override
        public final void onAdFailedToShowFullScreenContent(AdError adError) {
            adError.getMessage();

            if (manager.h != null) {
                // The three checks run left to right, so r is only read and dismissed after h is
                // known not to be destroyed.
                if (!manager.h.isDestroyed() && manager.r != null && manager.r.isShowing()) {
                    try {
                        manager.r.dismiss();
                    } catch (Exception e) {
                        // A failed dismiss is printed and swallowed, so d and t are still reset.
                        e.printStackTrace();
                    }
                }
            }
            manager.d = null;
            AppOpenManager.t = false;
            manager.g(false);
        }

        @Override
        public final void onAdShowedFullScreenContent() {
            AppOpenManager.t = true;
            manager.d = null;
        }

        @Override
        public final void onAdImpression() {
            super.onAdImpression();

            if (manager.h != null) {

                manager.getClass();
            }

        }

        @Override
        public final void onAdClicked() {
            super.onAdClicked();

            if (manager.h != null) {
                AdHelper.trackAdClick(manager.h, null);
                manager.getClass();

            }

        }
    }

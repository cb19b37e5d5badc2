/*
 * Handles full-screen events for the ad held in the manager's field c, which
 * AppOpenLoadOrShowCallback fills when showOnLoad is false. It sets the shared static flag t to
 * true on show and false on dismissal or failure, and clears c on each of those events. It then
 * hands control back to the manager through f() after dismissal or g(false) after a failed show.
 */
package ads;

import com.ads.control.admob.AppOpenManager;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;

import app.ads.AdHelper;

public final class AppOpenResetCallback extends FullScreenContentCallback {
    public final AppOpenManager manager;

    public AppOpenResetCallback(AppOpenManager manager) {
        this.manager = manager;
    }

    @Override
    public final void onAdDismissedFullScreenContent() {
        manager.c = null;

        AppOpenManager.t = false;
        manager.f();

    }

    @Override
    public final void onAdFailedToShowFullScreenContent(AdError adError) {
        adError.getMessage();

        // Before the reset, r is closed if h is not destroyed and r is showing. A failing dismiss
        // is only printed, so c and t are still reset.
        if (manager.h != null) {
            if (!manager.h.isDestroyed() && manager.r != null && manager.r.isShowing()) {
                try {
                    manager.r.dismiss();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
        manager.c = null;
        AppOpenManager.t = false;
        manager.g(false);
    }

    @Override
    public final void onAdShowedFullScreenContent() {
        AppOpenManager.t = true;
        manager.c = null;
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

/*
 * Click handler for two RatePopup buttons, chosen by kind: 0 logs the close-click event and
 * dismisses the popup, and any other value moves the popup to step 5.
 */
package app.dialog;

import android.os.Bundle;
import android.view.View;

import analytics.AnalyticsLogger;

import kotlin.jvm.internal.Intrinsics;

public final class RatePopupClickListener implements View.OnClickListener {
    public final RatePopup popup;
    public final int kind;

    public RatePopupClickListener(RatePopup ratePopup, int i) {
        this.kind = i;
        this.popup = ratePopup;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                RatePopup ratePopup2 = this.popup;
                Intrinsics.checkNotNullParameter(ratePopup2, "this$0");
                Bundle bundle = new Bundle();
                // The event is logged with an empty Bundle as its parameters, before the popup is
                // dismissed.
                AnalyticsLogger.getInstance().logEvent(bundle, "POPUP_RATE_APP_CLICK_CLOSE");
                ratePopup2.dismiss();
                return;
            default:
                RatePopup ratePopup = this.popup;
                Intrinsics.checkNotNullParameter(ratePopup, "this$0");
                // Unlike the close branch, this one logs no event.
                ratePopup.goToStep(5);
                return;
        }
    }
}

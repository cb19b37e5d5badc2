/*
 * Zero-argument callback whose only effect on the activity is a call to onReadyToShow; it returns
 * Unit.
 */
package app.base;

import com.app.enhancer.repository.AdsService;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ShowInterstitialAd extends Lambda implements Function0 {
    public final BaseActivity activity;

    public ShowInterstitialAd(BaseActivity baseActivity) {
        super(0);
        this.activity = baseActivity;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        AdsService.INSTANCE.getClass();
        this.activity.onReadyToShow();
        return Unit.INSTANCE;
    }
}

/*
 * Adapts a Kotlin no-argument function to the ads SDK's initialization listener, so the stored
 * callback runs once the SDK reports that initialization has finished.
 */
package app.subscription.query;


import com.app.enhancer.repository.AdsService;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

public final class InitCallbackListener implements OnInitializationCompleteListener {
   public final Function0 callback;

   public InitCallbackListener(Function0 callback) {
      this.callback = callback;
   }

   @Override
   public final void onInitializationComplete(InitializationStatus status) {
      Function0 callback = this.callback;
      AdsService instance = AdsService.INSTANCE;
      Intrinsics.checkNotNullParameter(callback, "$initializeCallback");
      Intrinsics.checkNotNullParameter(status, "it");
      // The status is only null-checked, not inspected, so the callback runs whatever the
      // per-adapter states are.
      callback.invoke();
   }
}

package app.di;

import android.content.Context;

import app.enhance.EnhanceImageViewModel;
import app.network.ApiService;
import app.preferences.PreferencesStore;
import app.subscription.query.BitmapHandler;
import com.app.enhancer.repository.SubscriptionRepository;

/**
 * Builds EnhanceImageViewModel from five scope lookups; despite the class name, that is the type
 * it produces.
 */
public final class SubscriptionViewModelDefinition extends kk.l_2 implements jk.p_2 {
    public static final SubscriptionViewModelDefinition INSTANCE = new SubscriptionViewModelDefinition();

    public SubscriptionViewModelDefinition() {
        super(2);
    }

    @Override
    public Object invoke(Object receiver, Object params) {
        hp.f_2 scope = (hp.f_2) receiver;
        ep.a_2 parameters = (ep.a_2) params;
        kk.k_2.f(scope, "$this$viewModel");
        // Parameters are checked for null but never read; every dependency comes from the scope.
        kk.k_2.f(parameters, "it");
        // Each lookup fails at creation time if its type has no binding, so all five types must be
        // registered in a loaded module.
        return new EnhanceImageViewModel((BitmapHandler) scope.a(null, kk.y_2.a(BitmapHandler.class), null), (SubscriptionRepository) scope.a(null, kk.y_2.a(SubscriptionRepository.class), null), (Context) scope.a(null, kk.y_2.a(Context.class), null), (ApiService) scope.a(null, kk.y_2.a(ApiService.class), null), (PreferencesStore) scope.a(null, kk.y_2.a(PreferencesStore.class), null));
    }
}

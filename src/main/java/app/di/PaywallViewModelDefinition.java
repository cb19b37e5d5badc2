package app.di;

import android.content.Context;

import app.network.ApiService;
import app.restyle.RestyleViewModel;
import app.subscription.query.BitmapHandler;
import com.app.enhancer.repository.SubscriptionRepository;

/**
 * Builds RestyleViewModel; unlike the sibling definitions, the context is looked up as a plain
 * Context binding.
 */
public final class PaywallViewModelDefinition extends kk.l_2 implements jk.p_2 {
    public static final PaywallViewModelDefinition INSTANCE = new PaywallViewModelDefinition();

    public PaywallViewModelDefinition() {
        super(2);
    }

    @Override
    public Object invoke(Object receiver, Object params) {
        hp.f_2 scope = (hp.f_2) receiver;
        ep.a_2 parameters = (ep.a_2) params;
        kk.k_2.f(scope, "$this$viewModel");
        kk.k_2.f(parameters, "it");
        BitmapHandler bitmapProcessor = (BitmapHandler) scope.a(null, kk.y_2.a(BitmapHandler.class), null);
        SubscriptionRepository subscriptionRepository = (SubscriptionRepository) scope.a(null, kk.y_2.a(SubscriptionRepository.class), null);
        Context context = (Context) scope.a(null, kk.y_2.a(Context.class), null);
        // Constructor order is context, ApiService, bitmap handler, subscription repository.
        return new RestyleViewModel(context, (ApiService) scope.a(null, kk.y_2.a(ApiService.class), null), bitmapProcessor, subscriptionRepository);
    }
}

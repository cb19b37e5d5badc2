package app.di;

import android.content.Context;

import app.network.ApiService;
import app.removeobject.EditPhotoViewModel;
import app.subscription.query.BitmapHandler;
import com.app.enhancer.repository.SubscriptionRepository;

/**
 * Builds EditPhotoViewModel; the context comes from a helper on the scope rather than a Context
 * binding lookup.
 */
public final class PurchaseViewModelDefinition extends kk.l_2 implements jk.p_2 {
    public static final PurchaseViewModelDefinition INSTANCE = new PurchaseViewModelDefinition();

    public PurchaseViewModelDefinition() {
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
        Context context = cg.b_2.d(scope);
        // The argument order differs from the lookup order: context, ApiService, bitmap handler,
        // then subscription repository.
        return new EditPhotoViewModel(context, (ApiService) scope.a(null, kk.y_2.a(ApiService.class), null), bitmapProcessor, subscriptionRepository);
    }
}

/*
 * Koin view-model definition that builds an EnhanceImageViewModel from five scope lookups: a
 * BitmapHandler, a SubscriptionRepository, a Context, an ApiService and a Coil ImageLoader. The
 * holder's parameters are checked but unused.
 */
package app.di;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import org.koin.core.parameter.ParametersHolder;
import org.koin.core.scope.Scope;

import android.content.Context;

import enhance.EnhanceImageViewModel;
import app.network.ApiService;
import coil.ImageLoader;
import app.subscription.query.BitmapHandler;
import com.app.enhancer.repository.SubscriptionRepository;

public final class SubscriptionViewModelDefinition extends Lambda implements Function2 {
    public static final SubscriptionViewModelDefinition INSTANCE = new SubscriptionViewModelDefinition();

    public SubscriptionViewModelDefinition() {
        super(2);
    }

    @Override
    public Object invoke(Object receiver, Object params) {
        Scope scope = (Scope) receiver;
        ParametersHolder parameters = (ParametersHolder) params;
        Intrinsics.checkNotNullParameter(scope, "$this$viewModel");
        Intrinsics.checkNotNullParameter(parameters, "it");
        // Lookups run inline in constructor order; the Context is a plain type lookup rather than
        // androidContext, and because ImageLoader is bound as a factory, each view model gets its
        // own loader.
        return new EnhanceImageViewModel((BitmapHandler) scope.get(Reflection.getOrCreateKotlinClass(BitmapHandler.class), null, null), (SubscriptionRepository) scope.get(Reflection.getOrCreateKotlinClass(SubscriptionRepository.class), null, null), (Context) scope.get(Reflection.getOrCreateKotlinClass(Context.class), null, null), (ApiService) scope.get(Reflection.getOrCreateKotlinClass(ApiService.class), null, null), (ImageLoader) scope.get(Reflection.getOrCreateKotlinClass(ImageLoader.class), null, null));
    }
}

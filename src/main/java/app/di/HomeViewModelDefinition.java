/*
 * Koin view-model definition that builds an ImageRequest from four scope lookups: a BitmapHandler,
 * a SubscriptionRepository, the Android context and an ApiService. The holder's parameters are
 * checked but never read, so callers cannot pass per-instance arguments.
 */
package app.di;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import org.koin.android.ext.koin.ModuleExtKt;
import org.koin.core.parameter.ParametersHolder;
import org.koin.core.scope.Scope;

import android.content.Context;

import app.network.ApiService;
import app.subscription.query.BitmapHandler;
import com.app.enhancer.repository.SubscriptionRepository;
import app.dialog.ImageRequest;

public final class HomeViewModelDefinition extends Lambda implements Function2 {
    public static final HomeViewModelDefinition INSTANCE = new HomeViewModelDefinition();

    public HomeViewModelDefinition() {
        super(2);
    }

    @Override
    public Object invoke(Object receiver, Object params) {
        Scope scope = (Scope) receiver;
        ParametersHolder parameters = (ParametersHolder) params;
        Intrinsics.checkNotNullParameter(scope, "$this$viewModel");
        Intrinsics.checkNotNullParameter(parameters, "it");
        BitmapHandler bitmapProcessor = (BitmapHandler) scope.get(Reflection.getOrCreateKotlinClass(BitmapHandler.class), null, null);
        SubscriptionRepository subscriptionRepository = (SubscriptionRepository) scope.get(Reflection.getOrCreateKotlinClass(SubscriptionRepository.class), null, null);
        // androidContext reads the context registered when Koin was started, not a plain Context
        // binding, and fails if Koin was started without one.
        Context context = ModuleExtKt.androidContext(scope);
        // The ApiService lookup happens last, inside the argument list; constructor order is
        // context, service, handler, repository, which differs from the lookup order.
        return new ImageRequest(context, (ApiService) scope.get(Reflection.getOrCreateKotlinClass(ApiService.class), null, null), bitmapProcessor, subscriptionRepository);
    }
}

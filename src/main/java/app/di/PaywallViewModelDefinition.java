/*
 * Koin view-model definition that builds a RestyleViewModel from a BitmapHandler, a
 * SubscriptionRepository, a Context and an ApiService, each looked up in the resolving scope. The
 * holder's parameters are checked but not read.
 */
package app.di;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import org.koin.core.parameter.ParametersHolder;
import org.koin.core.scope.Scope;

import android.content.Context;

import app.network.ApiService;
import app.restyle.RestyleViewModel;
import app.subscription.query.BitmapHandler;
import com.app.enhancer.repository.SubscriptionRepository;

public final class PaywallViewModelDefinition extends Lambda implements Function2 {
    public static final PaywallViewModelDefinition INSTANCE = new PaywallViewModelDefinition();

    public PaywallViewModelDefinition() {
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
        // The Context comes from an ordinary type lookup, not from androidContext, so it is
        // whatever is bound under Context itself; with no such binding the lookup fails.
        Context context = (Context) scope.get(Reflection.getOrCreateKotlinClass(Context.class), null, null);
        // Constructor order is context, service, handler, repository; ApiService is resolved only
        // here, after the other three.
        return new RestyleViewModel(context, (ApiService) scope.get(Reflection.getOrCreateKotlinClass(ApiService.class), null, null), bitmapProcessor, subscriptionRepository);
    }
}

/*
 * Koin definition that creates PremiumPlanViewModel, resolving its dependencies by type from the
 * requesting scope and using the request's parameters only for a null check. Each invoke builds a
 * new view model.
 */
package app.di;

import android.app.Application;
import app.network.ApiService;
import app.subscription.query.BitmapHandler;
import com.app.enhancer.repository.SubscriptionRepository;
import premium.subscription.PremiumPlanViewModel;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import org.koin.android.ext.koin.ModuleExtKt;
import org.koin.core.parameter.ParametersHolder;
import org.koin.core.scope.Scope;

/**
 * Builds PremiumPlanViewModel (the premium screen's view model) from the bitmap handler, subscription
 * repository, Application and ApiService.
 */
public final class SubscriptionManagerDefinition extends Lambda implements Function2 {
    public static final SubscriptionManagerDefinition INSTANCE = new SubscriptionManagerDefinition();

    public SubscriptionManagerDefinition() {
        super(2);
    }

    @Override
    public final Object invoke(Object o, Object o1) {
        Scope scope = (Scope) o;
        ParametersHolder parameters = (ParametersHolder) o1;
        Intrinsics.checkNotNullParameter(scope, "$this$viewModel");
        Intrinsics.checkNotNullParameter(parameters, "it");
        BitmapHandler bitmapProcessor = (BitmapHandler) scope.get(Reflection.getOrCreateKotlinClass(BitmapHandler.class), null, null);
        SubscriptionRepository subscriptionRepository = (SubscriptionRepository) scope.get(Reflection.getOrCreateKotlinClass(SubscriptionRepository.class), null, null);
        // Unlike the other view-model definitions, this one passes the Application rather than a
        // plain Context, matching the constructor's type.
        Application application = ModuleExtKt.androidApplication(scope);
        // The order is bitmap handler, subscription repository, Application, ApiService; a get
        // with no qualifier fails here if its type has no binding.
        return new PremiumPlanViewModel(bitmapProcessor, subscriptionRepository, application, (ApiService) scope.get(Reflection.getOrCreateKotlinClass(ApiService.class), null, null));
    }
}

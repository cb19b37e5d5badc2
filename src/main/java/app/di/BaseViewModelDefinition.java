/*
 * Koin definition that creates BaseViewModel, resolving its dependencies by type from the
 * requesting scope and ignoring the request's parameters beyond a null check. Each invoke builds a
 * new view model.
 */
package app.di;

import android.content.Context;
import app.network.ApiService;
import app.subscription.query.BitmapHandler;
import com.app.enhancer.repository.SubscriptionRepository;
import app.base.BaseViewModel;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import org.koin.android.ext.koin.ModuleExtKt;
import org.koin.core.parameter.ParametersHolder;
import org.koin.core.scope.Scope;

/**
 * Builds BaseViewModel from the context, ApiService, bitmap handler and subscription repository.
 */
public final class BaseViewModelDefinition extends Lambda implements Function2 {
    public static final BaseViewModelDefinition INSTANCE = new BaseViewModelDefinition();

    public BaseViewModelDefinition() {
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
        // androidContext is the context given when Koin was started; resolving it fails if none
        // was given.
        Context context = ModuleExtKt.androidContext(scope);
        // Here the context and ApiService come first, unlike the other view-model definitions,
        // which take the bitmap handler first; the order must match BaseViewModel's constructor.
        return new BaseViewModel(context, (ApiService) scope.get(Reflection.getOrCreateKotlinClass(ApiService.class), null, null), bitmapProcessor, subscriptionRepository);
    }
}

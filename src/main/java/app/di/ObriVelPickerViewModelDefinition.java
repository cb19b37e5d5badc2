/*
 * Koin definition that creates ObriVelPickerViewModel. Koin invokes it with the requesting Scope
 * and the request's parameters, and it resolves each dependency from that scope by type. It takes
 * the same dependencies, in the same order, as the anime result view model's definition.
 */
package app.di;

import android.content.Context;
import app.network.ApiService;
import app.subscription.query.BitmapHandler;
import com.app.enhancer.repository.SubscriptionRepository;
import app.subscription.query.AnimeRepository;
import obrivel.ObriVelPickerViewModel;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import org.koin.android.ext.koin.ModuleExtKt;
import org.koin.core.parameter.ParametersHolder;
import org.koin.core.scope.Scope;

/**
 * Builds ObriVelPickerViewModel (the anime style picker's view model) from the bitmap handler,
 * subscription repository, context, ApiService and AnimeRepository.
 */
public final class ObriVelPickerViewModelDefinition extends Lambda implements Function2 {
    public static final ObriVelPickerViewModelDefinition INSTANCE = new ObriVelPickerViewModelDefinition();

    public ObriVelPickerViewModelDefinition() {
        super(2);
    }

    @Override
    public final Object invoke(Object o, Object o1) {
        Scope scope = (Scope) o;
        ParametersHolder parameters = (ParametersHolder) o1;
        // The parameters are only checked for null, so this view model receives nothing from the
        // caller.
        Intrinsics.checkNotNullParameter(scope, "$this$viewModel");
        Intrinsics.checkNotNullParameter(parameters, "it");
        BitmapHandler bitmapProcessor = (BitmapHandler) scope.get(Reflection.getOrCreateKotlinClass(BitmapHandler.class), null, null);
        SubscriptionRepository subscriptionRepository = (SubscriptionRepository) scope.get(Reflection.getOrCreateKotlinClass(SubscriptionRepository.class), null, null);
        Context context = ModuleExtKt.androidContext(scope);
        // The order is bitmap handler, subscription repository, context, ApiService,
        // AnimeRepository; a get with no qualifier fails here if its type has no binding.
        return new ObriVelPickerViewModel(bitmapProcessor, subscriptionRepository, context, (ApiService) scope.get(Reflection.getOrCreateKotlinClass(ApiService.class), null, null), (AnimeRepository) scope.get(Reflection.getOrCreateKotlinClass(AnimeRepository.class), null, null));
    }
}

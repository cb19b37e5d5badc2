/*
 * Koin view-model definition that builds an EditPhotoViewModel from a BitmapHandler, a
 * SubscriptionRepository, the Android context and an ApiService, all taken from the resolving
 * scope. The holder's parameters are checked but never read, so every instance is built from scope
 * bindings alone.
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
import app.removeobject.EditPhotoViewModel;
import app.subscription.query.BitmapHandler;
import com.app.enhancer.repository.SubscriptionRepository;

public final class PurchaseViewModelDefinition extends Lambda implements Function2 {
    public static final PurchaseViewModelDefinition INSTANCE = new PurchaseViewModelDefinition();

    public PurchaseViewModelDefinition() {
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
        // Uses the context registered at Koin start-up; this fails if Koin was started without an
        // Android context.
        Context context = ModuleExtKt.androidContext(scope);
        // Arguments are passed as context, service, handler, repository, so swapping lookups above
        // does not change what the constructor receives.
        return new EditPhotoViewModel(context, (ApiService) scope.get(Reflection.getOrCreateKotlinClass(ApiService.class), null, null), bitmapProcessor, subscriptionRepository);
    }
}

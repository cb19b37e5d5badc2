/*
 * Builds the SubscriptionRepository singleton from two dependencies resolved in the calling Koin
 * scope: a Context and the RemoteConfigRepository, both looked up by class with no qualifier.
 */
package app.di;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import org.koin.core.parameter.ParametersHolder;
import org.koin.core.scope.Scope;

import android.content.Context;

import app.subscription.query.RemoteConfigRepository;

import com.app.enhancer.repository.SubscriptionRepository;

public final class SubscriptionRepositoryDefinition extends Lambda implements Function2 {
    public static final SubscriptionRepositoryDefinition INSTANCE = new SubscriptionRepositoryDefinition();

    public SubscriptionRepositoryDefinition() {
        super(2);
    }

    @Override
    public final Object invoke(Object o, Object o1) {
        Scope scope = (Scope) o;
        ParametersHolder parameters = (ParametersHolder) o1;
        Intrinsics.checkNotNullParameter(scope, "$this$single");
        Intrinsics.checkNotNullParameter(parameters, "it");
        // Context is fetched as an ordinary definition rather than through androidContext, so it
        // depends on Context being bound in the scope.
        Object context = scope.get(Reflection.getOrCreateKotlinClass(Context.class), null, null);
        // This resolves through AppConfigDefinition, so the repository receives the static
        // RemoteConfigRepository.INSTANCE.
        Object remoteConfig = scope.get(Reflection.getOrCreateKotlinClass(RemoteConfigRepository.class), null, null);
        // The casts come after both lookups, so a missing definition fails before any cast is
        // tried.
        return new SubscriptionRepository((Context) context, (RemoteConfigRepository) remoteConfig);
    }
}

/*
 * Creates a NotificationHelper from the Android context of the resolving Koin scope; no other
 * dependency and no parameter is read.
 */
package app.di;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import org.koin.android.ext.koin.ModuleExtKt;
import org.koin.core.parameter.ParametersHolder;
import org.koin.core.scope.Scope;

import notification.NotificationHelper;

/**
 * Each call builds a new NotificationHelper; AppModuleDefinitions registers it with the
 * Factory kind.
 */
public final class ProviderDefinition extends Lambda implements Function2 {
    public static final ProviderDefinition INSTANCE = new ProviderDefinition();

    public ProviderDefinition() {
        super(2);
    }

    @Override
    public final Object invoke(Object o, Object o1) {
        Scope scope = (Scope) o;
        ParametersHolder parameters = (ParametersHolder) o1;
        Intrinsics.checkNotNullParameter(scope, "$this$factory");
        Intrinsics.checkNotNullParameter(parameters, "it");
        // androidContext yields the context Koin was started with, typed as a plain Context rather
        // than an Application.
        return new NotificationHelper(ModuleExtKt.androidContext(scope));
    }
}

/*
 * Koin factory definition that returns a new CoroutineCallAdapterFactory on every resolution,
 * letting Retrofit interfaces return coroutine Deferred results. It reads nothing from the scope
 * or the parameters.
 */
package app.di;

import com.jakewharton.retrofit2.adapter.kotlin.coroutines.CoroutineCallAdapterFactory;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import org.koin.core.module.Module;
import org.koin.core.parameter.ParametersHolder;
import org.koin.core.scope.Scope;

public final class CoroutineCallAdapterFactoryDefinition extends Lambda implements Function2 {
    public static final CoroutineCallAdapterFactoryDefinition INSTANCE = new CoroutineCallAdapterFactoryDefinition();

    public CoroutineCallAdapterFactoryDefinition() {
        super(2);
    }

    @Override
    public Object invoke(Object receiver, Object params) {
        Scope scope = (Scope) receiver;
        ParametersHolder parameters = (ParametersHolder) params;
        // Both arguments must be non-null; a null one throws, with the parameter's name in the
        // message, before any factory is created.
        Intrinsics.checkNotNullParameter(scope, "$this$factory");
        Intrinsics.checkNotNullParameter(parameters, "it");
        Module networkModule = AppModule.networkModule;
        return CoroutineCallAdapterFactory.create();
    }
}

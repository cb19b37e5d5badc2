/*
 * Koin factory definition that returns a Gson from a default GsonBuilder: no type adapters, naming
 * policy or null serialization are set, so JSON names must match field names exactly.
 */
package app.di;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import org.koin.core.module.Module;
import org.koin.core.parameter.ParametersHolder;
import org.koin.core.scope.Scope;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

public final class GsonFactoryDefinition extends Lambda implements Function2 {
    public static final GsonFactoryDefinition INSTANCE = new GsonFactoryDefinition();

    public GsonFactoryDefinition() {
        super(2);
    }

    @Override
    public Object invoke(Object receiver, Object params) {
        Scope scope = (Scope) receiver;
        ParametersHolder parameters = (ParametersHolder) params;
        Intrinsics.checkNotNullParameter(scope, "$this$factory");
        Intrinsics.checkNotNullParameter(parameters, "it");
        Module networkModule = AppModule.networkModule;
        // Each resolution builds a new Gson; the following check only asserts that create()
        // returned an object.
        Gson create = new GsonBuilder().create();
        Intrinsics.checkNotNullExpressionValue(create, "GsonBuilder().create()");
        return create;
    }
}

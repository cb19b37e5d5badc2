/*
 * Koin definition that returns a new TimeoutInterceptor on every invoke; it reads nothing from the
 * scope or the parameters.
 */
package app.di;

import app.network.TimeoutInterceptor;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import org.koin.android.ext.koin.ModuleExtKt;
import org.koin.core.parameter.ParametersHolder;
import org.koin.core.scope.Scope;

/**
 * Builds the TimeoutInterceptor that doubles the timeouts of the enhance requests.
 */
public final class ApiConfigDefinition extends Lambda implements Function2 {
    public static final ApiConfigDefinition INSTANCE = new ApiConfigDefinition();

    public ApiConfigDefinition() {
        super(2);
    }

    @Override
    public final Object invoke(Object o, Object o1) {
        Scope scope = (Scope) o;
        ParametersHolder parameters = (ParametersHolder) o1;
        // Koin passes the scope as the first argument; these checks throw a NullPointerException
        // before anything is built if either argument is null.
        Intrinsics.checkNotNullParameter(scope, "$this$factory");
        Intrinsics.checkNotNullParameter(parameters, "it");
        return new TimeoutInterceptor();
    }
}

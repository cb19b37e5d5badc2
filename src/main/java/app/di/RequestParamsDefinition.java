/*
 * Koin definition that returns a new HttpInspector on each invoke and needs nothing from the scope
 * or the caller.
 */
package app.di;

import app.inspector.HttpInspector;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import org.koin.android.ext.koin.ModuleExtKt;
import org.koin.core.parameter.ParametersHolder;
import org.koin.core.scope.Scope;

/**
 * Builds the HttpInspector interceptor that records each call.
 */
public final class RequestParamsDefinition extends Lambda implements Function2 {
    public static final RequestParamsDefinition INSTANCE = new RequestParamsDefinition();

    public RequestParamsDefinition() {
        super(2);
    }

    @Override
    public final Object invoke(Object o, Object o1) {
        Scope scope = (Scope) o;
        ParametersHolder parameters = (ParametersHolder) o1;
        // The scope and parameters are still checked, so invoke throws a NullPointerException if
        // either is null, even though neither is used.
        Intrinsics.checkNotNullParameter(scope, "$this$factory");
        Intrinsics.checkNotNullParameter(parameters, "it");
        return new HttpInspector();
    }
}

/*
 * Koin definition that builds a new UserAgentInterceptor from the Application on each invoke.
 */
package app.di;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import org.koin.android.ext.koin.ModuleExtKt;
import org.koin.core.parameter.ParametersHolder;
import org.koin.core.scope.Scope;

/**
 * Builds the UserAgentInterceptor for the scope's Application; it is bound as the plain Interceptor.
 */
public final class ClientDefinition extends Lambda implements Function2 {
    public static final ClientDefinition INSTANCE = new ClientDefinition();

    public ClientDefinition() {
        super(2);
    }

    @Override
    public final Object invoke(Object o, Object o1) {
        Scope scope = (Scope) o;
        ParametersHolder parameters = (ParametersHolder) o1;
        Intrinsics.checkNotNullParameter(scope, "$this$factory");
        Intrinsics.checkNotNullParameter(parameters, "it");
        // androidApplication needs Koin to have been started with an Application; the interceptor
        // gets the Application rather than a shorter-lived context.
        return new UserAgentInterceptor(ModuleExtKt.androidApplication(scope));
    }
}

/*
 * Koin definition that builds a TokenInterceptor from the TokenManager binding and the Application
 * on each invoke.
 */
package app.di;

import app.network.TokenInterceptor;
import app.network.TokenManager;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import org.koin.android.ext.koin.ModuleExtKt;
import org.koin.core.parameter.ParametersHolder;
import org.koin.core.scope.Scope;

/**
 * Builds the TokenInterceptor that puts the access token on the requests to the base endpoint.
 */
public final class RemoteDataSourceDefinition extends Lambda implements Function2 {
    public static final RemoteDataSourceDefinition INSTANCE = new RemoteDataSourceDefinition();

    public RemoteDataSourceDefinition() {
        super(2);
    }

    @Override
    public final Object invoke(Object o, Object o1) {
        Scope scope = (Scope) o;
        ParametersHolder parameters = (ParametersHolder) o1;
        Intrinsics.checkNotNullParameter(scope, "$this$factory");
        Intrinsics.checkNotNullParameter(parameters, "it");
        // TokenManager comes first and the Application second; resolution fails here if Koin was
        // started without an Application.
        return new TokenInterceptor((TokenManager) scope.get(Reflection.getOrCreateKotlinClass(TokenManager.class), null, null), ModuleExtKt.androidApplication(scope));
    }
}

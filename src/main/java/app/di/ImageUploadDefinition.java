/*
 * Koin definition that wraps the TokenManager binding in a new AuthorizationAuthenticator on each
 * invoke.
 */
package app.di;

import app.network.AuthorizationAuthenticator;
import app.network.TokenManager;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import org.koin.android.ext.koin.ModuleExtKt;
import org.koin.core.parameter.ParametersHolder;
import org.koin.core.scope.Scope;

/**
 * Builds the AuthorizationAuthenticator that answers a 401 with a freshly minted token.
 */
public final class ImageUploadDefinition extends Lambda implements Function2 {
    public static final ImageUploadDefinition INSTANCE = new ImageUploadDefinition();

    public ImageUploadDefinition() {
        super(2);
    }

    @Override
    public final Object invoke(Object o, Object o1) {
        Scope scope = (Scope) o;
        ParametersHolder parameters = (ParametersHolder) o1;
        Intrinsics.checkNotNullParameter(scope, "$this$factory");
        Intrinsics.checkNotNullParameter(parameters, "it");
        // The TokenManager is resolved by type through the scope, so it follows that binding's
        // lifetime and is not built here.
        return new AuthorizationAuthenticator((TokenManager) scope.get(Reflection.getOrCreateKotlinClass(TokenManager.class), null, null));
    }
}

/*
 * Koin definition that builds a TokenManager from the KronosClock binding and the Application.
 */
package app.di;

import app.network.TokenManager;
import com.lyft.kronos.KronosClock;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import org.koin.android.ext.koin.ModuleExtKt;
import org.koin.core.parameter.ParametersHolder;
import org.koin.core.scope.Scope;

/**
 * Builds the TokenManager from the shared KronosClock and the scope's Application.
 */
public final class FeatureRepositoryDefinition extends Lambda implements Function2 {
    public static final FeatureRepositoryDefinition INSTANCE = new FeatureRepositoryDefinition();

    public FeatureRepositoryDefinition() {
        super(2);
    }

    @Override
    public final Object invoke(Object o, Object o1) {
        Scope scope = (Scope) o;
        ParametersHolder parameters = (ParametersHolder) o1;
        Intrinsics.checkNotNullParameter(scope, "$this$factory");
        Intrinsics.checkNotNullParameter(parameters, "it");
        // Every invoke constructs a new TokenManager. The clock is resolved from the scope by
        // type, and the Application comes from Koin's Android context, which must have been given
        // when Koin was started.
        return new TokenManager((KronosClock) scope.get(Reflection.getOrCreateKotlinClass(KronosClock.class), null, null), ModuleExtKt.androidApplication(scope));
    }
}

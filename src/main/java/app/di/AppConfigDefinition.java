/*
 * Answers every request for RemoteConfigRepository with its existing static INSTANCE instead of
 * constructing one, so code resolving it through Koin and code using the static field share one
 * object.
 */
package app.di;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import org.koin.core.parameter.ParametersHolder;
import org.koin.core.scope.Scope;

import app.subscription.query.RemoteConfigRepository;

public final class AppConfigDefinition extends Lambda implements Function2 {
    public static final AppConfigDefinition INSTANCE = new AppConfigDefinition();

    public AppConfigDefinition() {
        super(2);
    }

    @Override
    public final Object invoke(Object o, Object o1) {
        Scope scope = (Scope) o;
        ParametersHolder parameters = (ParametersHolder) o1;
        Intrinsics.checkNotNullParameter(scope, "$this$single");
        Intrinsics.checkNotNullParameter(parameters, "it");
        // Neither the scope nor the parameters are used beyond the null checks above.
        return RemoteConfigRepository.INSTANCE;
    }
}

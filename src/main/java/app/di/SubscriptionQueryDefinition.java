/*
 * Builds a SubscriptionQuery from the Android application of the resolving Koin scope, with the
 * scope itself as the only source of input.
 */
package app.di;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import org.koin.android.ext.koin.ModuleExtKt;
import org.koin.core.parameter.ParametersHolder;
import org.koin.core.scope.Scope;

import app.subscription.query.SubscriptionQuery;

public final class SubscriptionQueryDefinition extends Lambda implements Function2 {
    public static final SubscriptionQueryDefinition INSTANCE = new SubscriptionQueryDefinition();

    public SubscriptionQueryDefinition() {
        super(2);
    }

    @Override
    public final Object invoke(Object o, Object o1) {
        Scope scope = (Scope) o;
        ParametersHolder parameters = (ParametersHolder) o1;
        Intrinsics.checkNotNullParameter(scope, "$this$single");
        Intrinsics.checkNotNullParameter(parameters, "it");
        // Uses androidApplication, so Koin must have been started with an Android application
        // object for this to succeed.
        return new SubscriptionQuery(ModuleExtKt.androidApplication(scope));
    }
}

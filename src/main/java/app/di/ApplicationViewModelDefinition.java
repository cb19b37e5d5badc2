/*
 * Koin definition that builds an ApplicationViewModel from the resolving Scope and the call's
 * ParametersHolder. It looks up the Application bound in that scope and passes it to the
 * constructor; the holder is null-checked but not otherwise read.
 */
package app.di;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import org.koin.core.parameter.ParametersHolder;
import org.koin.core.scope.Scope;

import android.app.Application;

import app.main.ApplicationViewModel;

public final class ApplicationViewModelDefinition extends Lambda implements Function2 {
    public static final ApplicationViewModelDefinition INSTANCE = new ApplicationViewModelDefinition();

    public ApplicationViewModelDefinition() {
        super(2);
    }

    @Override
    public Object invoke(Object receiver, Object params) {
        Scope scope = (Scope) receiver;
        ParametersHolder parameters = (ParametersHolder) params;
        Intrinsics.checkNotNullParameter(scope, "$this$viewModel");
        Intrinsics.checkNotNullParameter(parameters, "it");
        // Koin's get fails with an exception when no Application is bound, so the view model is
        // never built without one.
        return new ApplicationViewModel((Application) scope.get(Reflection.getOrCreateKotlinClass(Application.class), null, null));
    }
}

/*
 * Builds the PurchaseManager singleton from the Android context of the resolving Koin scope;
 * AppModuleDefinitions registers it so the first instance is reused by every later lookup.
 */
package app.di;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import org.koin.android.ext.koin.ModuleExtKt;
import org.koin.core.parameter.ParametersHolder;
import org.koin.core.scope.Scope;

import app.util.PurchaseManager;

public final class PurchaseManagerDefinition extends Lambda implements Function2 {
    public static final PurchaseManagerDefinition INSTANCE = new PurchaseManagerDefinition();

    public PurchaseManagerDefinition() {
        super(2);
    }

    @Override
    public final Object invoke(Object o, Object o1) {
        Scope scope = (Scope) o;
        ParametersHolder parameters = (ParametersHolder) o1;
        Intrinsics.checkNotNullParameter(scope, "$this$single");
        Intrinsics.checkNotNullParameter(parameters, "it");
        // The context is the constructor's only input; the parameters holder is checked for null
        // but not read.
        return new PurchaseManager(ModuleExtKt.androidContext(scope));
    }
}

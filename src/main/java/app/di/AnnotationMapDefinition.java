/*
 * Builds the AnnotationMap from the Android application of the resolving Koin scope;
 * AppModuleDefinitions registers it as a singleton, so Koin keeps and reuses the first instance.
 */
package app.di;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import org.koin.android.ext.koin.ModuleExtKt;
import org.koin.core.parameter.ParametersHolder;
import org.koin.core.scope.Scope;

import app.media.AnnotationMap;

public final class AnnotationMapDefinition extends Lambda implements Function2 {
    public static final AnnotationMapDefinition INSTANCE = new AnnotationMapDefinition();

    public AnnotationMapDefinition() {
        super(2);
    }

    @Override
    public final Object invoke(Object o, Object o1) {
        Scope scope = (Scope) o;
        ParametersHolder parameters = (ParametersHolder) o1;
        Intrinsics.checkNotNullParameter(scope, "$this$single");
        Intrinsics.checkNotNullParameter(parameters, "it");
        // The application is the only input, so Koin must have been started with an Android
        // application for this to succeed.
        return new AnnotationMap(ModuleExtKt.androidApplication(scope));
    }
}

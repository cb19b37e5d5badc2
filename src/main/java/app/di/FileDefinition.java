/*
 * Koin definition giving the File where the HTTP cache lives: http-cache inside the context's
 * cache directory.
 */
package app.di;

import java.io.File;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import org.koin.android.ext.koin.ModuleExtKt;
import org.koin.core.parameter.ParametersHolder;
import org.koin.core.scope.Scope;

/**
 * The directory of the HTTP response cache, under the app's cache directory.
 */
public final class FileDefinition extends Lambda implements Function2 {
    public static final FileDefinition INSTANCE = new FileDefinition();

    public FileDefinition() {
        super(2);
    }

    @Override
    public final Object invoke(Object o, Object o1) {
        Scope scope = (Scope) o;
        ParametersHolder parameters = (ParametersHolder) o1;
        Intrinsics.checkNotNullParameter(scope, "$this$factory");
        Intrinsics.checkNotNullParameter(parameters, "it");
        // Only a path is built here; the directory is not created, and the system may clear the
        // cache directory when storage runs low.
        return new File(ModuleExtKt.androidContext(scope).getCacheDir(), "http-cache");
    }
}

/*
 * Koin definition for OkHttp's response Cache: each invoke builds a new Cache over the directory
 * from the File binding, capped at 10L * 1024 * 1024 = 10,485,760 bytes.
 */
package app.di;

import java.io.File;
import okhttp3.Cache;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import org.koin.android.ext.koin.ModuleExtKt;
import org.koin.core.parameter.ParametersHolder;
import org.koin.core.scope.Scope;

/**
 * The HTTP response cache: 10 MB in the directory of the File binding.
 */
public final class CacheDefinition extends Lambda implements Function2 {
    public static final CacheDefinition INSTANCE = new CacheDefinition();

    public CacheDefinition() {
        super(2);
    }

    @Override
    public final Object invoke(Object o, Object o1) {
        Scope scope = (Scope) o;
        ParametersHolder parameters = (ParametersHolder) o1;
        Intrinsics.checkNotNullParameter(scope, "$this$factory");
        Intrinsics.checkNotNullParameter(parameters, "it");
        // Starting from 10L makes the product a long, the type Cache takes for its maximum size.
        return new Cache((File) scope.get(Reflection.getOrCreateKotlinClass(File.class), null, null), 10L * 1024 * 1024);
    }
}

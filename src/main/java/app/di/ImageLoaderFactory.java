/*
 * Builds a Coil ImageLoader for the Android application each time Koin calls it, with the disk
 * cache turned on and server cache headers not respected.
 */
package app.di;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import org.koin.android.ext.koin.ModuleExtKt;
import org.koin.core.module.Module;
import org.koin.core.parameter.ParametersHolder;
import org.koin.core.scope.Scope;

import android.app.Application;

import coil.ImageLoader;
import coil.request.CachePolicy;

public final class ImageLoaderFactory extends Lambda implements Function2 {
    public static final ImageLoaderFactory INSTANCE = new ImageLoaderFactory();

    public ImageLoaderFactory() {
        super(2);
    }

    @Override
    public final Object invoke(Object o, Object o1) {
        Scope scope = (Scope) o;
        ParametersHolder parameters = (ParametersHolder) o1;
        Intrinsics.checkNotNullParameter(scope, "$this$factory");
        Intrinsics.checkNotNullParameter(parameters, "it");
        // Only the application context reaches the builder, so the loader is not bound to any
        // single activity.
        Application application = ModuleExtKt.androidApplication(scope);
        Module networkModule = AppModule.networkModule;
        ImageLoader.Builder builder = new ImageLoader.Builder(application);
        // ENABLED lets the loader both read from and write to its disk cache.
        builder.diskCachePolicy(CachePolicy.ENABLED);
        // Keeps the other options, with only respectCacheHeaders forced to false.
        builder.respectCacheHeaders(false);
        // Each call returns a separate ImageLoader object, so sharing one loader depends on how
        // the caller keeps the result.
        return builder.build();
    }
}

/*
 * Koin definition lambda that builds the AnimeRepository singleton. It takes the Android
 * application from the calling scope, resolves ApiService, FileCopier and BitmapHandler from that
 * same scope, and passes all four to the constructor.
 */
package app.di;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import org.koin.android.ext.koin.ModuleExtKt;
import org.koin.core.parameter.ParametersHolder;
import org.koin.core.scope.Scope;

import app.media.FileCopier;

import app.network.ApiService;

import app.subscription.query.AnimeRepository;
import app.subscription.query.BitmapHandler;

public final class AnimeRepositoryDefinition extends Lambda implements Function2 {
    public static final AnimeRepositoryDefinition INSTANCE = new AnimeRepositoryDefinition();

    public AnimeRepositoryDefinition() {
        super(2);
    }

    @Override
    public final Object invoke(Object o, Object o1) {
        Scope scope = (Scope) o;
        ParametersHolder parameters = (ParametersHolder) o1;
        // The names given to these null checks only label the error message; the injection
        // parameters themselves are never read.
        Intrinsics.checkNotNullParameter(scope, "$this$single");
        Intrinsics.checkNotNullParameter(parameters, "it");
        // Each lookup passes no qualifier and no parameters, so it matches only an unqualified
        // definition of that exact class and fails if none is visible from this scope.
        return new AnimeRepository(ModuleExtKt.androidApplication(scope), (ApiService) scope.get(Reflection.getOrCreateKotlinClass(ApiService.class), null, null),
                (FileCopier) scope.get(Reflection.getOrCreateKotlinClass(FileCopier.class), null, null), (BitmapHandler) scope.get(Reflection.getOrCreateKotlinClass(BitmapHandler.class), null, null));
    }
}

/*
 * Koin factory definition that resolves a Gson from the scope and wraps it in a Retrofit
 * GsonConverterFactory, so request and response bodies are converted with whichever Gson is bound
 * there. A new converter factory is produced per resolution.
 */
package app.di;

import retrofit2.converter.gson.GsonConverterFactory;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import org.koin.core.module.Module;
import org.koin.core.parameter.ParametersHolder;
import org.koin.core.scope.Scope;

import com.google.gson.Gson;

public final class GsonConverterFactoryDefinition extends Lambda implements Function2 {
    public static final GsonConverterFactoryDefinition INSTANCE = new GsonConverterFactoryDefinition();

    public GsonConverterFactoryDefinition() {
        super(2);
    }

    @Override
    public Object invoke(Object receiver, Object params) {
        Scope scope = (Scope) receiver;
        ParametersHolder parameters = (ParametersHolder) params;
        Intrinsics.checkNotNullParameter(scope, "$this$factory");
        Intrinsics.checkNotNullParameter(parameters, "it");
        // Any Gson bound in the scope is used as is; with no binding the lookup fails before a
        // converter is built.
        Gson gSon = (Gson) scope.get(Reflection.getOrCreateKotlinClass(Gson.class), null, null);
        Module networkModule = AppModule.networkModule;
        Intrinsics.checkNotNullParameter(gSon, "gSon");
        // The converter keeps the Gson it was given, so Gson settings decide how JSON fields map
        // to model classes.
        return GsonConverterFactory.create(gSon);
    }
}

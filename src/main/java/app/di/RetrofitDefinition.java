/*
 * Koin definition that assembles a Retrofit instance. It takes the Android application as context,
 * resolves an OkHttpClient, a GsonConverterFactory and a CoroutineCallAdapterFactory from the
 * scope, and reads the base URL from a string resource. Retrofit is then built from these, so
 * responses are parsed with the bound Gson and service methods can return coroutine results.
 */
package app.di;

import com.jakewharton.retrofit2.adapter.kotlin.coroutines.CoroutineCallAdapterFactory;
import okhttp3.OkHttpClient;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import org.koin.android.ext.koin.ModuleExtKt;
import org.koin.core.module.Module;
import org.koin.core.parameter.ParametersHolder;
import org.koin.core.scope.Scope;

import android.content.Context;

import java.util.Objects;

public final class RetrofitDefinition extends Lambda implements Function2 {
    public static final RetrofitDefinition INSTANCE = new RetrofitDefinition();

    public RetrofitDefinition() {
        super(2);
    }

    @Override
    public Object invoke(Object receiver, Object params) {
        Scope scope = (Scope) receiver;
        ParametersHolder parameters = (ParametersHolder) params;
        Intrinsics.checkNotNullParameter(scope, "$this$single");
        Intrinsics.checkNotNullParameter(parameters, "it");
        // androidApplication returns the Application registered at Koin start-up; here it serves
        // only to read the base URL string.
        Context context = ModuleExtKt.androidApplication(scope);
        // The OkHttpClient binding is a factory, so this lookup builds a new client each time this
        // definition runs.
        OkHttpClient okHttpClient = (OkHttpClient) scope.get(Reflection.getOrCreateKotlinClass(OkHttpClient.class), null, null);
        GsonConverterFactory gSonConverterFactory = (GsonConverterFactory) scope.get(Reflection.getOrCreateKotlinClass(GsonConverterFactory.class), null, null);
        CoroutineCallAdapterFactory coroutineCallAdapterFactory = (CoroutineCallAdapterFactory) scope.get(Reflection.getOrCreateKotlinClass(CoroutineCallAdapterFactory.class), null, null);
        Module networkModule = AppModule.networkModule;
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(okHttpClient, "okHttpClient");
        Intrinsics.checkNotNullParameter(gSonConverterFactory, "gSonConverterFactory");
        Intrinsics.checkNotNullParameter(coroutineCallAdapterFactory, "coroutineCallAdapterFactory");
        // The base URL comes from resources, so changing endpoints needs no code change, but the
        // value must parse as an HTTP URL ending in '/'.
        String baseUrl = context.getString(com.enhancer.app.R.string.base_endpoint);
        // A null base URL stops the build here with the message "baseUrl == null".
        Objects.requireNonNull(baseUrl, "baseUrl == null");
        // Retrofit.Builder puts the built-in converter first and the platform defaults after the
        // Gson converter and the coroutine call adapter.
        return new Retrofit.Builder().baseUrl(baseUrl).client(okHttpClient)
                .addConverterFactory(gSonConverterFactory).addCallAdapterFactory(coroutineCallAdapterFactory).build();
    }
}

/*
 * Assembles a new OkHttpClient from seven components resolved from the Koin scope: a response
 * cache, a logging interceptor, four request interceptors and an authenticator. The four
 * interceptors run in the order they are added, and the logging interceptor runs after them as a
 * network interceptor. Connect, read and write timeouts each come from a separate read of the
 * remote fetch config, and each client gets a fresh event listener.
 */
package app.di;

import okhttp3.Cache;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import org.koin.core.module.Module;
import org.koin.core.parameter.ParametersHolder;
import org.koin.core.scope.Scope;

import app.inspector.HttpInspector;

import app.network.AuthorizationAuthenticator;
import app.network.TimeoutInterceptor;
import app.network.TokenInterceptor;

import app.subscription.query.RemoteConfigRepository;

import java.util.concurrent.TimeUnit;

public final class OkHttpClientFactory extends Lambda implements Function2 {
    public static final OkHttpClientFactory INSTANCE = new OkHttpClientFactory();

    public OkHttpClientFactory() {
        super(2);
    }

    @Override
    public final Object invoke(Object o, Object o1) {
        Scope scope = (Scope) o;
        ParametersHolder parameters = (ParametersHolder) o1;
        Intrinsics.checkNotNullParameter(scope, "$this$factory");
        Intrinsics.checkNotNullParameter(parameters, "it");
        Cache cache = (Cache) scope.get(Reflection.getOrCreateKotlinClass(Cache.class), null, null);
        HttpLoggingInterceptor loggingInterceptor = (HttpLoggingInterceptor) scope.get(Reflection.getOrCreateKotlinClass(HttpLoggingInterceptor.class), null, null);
        TokenInterceptor authorizationInterceptor = (TokenInterceptor) scope.get(Reflection.getOrCreateKotlinClass(TokenInterceptor.class), null, null);
        AuthorizationAuthenticator authenticator = (AuthorizationAuthenticator) scope.get(Reflection.getOrCreateKotlinClass(AuthorizationAuthenticator.class), null, null);
        // Looked up by the bare Interceptor type, so the scope must bind a definition to
        // Interceptor itself; one registered only under a subclass type would not match.
        Interceptor userAgentInterceptor = (Interceptor) scope.get(Reflection.getOrCreateKotlinClass(Interceptor.class), null, null);
        TimeoutInterceptor customTimeoutInterceptor = (TimeoutInterceptor) scope.get(Reflection.getOrCreateKotlinClass(TimeoutInterceptor.class), null, null);
        HttpInspector httpInspector = (HttpInspector) scope.get(Reflection.getOrCreateKotlinClass(HttpInspector.class), null, null);
        Module networkModule = AppModule.networkModule;
        OkHttpClient.Builder builder = new OkHttpClient.Builder();
        // With a cache set, responses answered from it skip network interceptors, so the logging
        // interceptor sees only requests that actually reach the network.
        builder.cache(cache);
        // The logging interceptor goes straight into the network interceptors before the other four
        // are added in the order shown.
        builder.addNetworkInterceptor(loggingInterceptor);
        // Application interceptors run in the order they are added, so this one can change the
        // request before TokenInterceptor, which in turn runs before TimeoutInterceptor and
        // HttpInspector.
        builder.addInterceptor(userAgentInterceptor);
        builder.addInterceptor(authorizationInterceptor);
        builder.addInterceptor(customTimeoutInterceptor);
        builder.addInterceptor(httpInspector);
        // OkHttp consults the authenticator on a 401 response; it returns either a new request to
        // retry or null to give up.
        builder.authenticator(authenticator);
        // Timeouts come from the remote config and fall back to 15 seconds.
        Long requestTimeoutInSecond = RemoteConfigRepository.getFetchConfig().getRequestTimeoutInSecond();
        // A config value of 30 gives a 30 second timeout, a null gives 15, and 0 turns the timeout
        // off, since OkHttp treats zero as no limit.
        long timeout = requestTimeoutInSecond != null ? requestTimeoutInSecond.longValue() : 15L;
        TimeUnit unit = TimeUnit.SECONDS;
        builder.connectTimeout(timeout, unit);
        // The config is read again for each timeout, so a config change between reads can leave
        // the three timeouts with different values.
        Long requestTimeoutInSecond1 = RemoteConfigRepository.getFetchConfig().getRequestTimeoutInSecond();
        builder.readTimeout(requestTimeoutInSecond1 != null ? requestTimeoutInSecond1.longValue() : 15L, unit);
        Long requestTimeoutInSecond2 = RemoteConfigRepository.getFetchConfig().getRequestTimeoutInSecond();
        builder.writeTimeout(requestTimeoutInSecond2 != null ? requestTimeoutInSecond2.longValue() : 15L, unit);
        // Each client gets its own event listener.
        LoggingEventListener eventListener = new LoggingEventListener();
        builder.eventListener(eventListener);
        // A fresh Builder brings its own dispatcher and connection pool, so clients from separate
        // calls share neither.
        return builder.build();
    }
}

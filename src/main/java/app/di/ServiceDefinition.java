/*
 * Koin definition for an OkHttp logging interceptor that forwards each log line to Timber under
 * the OkHttp tag.
 */
package app.di;

import okhttp3.logging.HttpLoggingInterceptor;
import timber.log.Timber;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import org.koin.android.ext.koin.ModuleExtKt;
import org.koin.core.parameter.ParametersHolder;
import org.koin.core.scope.Scope;

/**
 * The network logging interceptor: request and response lines, written to Timber.
 */
public final class ServiceDefinition extends Lambda implements Function2 {
    public static final ServiceDefinition INSTANCE = new ServiceDefinition();

    public ServiceDefinition() {
        super(2);
    }

    @Override
    public final Object invoke(Object o, Object o1) {
        Scope scope = (Scope) o;
        ParametersHolder parameters = (ParametersHolder) o1;
        Intrinsics.checkNotNullParameter(scope, "$this$factory");
        Intrinsics.checkNotNullParameter(parameters, "it");
        // The lambda runs once per log line; nothing is printed unless a Timber tree has been
        // planted.
        HttpLoggingInterceptor logging = new HttpLoggingInterceptor(message -> Timber.Forest.tag("OkHttp").d(message));
        // BASIC logs the request line and the response code, time and size, without headers or
        // bodies.
        logging.setLevel(HttpLoggingInterceptor.Level.BASIC);
        return logging;
    }
}

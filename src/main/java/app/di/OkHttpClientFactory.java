package app.di;

import app.inspector.HttpInspector;

import app.network.AuthorizationAuthenticator;
import app.network.TimeoutInterceptor;
import app.network.TokenInterceptor;

import app.subscription.query.RemoteConfigRepository;

import java.util.concurrent.TimeUnit;

import jk.p_2;

import kk.k_2;
import kk.l_2;

/**
 * Each call builds a new client from a fresh builder, so the timeouts are reread from the remote
 * config every time.
 */
public final class OkHttpClientFactory extends l_2 implements p_2 {
    public static final OkHttpClientFactory INSTANCE = new OkHttpClientFactory();

    public OkHttpClientFactory() {
        super(2);
    }

    @Override
    public final Object invoke(Object o, Object o1) {
        hp.f_2 scope = (hp.f_2) o;
        ep.a_2 parameters = (ep.a_2) o1;
        k_2.f(scope, "$this$factory");
        k_2.f(parameters, "it");
        rn.c_2 cache = (rn.c_2) scope.a(null, kk.y_2.a(rn.c_2.class), null);
        eo.b_2 loggingInterceptor = (eo.b_2) scope.a(null, kk.y_2.a(eo.b_2.class), null);
        TokenInterceptor authorizationInterceptor = (TokenInterceptor) scope.a(null, kk.y_2.a(TokenInterceptor.class), null);
        AuthorizationAuthenticator authenticator = (AuthorizationAuthenticator) scope.a(null, kk.y_2.a(AuthorizationAuthenticator.class), null);
        rn.v_2 userAgentInterceptor = (rn.v_2) scope.a(null, kk.y_2.a(rn.v_2.class), null);
        TimeoutInterceptor customTimeoutInterceptor = (TimeoutInterceptor) scope.a(null, kk.y_2.a(TimeoutInterceptor.class), null);
        HttpInspector httpInspector = (HttpInspector) scope.a(null, kk.y_2.a(HttpInspector.class), null);
        dp.a_2 networkModule = NetworkModule.networkModule;
        rn.y_2.a_2 builder = new rn.y_2.a_2();
        builder.k = cache;
        // The logging interceptor goes straight into builder.d before the other four are added in
        // the order shown.
        builder.d.add(loggingInterceptor);
        builder.a(userAgentInterceptor);
        builder.a(authorizationInterceptor);
        builder.a(customTimeoutInterceptor);
        builder.a(httpInspector);
        builder.g = authenticator;
        // Timeouts come from the remote config and fall back to 15 seconds.
        Long requestTimeoutInSecond = RemoteConfigRepository.getConfig().getRequestTimeoutInSecond();
        long timeout = requestTimeoutInSecond != null ? requestTimeoutInSecond.longValue() : 15L;
        TimeUnit unit = TimeUnit.SECONDS;
        builder.b(timeout, unit);
        // Each timeout reads the config again; a null value gives 15 seconds, and a value of 30
        // gives 30 seconds for all three.
        Long requestTimeoutInSecond1 = RemoteConfigRepository.getConfig().getRequestTimeoutInSecond();
        builder.c(requestTimeoutInSecond1 != null ? requestTimeoutInSecond1.longValue() : 15L, unit);
        Long requestTimeoutInSecond2 = RemoteConfigRepository.getConfig().getRequestTimeoutInSecond();
        builder.A = sn.b_2.b("timeout", requestTimeoutInSecond2 != null ? requestTimeoutInSecond2.longValue() : 15L, unit);
        // Each client gets its own NetworkEventListener.
        NetworkEventListener eventListener = new NetworkEventListener();
        builder.e = new m1.u_2(eventListener, 10);
        return new rn.y_2(builder);
    }
}

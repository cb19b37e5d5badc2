package app.di;

import android.content.Context;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Objects;
import java.util.concurrent.Executor;

/**
 * Builds the HTTP client wrapper as a single instance from the base URL string resource and the
 * client, converter and adapter bindings.
 */
public final class RetrofitDefinition extends kk.l_2 implements jk.p_2 {
    public static final RetrofitDefinition INSTANCE = new RetrofitDefinition();

    public RetrofitDefinition() {
        super(2);
    }

    @Override
    public Object invoke(Object receiver, Object params) {
        hp.f_2 scope = (hp.f_2) receiver;
        ep.a_2 parameters = (ep.a_2) params;
        kk.k_2.f(scope, "$this$single");
        kk.k_2.f(parameters, "it");
        Context context = cg.b_2.c(scope);
        rn.y_2 okHttpClient = (rn.y_2) scope.a(null, kk.y_2.a(rn.y_2.class), null);
        kp.a_2 gSonConverterFactory = (kp.a_2) scope.a(null, kk.y_2.a(kp.a_2.class), null);
        ph.c_2 coroutineCallAdapterFactory = (ph.c_2) scope.a(null, kk.y_2.a(ph.c_2.class), null);
        dp.a_2 networkModule = NetworkModule.networkModule;
        kk.k_2.f(context, "context");
        kk.k_2.f(okHttpClient, "okHttpClient");
        kk.k_2.f(gSonConverterFactory, "gSonConverterFactory");
        kk.k_2.f(coroutineCallAdapterFactory, "coroutineCallAdapterFactory");
        jp.w_2 platform = jp.w_2.c;
        ArrayList converterFactories = new ArrayList();
        ArrayList callAdapterFactories = new ArrayList();
        // The base URL comes from resources, so changing endpoints needs no code change, but the
        // value must parse as an HTTP URL.
        String baseUrl = context.getString(com.enhancer.app.R.string.base_endpoint);
        Objects.requireNonNull(baseUrl, "baseUrl == null");
        rn.u_2.a_2 builder = new rn.u_2.a_2();
        builder.d(null, baseUrl);
        rn.u_2 url = builder.a();
        List pathSegments = url.f;
        if ("".equals(pathSegments.get(pathSegments.size() - 1))) {
            converterFactories.add(gSonConverterFactory);
            callAdapterFactories.add(coroutineCallAdapterFactory);
            Executor callbackExecutor = platform.a();
            ArrayList callAdapterFactories1 = new ArrayList(callAdapterFactories);
            jp.g_2 defaultCallAdapterFactory = new jp.g_2(callbackExecutor);
            // Custom adapters come first so they are tried before the platform defaults.
            callAdapterFactories1.addAll(platform.a ? Arrays.asList(new jp.c_2.a_2[]{jp.e_2.a, defaultCallAdapterFactory}) : Collections.singletonList(defaultCallAdapterFactory));
            ArrayList list = new ArrayList(converterFactories.size() + 1 + (platform.a ? 1 : 0));
            // The built-in converter always comes first, ahead of Gson, so it handles its own
            // types before Gson does.
            list.add(new jp.a_2());
            list.addAll(converterFactories);
            // The optional platform converter goes last, after Gson.
            list.addAll(platform.a ? Collections.singletonList(jp.s_2.a) : Collections.emptyList());
            return new jp.b0_2(okHttpClient, url, Collections.unmodifiableList(list), Collections.unmodifiableList(callAdapterFactories1), callbackExecutor);
        } else {
            throw new IllegalArgumentException("baseUrl must end in /: " + url);
        }
    }
}

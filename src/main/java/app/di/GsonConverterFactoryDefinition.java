package app.di;

import com.google.gson.Gson;

/**
 * Wraps the Gson resolved from the scope in a converter factory, so changing the Gson binding
 * changes request and response parsing.
 */
public final class GsonConverterFactoryDefinition extends kk.l_2 implements jk.p_2 {
    public static final GsonConverterFactoryDefinition INSTANCE = new GsonConverterFactoryDefinition();

    public GsonConverterFactoryDefinition() {
        super(2);
    }

    @Override
    public Object invoke(Object receiver, Object params) {
        hp.f_2 scope = (hp.f_2) receiver;
        ep.a_2 parameters = (ep.a_2) params;
        kk.k_2.f(scope, "$this$factory");
        kk.k_2.f(parameters, "it");
        Gson gSon = (Gson) scope.a(null, kk.y_2.a(Gson.class), null);
        dp.a_2 networkModule = NetworkModule.networkModule;
        // Rejects a null Gson before it is wrapped.
        kk.k_2.f(gSon, "gSon");
        return new kp.a_2(gSon);
    }
}

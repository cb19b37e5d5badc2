package app.di;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

/**
 * Supplies a default Gson with no custom adapters or naming rules.
 */
public final class GsonFactoryDefinition extends kk.l_2 implements jk.p_2 {
    public static final GsonFactoryDefinition INSTANCE = new GsonFactoryDefinition();

    public GsonFactoryDefinition() {
        super(2);
    }

    @Override
    public Object invoke(Object receiver, Object params) {
        hp.f_2 scope = (hp.f_2) receiver;
        ep.a_2 parameters = (ep.a_2) params;
        kk.k_2.f(scope, "$this$factory");
        kk.k_2.f(parameters, "it");
        // This read of the network module is unused beyond forcing its class to initialise.
        dp.a_2 networkModule = NetworkModule.networkModule;
        Gson create = new GsonBuilder().create();
        kk.k_2.e(create, "GsonBuilder().create()");
        return create;
    }
}

package app.di;

import app.notify.NotificationChannelHelper;

import jk.p_2;

import kk.k_2;
import kk.l_2;

/**
 * Each call builds a new NotificationChannelHelper; AppModuleDefinitions registers it with the
 * Factory kind.
 */
public final class ProviderDefinition extends l_2 implements p_2 {
    public static final ProviderDefinition INSTANCE = new ProviderDefinition();

    public ProviderDefinition() {
        super(2);
    }

    @Override
    public final Object invoke(Object o, Object o1) {
        hp.f_2 scope = (hp.f_2) o;
        ep.a_2 parameters = (ep.a_2) o1;
        k_2.f(scope, "$this$factory");
        k_2.f(parameters, "it");
        return new NotificationChannelHelper(cg.b_2.d(scope));
    }
}

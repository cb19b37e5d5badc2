package app.di;

import app.subscription.query.RemoteConfigRepository;

import jk.p_2;

import kk.k_2;
import kk.l_2;

/**
 * Always returns the shared RemoteConfigRepository.INSTANCE; the scope and parameters are not
 * otherwise used.
 */
public final class AppConfigDefinition extends l_2 implements p_2 {
    public static final AppConfigDefinition INSTANCE = new AppConfigDefinition();

    public AppConfigDefinition() {
        super(2);
    }

    @Override
    public final Object invoke(Object o, Object o1) {
        hp.f_2 scope = (hp.f_2) o;
        ep.a_2 parameters = (ep.a_2) o1;
        k_2.f(scope, "$this$single");
        k_2.f(parameters, "it");
        return RemoteConfigRepository.INSTANCE;
    }
}

package app.di;

import app.util.PurchaseManager;

import jk.p_2;

import kk.k_2;
import kk.l_2;

/**
 * Builds the PurchaseManager that AppModuleDefinitions registers with the Singleton kind; the
 * parameters are unused.
 */
public final class PurchaseManagerDefinition extends l_2 implements p_2 {
    public static final PurchaseManagerDefinition INSTANCE = new PurchaseManagerDefinition();

    public PurchaseManagerDefinition() {
        super(2);
    }

    @Override
    public final Object invoke(Object o, Object o1) {
        hp.f_2 scope = (hp.f_2) o;
        ep.a_2 parameters = (ep.a_2) o1;
        k_2.f(scope, "$this$single");
        k_2.f(parameters, "it");
        return new PurchaseManager(cg.b_2.d(scope));
    }
}

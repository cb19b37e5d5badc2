package app.di;

import app.subscription.query.SubscriptionQuery;

import jk.p_2;

import kk.k_2;
import kk.l_2;

/**
 * Builds a new SubscriptionQuery from the scope's Application; the definition parameters are not
 * otherwise used.
 */
public final class SubscriptionQueryDefinition extends l_2 implements p_2 {
    public static final SubscriptionQueryDefinition INSTANCE = new SubscriptionQueryDefinition();

    public SubscriptionQueryDefinition() {
        super(2);
    }

    @Override
    public final Object invoke(Object o, Object o1) {
        hp.f_2 scope = (hp.f_2) o;
        ep.a_2 parameters = (ep.a_2) o1;
        k_2.f(scope, "$this$single");
        k_2.f(parameters, "it");
        return new SubscriptionQuery(cg.b_2.c(scope));
    }
}

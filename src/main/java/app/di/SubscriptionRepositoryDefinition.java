package app.di;

import android.content.Context;

import app.subscription.query.RemoteConfigRepository;

import com.app.enhancer.repository.SubscriptionRepository;

import jk.p_2;

import kk.k_2;
import kk.l_2;

public final class SubscriptionRepositoryDefinition extends l_2 implements p_2 {
    public static final SubscriptionRepositoryDefinition INSTANCE = new SubscriptionRepositoryDefinition();

    public SubscriptionRepositoryDefinition() {
        super(2);
    }

    @Override
    public final Object invoke(Object o, Object o1) {
        hp.f_2 scope = (hp.f_2) o;
        ep.a_2 parameters = (ep.a_2) o1;
        k_2.f(scope, "$this$single");
        k_2.f(parameters, "it");
        // Context and RemoteConfigRepository are looked up by class with no qualifier; the
        // parameters are unused.
        Object context = scope.a(null, kk.y_2.a(Context.class), null);
        Object remoteConfig = scope.a(null, kk.y_2.a(RemoteConfigRepository.class), null);
        return new SubscriptionRepository((Context) context, (RemoteConfigRepository) remoteConfig);
    }
}

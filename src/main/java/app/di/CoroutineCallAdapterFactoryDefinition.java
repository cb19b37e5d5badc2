package app.di;

/**
 * Supplies a new call adapter factory on every lookup, with no dependencies from the scope.
 */
public final class CoroutineCallAdapterFactoryDefinition extends kk.l_2 implements jk.p_2 {
    public static final CoroutineCallAdapterFactoryDefinition INSTANCE = new CoroutineCallAdapterFactoryDefinition();

    public CoroutineCallAdapterFactoryDefinition() {
        super(2);
    }

    @Override
    public Object invoke(Object receiver, Object params) {
        hp.f_2 scope = (hp.f_2) receiver;
        ep.a_2 parameters = (ep.a_2) params;
        kk.k_2.f(scope, "$this$factory");
        kk.k_2.f(parameters, "it");
        dp.a_2 networkModule = NetworkModule.networkModule;
        return new ph.c_2();
    }
}

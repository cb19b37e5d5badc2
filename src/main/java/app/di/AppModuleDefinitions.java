package app.di;

import app.notify.NotificationChannelHelper;

import app.util.PurchaseManager;

import kk.k_2;
import kk.l_2;

// Declares the notification helper factory and the purchase manager singleton of the module.
public final class AppModuleDefinitions extends l_2 implements jk.l_2 {
    public static final AppModuleDefinitions INSTANCE = new AppModuleDefinitions();

    public AppModuleDefinitions() {
        super(1);
    }

    @Override
    public final Object invoke(Object o) {
        dp.a_2 module = (dp.a_2) o;
        k_2.f(module, "$this$module");
        ProviderDefinition providerDefinition = ProviderDefinition.INSTANCE;
        // Both definitions below share this qualifier, so they are told apart by their class
        // alone.
        fp.b_2 qualifier = gp.a_2.c;
        zo.c_2 factoryKind = zo.c_2.Factory;
        zo.a_2 factoryDefinition = new zo.a_2<>(qualifier, kk.y_2.a(NotificationChannelHelper.class), providerDefinition, factoryKind);
        android.support.v4.media.session.d_2.l(factoryDefinition, module, cg.b_2.u(factoryDefinition.b_5, null, qualifier), false);
        PurchaseManagerDefinition purchaseManagerDefinition = PurchaseManagerDefinition.INSTANCE;
        zo.c_2 singletonKind = zo.c_2.Singleton;
        zo.a_2 singleDefinition = new zo.a_2<>(qualifier, kk.y_2.a(PurchaseManager.class), purchaseManagerDefinition, singletonKind);
        String mapping = cg.b_2.u(singleDefinition.b_5, null, qualifier);
        bp.c_2 instanceFactory = new bp.c_2<>(singleDefinition);
        module.a(mapping, instanceFactory, false);
        // Only the singleton's factory is added to module.b, and only when module.a is set.
        if (module.a) {
            module.b.add(instanceFactory);
        }
        return xj.x_2.a;
    }
}

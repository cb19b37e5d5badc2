package app.di;

import com.google.gson.Gson;

import bp.SingleInstanceFactory;
import dp.Module;
import jk.Function1;
import kk.Lambda;
import kk.Reflection;
import rh.KronosClock;
import xj.Unit;
import zo.BeanDefinition;
import zo.Kind;

/**
 * Declares the bindings for the module: Gson, the converter and call adapter factories, Retrofit
 * and the KronosClock.
 */
public final class AppModuleBuilder extends Lambda implements Function1 {
    public static final AppModuleBuilder INSTANCE = new AppModuleBuilder();

    public AppModuleBuilder() {
        super(1);
    }

    @Override
    public final Object invoke(Object module) {
        Module $this$module = (Module) module;

        fp.b_2 DEFAULT_KIND = gp.a_2.c;
        // Factory kind means each lookup of Gson, the converter factory or the adapter factory
        // builds a new instance.
        Kind kind = Kind.Factory;

        BeanDefinition gsonDefinition = new BeanDefinition(DEFAULT_KIND, Reflection.getOrCreateKotlinClass(Gson.class), GsonFactoryDefinition.INSTANCE, kind);
        // The mapping key combines the bound class, a null qualifier and the scope, so a second
        // binding of the same class in the same scope collides with this one.
        android.support.v4.media.session.d_2.l(gsonDefinition, $this$module, cg.b_2.u(gsonDefinition.b_5, null, DEFAULT_KIND), false);
        BeanDefinition factory = new BeanDefinition(DEFAULT_KIND, Reflection.getOrCreateKotlinClass(kp.a_2.class), GsonConverterFactoryDefinition.INSTANCE, kind);
        android.support.v4.media.session.d_2.l(factory, $this$module, cg.b_2.u(factory.b_5, null, DEFAULT_KIND), false);
        BeanDefinition adapterFactory = new BeanDefinition(DEFAULT_KIND, Reflection.getOrCreateKotlinClass(ph.c_2.class), CoroutineCallAdapterFactoryDefinition.INSTANCE, kind);
        android.support.v4.media.session.d_2.l(adapterFactory, $this$module, cg.b_2.u(adapterFactory.b_5, null, DEFAULT_KIND), false);

        RetrofitDefinition definition5 = RetrofitDefinition.INSTANCE;
        // Retrofit and KronosClock are singletons so every consumer shares one instance and, for
        // the clock, one sync state.
        Kind singleKind = Kind.Singleton;
        BeanDefinition retrofitDefinition = new BeanDefinition(DEFAULT_KIND, Reflection.getOrCreateKotlinClass(jp.b0_2.class), definition5, singleKind);
        SingleInstanceFactory instanceFactory = new SingleInstanceFactory(retrofitDefinition);
        String mapping = cg.b_2.u(retrofitDefinition.b_5, null, DEFAULT_KIND);
        // The false flag passed here is the same as in the earlier registrations.
        $this$module.a(mapping, instanceFactory, false);
        // When the module flag is set, the singleton factory is also kept in the module's list;
        // this is done for each singleton.
        if ($this$module.a) {
            $this$module.b.add(instanceFactory);
        }

        KronosClockFactory definition6 = KronosClockFactory.INSTANCE;
        BeanDefinition kronosDefinition = new BeanDefinition(DEFAULT_KIND, Reflection.getOrCreateKotlinClass(KronosClock.class), definition6, singleKind);
        SingleInstanceFactory instanceFactory2 = new SingleInstanceFactory(kronosDefinition);
        String mapping2 = cg.b_2.u(kronosDefinition.b_5, null, DEFAULT_KIND);
        $this$module.a(mapping2, instanceFactory2, false);
        if ($this$module.a) {
            $this$module.b.add(instanceFactory2);
        }

        return Unit.INSTANCE;
    }
}

/*
 * Registers five bindings in a Koin module when invoked with that module: Gson,
 * GsonConverterFactory and CoroutineCallAdapterFactory as factories that build a new object on
 * each lookup, and Retrofit and KronosClock as singletons that build once and are then reused.
 * Each binding pairs a BeanDefinition with an instance factory. The BeanDefinition holds the type,
 * the root scope qualifier, no name qualifier and a shared definition lambda. The instance factory
 * is saved under a key derived from the type. The two singletons are also queued for eager
 * creation when the module was marked created-at-start.
 */
package app.di;

import com.google.gson.Gson;

import org.koin.core.instance.SingleInstanceFactory;
import org.koin.core.module.Module;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import com.lyft.kronos.KronosClock;
import kotlin.Unit;
import org.koin.core.definition.BeanDefinition;
import org.koin.core.definition.BeanDefinitionKt;
import org.koin.core.instance.FactoryInstanceFactory;
import org.koin.core.qualifier.Qualifier;
import org.koin.core.registry.ScopeRegistry;
import com.jakewharton.retrofit2.adapter.kotlin.coroutines.CoroutineCallAdapterFactory;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;
import java.util.Collections;
import org.koin.core.definition.Kind;

public final class AppModuleBuilder extends Lambda implements Function1 {
    /**
     * Stateless, so this one shared object can serve as the module body wherever it is applied.
     */
    public static final AppModuleBuilder INSTANCE = new AppModuleBuilder();

    public AppModuleBuilder() {
        super(1);
    }

    @Override
    public final Object invoke(Object module) {
        Module $this$module = (Module) module;

        // Every definition below uses this root scope qualifier and a null name qualifier, so each
        // key depends only on the type; two bindings of the same type would produce the same key.
        Qualifier DEFAULT_KIND = ScopeRegistry.Companion.getRootScopeQualifier();
        Kind kind = Kind.Factory;

        BeanDefinition gsonDefinition = new BeanDefinition<>(DEFAULT_KIND, Reflection.getOrCreateKotlinClass(Gson.class), null, GsonFactoryDefinition.INSTANCE, kind, Collections.emptyList());
        // Lookups of Gson resolve against the key from indexKey, and FactoryInstanceFactory makes
        // each such lookup call GsonFactoryDefinition again.
        $this$module.saveMapping(BeanDefinitionKt.indexKey(gsonDefinition.getPrimaryType(), null, DEFAULT_KIND), new FactoryInstanceFactory<>(gsonDefinition));
        BeanDefinition factory = new BeanDefinition<>(DEFAULT_KIND, Reflection.getOrCreateKotlinClass(GsonConverterFactory.class), null, GsonConverterFactoryDefinition.INSTANCE, kind, Collections.emptyList());
        $this$module.saveMapping(BeanDefinitionKt.indexKey(factory.getPrimaryType(), null, DEFAULT_KIND), new FactoryInstanceFactory<>(factory));
        BeanDefinition adapterFactory = new BeanDefinition<>(DEFAULT_KIND, Reflection.getOrCreateKotlinClass(CoroutineCallAdapterFactory.class), null, CoroutineCallAdapterFactoryDefinition.INSTANCE, kind, Collections.emptyList());
        $this$module.saveMapping(BeanDefinitionKt.indexKey(adapterFactory.getPrimaryType(), null, DEFAULT_KIND), new FactoryInstanceFactory<>(adapterFactory));

        RetrofitDefinition definition5 = RetrofitDefinition.INSTANCE;
        Kind singleKind = Kind.Singleton;
        BeanDefinition retrofitDefinition = new BeanDefinition<>(DEFAULT_KIND, Reflection.getOrCreateKotlinClass(Retrofit.class), null, definition5, singleKind, Collections.emptyList());
        // SingleInstanceFactory keeps the first Retrofit it creates and hands that same object to
        // every later lookup.
        SingleInstanceFactory instanceFactory = new SingleInstanceFactory(retrofitDefinition);
        String mapping = BeanDefinitionKt.indexKey(retrofitDefinition.getPrimaryType(), null, DEFAULT_KIND);
        $this$module.saveMapping(mapping, instanceFactory);
        // Only the two singleton factories are queued here; the factory bindings above are never
        // made eager, since they create a new object on each request anyway.
        if ($this$module.get_createdAtStart()) {
            $this$module.getEagerInstances().add(instanceFactory);
        }

        KronosClockFactory definition6 = KronosClockFactory.INSTANCE;
        BeanDefinition kronosDefinition = new BeanDefinition<>(DEFAULT_KIND, Reflection.getOrCreateKotlinClass(KronosClock.class), null, definition6, singleKind, Collections.emptyList());
        SingleInstanceFactory instanceFactory2 = new SingleInstanceFactory(kronosDefinition);
        String mapping2 = BeanDefinitionKt.indexKey(kronosDefinition.getPrimaryType(), null, DEFAULT_KIND);
        $this$module.saveMapping(mapping2, instanceFactory2);
        if ($this$module.get_createdAtStart()) {
            $this$module.getEagerInstances().add(instanceFactory2);
        }

        return Unit.INSTANCE;
    }
}

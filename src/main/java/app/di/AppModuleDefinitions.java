/*
 * Fills a Koin module with seven definitions when Koin runs this declaration: a factory for
 * NotificationHelper and six singletons, each keyed by its class under the root scope qualifier.
 * Every definition points at one of the lambda objects in this package, which Koin calls later to
 * build the instance. The factory is wrapped in a FactoryInstanceFactory and each singleton in a
 * SingleInstanceFactory, and each singleton's factory also joins the module's eager instances when
 * the module is flagged to be created at start.
 */
package app.di;

import java.util.Collections;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import org.koin.core.definition.BeanDefinition;
import org.koin.core.definition.BeanDefinitionKt;
import org.koin.core.definition.Kind;
import org.koin.core.instance.FactoryInstanceFactory;
import org.koin.core.instance.SingleInstanceFactory;
import org.koin.core.module.Module;
import org.koin.core.qualifier.Qualifier;
import org.koin.core.registry.ScopeRegistry;

import app.media.AnnotationMap;
import app.media.FileCopier;
import app.subscription.query.AnimeRepository;
import app.subscription.query.RemoteConfigRepository;
import com.app.enhancer.repository.SubscriptionRepository;
import notification.NotificationHelper;

import app.util.PurchaseManager;

// Declares the notification helper factory and the singletons of the module: the purchase manager,
// the repositories, the remote config and the file helpers.
public final class AppModuleDefinitions extends Lambda implements Function1 {
    public static final AppModuleDefinitions INSTANCE = new AppModuleDefinitions();

    public AppModuleDefinitions() {
        super(1);
    }

    @Override
    public final Object invoke(Object o) {
        // Koin passes the module being declared; the returned Unit only satisfies the Function1
        // signature.
        Module module = (Module) o;
        Intrinsics.checkNotNullParameter(module, "$this$module");
        ProviderDefinition providerDefinition = ProviderDefinition.INSTANCE;
        // All definitions below share this qualifier, so they are told apart by their class
        // alone.
        Qualifier qualifier = ScopeRegistry.Companion.getRootScopeQualifier();
        Kind factoryKind = Kind.Factory;
        // With the Factory kind Koin calls ProviderDefinition on every lookup, so each caller gets
        // its own NotificationHelper and none is kept.
        BeanDefinition factoryDefinition = new BeanDefinition<>(qualifier, Reflection.getOrCreateKotlinClass(NotificationHelper.class), null, providerDefinition, factoryKind, Collections.emptyList());
        // The index key combines the class, a null name qualifier and the root scope qualifier, so
        // another definition of the same class in this scope would map to the same key.
        module.saveMapping(BeanDefinitionKt.indexKey(factoryDefinition.getPrimaryType(), null, qualifier), new FactoryInstanceFactory<>(factoryDefinition));
        PurchaseManagerDefinition purchaseManagerDefinition = PurchaseManagerDefinition.INSTANCE;
        Kind singletonKind = Kind.Singleton;
        BeanDefinition singleDefinition = new BeanDefinition<>(qualifier, Reflection.getOrCreateKotlinClass(PurchaseManager.class), null, purchaseManagerDefinition, singletonKind, Collections.emptyList());
        String mapping = BeanDefinitionKt.indexKey(singleDefinition.getPrimaryType(), null, qualifier);
        // A SingleInstanceFactory builds the instance on its first request and returns that same
        // object to every later request.
        SingleInstanceFactory instanceFactory = new SingleInstanceFactory<>(singleDefinition);
        module.saveMapping(mapping, instanceFactory);
        // Only the singleton's factory is added to the eager instances, and only when the module is
        // created at start.
        if (module.get_createdAtStart()) {
            module.getEagerInstances().add(instanceFactory);
        }
        // SubscriptionRepositoryDefinition resolves Context and RemoteConfigRepository when it
        // runs, so both must be resolvable by the time this singleton is first built.
        BeanDefinition subscriptionRepositoryDefinition = new BeanDefinition<>(qualifier, Reflection.getOrCreateKotlinClass(SubscriptionRepository.class), null, SubscriptionRepositoryDefinition.INSTANCE, singletonKind, Collections.emptyList());
        SingleInstanceFactory subscriptionRepositoryFactory = new SingleInstanceFactory<>(subscriptionRepositoryDefinition);
        module.saveMapping(BeanDefinitionKt.indexKey(subscriptionRepositoryDefinition.getPrimaryType(), null, qualifier), subscriptionRepositoryFactory);
        // The same check follows each singleton, so all six join the eager list together or none
        // do; the NotificationHelper factory never does.
        if (module.get_createdAtStart()) {
            module.getEagerInstances().add(subscriptionRepositoryFactory);
        }
        // Backed by AppConfigDefinition, so this singleton is the static
        // RemoteConfigRepository.INSTANCE rather than a new object.
        BeanDefinition remoteConfigDefinition = new BeanDefinition<>(qualifier, Reflection.getOrCreateKotlinClass(RemoteConfigRepository.class), null, AppConfigDefinition.INSTANCE, singletonKind, Collections.emptyList());
        SingleInstanceFactory remoteConfigFactory = new SingleInstanceFactory<>(remoteConfigDefinition);
        module.saveMapping(BeanDefinitionKt.indexKey(remoteConfigDefinition.getPrimaryType(), null, qualifier), remoteConfigFactory);
        if (module.get_createdAtStart()) {
            module.getEagerInstances().add(remoteConfigFactory);
        }
        // AnimeRepositoryDefinition also needs ApiService and BitmapHandler, which this module
        // does not declare, so another loaded module has to provide them.
        BeanDefinition animeRepositoryDefinition = new BeanDefinition<>(qualifier, Reflection.getOrCreateKotlinClass(AnimeRepository.class), null, AnimeRepositoryDefinition.INSTANCE, singletonKind, Collections.emptyList());
        SingleInstanceFactory animeRepositoryFactory = new SingleInstanceFactory<>(animeRepositoryDefinition);
        module.saveMapping(BeanDefinitionKt.indexKey(animeRepositoryDefinition.getPrimaryType(), null, qualifier), animeRepositoryFactory);
        if (module.get_createdAtStart()) {
            module.getEagerInstances().add(animeRepositoryFactory);
        }
        // FileCopier is declared after AnimeRepository, which depends on it, yet order does not
        // matter because lookups happen only when an instance is actually built.
        BeanDefinition fileCopierDefinition = new BeanDefinition<>(qualifier, Reflection.getOrCreateKotlinClass(FileCopier.class), null, FileCopierDefinition.INSTANCE, singletonKind, Collections.emptyList());
        SingleInstanceFactory fileCopierFactory = new SingleInstanceFactory<>(fileCopierDefinition);
        module.saveMapping(BeanDefinitionKt.indexKey(fileCopierDefinition.getPrimaryType(), null, qualifier), fileCopierFactory);
        if (module.get_createdAtStart()) {
            module.getEagerInstances().add(fileCopierFactory);
        }
        BeanDefinition annotationMapDefinition = new BeanDefinition<>(qualifier, Reflection.getOrCreateKotlinClass(AnnotationMap.class), null, AnnotationMapDefinition.INSTANCE, singletonKind, Collections.emptyList());
        SingleInstanceFactory annotationMapFactory = new SingleInstanceFactory<>(annotationMapDefinition);
        module.saveMapping(BeanDefinitionKt.indexKey(annotationMapDefinition.getPrimaryType(), null, qualifier), annotationMapFactory);
        if (module.get_createdAtStart()) {
            module.getEagerInstances().add(annotationMapFactory);
        }
        return Unit.INSTANCE;
    }
}

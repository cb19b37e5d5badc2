/*
 * Registers eleven data-layer bindings into a Koin module, ending with an OkHttpClient and a Coil
 * ImageLoader. DataModule's module builder calls it once with the Module as receiver. Each entry
 * pairs a definition singleton with a BeanDefinition keyed by type in the root scope and stores it
 * as a factory. The entries do not depend on one another's order here, since dependencies are
 * resolved by lookups inside each definition when it runs.
 */
package app.di;

import okhttp3.Cache;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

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
import org.koin.core.module.Module;
import org.koin.core.qualifier.Qualifier;
import org.koin.core.registry.ScopeRegistry;

import app.inspector.HttpInspector;
import app.network.AuthorizationAuthenticator;
import app.network.TimeoutInterceptor;
import app.network.TokenInterceptor;
import app.network.TokenManager;
import coil.ImageLoader;
import java.io.File;

public final class DataModuleDefinitions extends Lambda implements Function1 {
    public static final DataModuleDefinitions INSTANCE = new DataModuleDefinitions();

    public DataModuleDefinitions() {
        super(1);
    }

    @Override
    public Object invoke(Object o) {
        Module module = (Module) o;
        Intrinsics.checkNotNullParameter(module, "$this$module");
        FileDefinition definition = FileDefinition.INSTANCE;
        // The root scope qualifier makes these bindings global rather than tied to a scoped
        // lifecycle; the same value is reused as each definition's scope and as part of every
        // index key.
        Qualifier qualifier = ScopeRegistry.Companion.getRootScopeQualifier();
        // With Kind.Factory, each get() runs the definition again and caches nothing, so an object
        // built here, such as the Cache, is not shared between callers.
        Kind kind = Kind.Factory;
        // Arguments: scope qualifier, primary type, no name qualifier (null), the definition, the
        // kind and an empty secondary-type list, so this binding is found only by File itself and
        // not by any supertype.
        BeanDefinition factoryInstanceFactory = new BeanDefinition<>(qualifier, Reflection.getOrCreateKotlinClass(File.class), null, definition, kind, Collections.emptyList());
        // The index key is primary type plus null qualifier plus scope qualifier; any other
        // definition with the same three would map to this same key. Wrapping in
        // FactoryInstanceFactory is what makes each lookup create a new instance.
        module.saveMapping(BeanDefinitionKt.indexKey(factoryInstanceFactory.getPrimaryType(), null, qualifier), new FactoryInstanceFactory<>(factoryInstanceFactory));
        CacheDefinition definition2 = CacheDefinition.INSTANCE;
        BeanDefinition factoryInstanceFactory2 = new BeanDefinition<>(qualifier, Reflection.getOrCreateKotlinClass(Cache.class), null, definition2, kind, Collections.emptyList());
        module.saveMapping(BeanDefinitionKt.indexKey(factoryInstanceFactory2.getPrimaryType(), null, qualifier), new FactoryInstanceFactory<>(factoryInstanceFactory2));
        ServiceDefinition definition3 = ServiceDefinition.INSTANCE;
        // Lookup goes by the class passed here, HttpLoggingInterceptor, so the definition's own
        // name plays no part in how callers find it.
        BeanDefinition factoryInstanceFactory3 = new BeanDefinition<>(qualifier, Reflection.getOrCreateKotlinClass(HttpLoggingInterceptor.class), null, definition3, kind, Collections.emptyList());
        module.saveMapping(BeanDefinitionKt.indexKey(factoryInstanceFactory3.getPrimaryType(), null, qualifier), new FactoryInstanceFactory<>(factoryInstanceFactory3));
        RemoteDataSourceDefinition definition4 = RemoteDataSourceDefinition.INSTANCE;
        BeanDefinition factoryInstanceFactory4 = new BeanDefinition<>(qualifier, Reflection.getOrCreateKotlinClass(TokenInterceptor.class), null, definition4, kind, Collections.emptyList());
        module.saveMapping(BeanDefinitionKt.indexKey(factoryInstanceFactory4.getPrimaryType(), null, qualifier), new FactoryInstanceFactory<>(factoryInstanceFactory4));
        ImageUploadDefinition definition5 = ImageUploadDefinition.INSTANCE;
        // AuthorizationAuthenticator gets its own key, separate from the interceptors, so it is
        // requested by its concrete type.
        BeanDefinition factoryInstanceFactory5 = new BeanDefinition<>(qualifier, Reflection.getOrCreateKotlinClass(AuthorizationAuthenticator.class), null, definition5, kind, Collections.emptyList());
        module.saveMapping(BeanDefinitionKt.indexKey(factoryInstanceFactory5.getPrimaryType(), null, qualifier), new FactoryInstanceFactory<>(factoryInstanceFactory5));
        ApiConfigDefinition definition6 = ApiConfigDefinition.INSTANCE;
        BeanDefinition factoryInstanceFactory6 = new BeanDefinition<>(qualifier, Reflection.getOrCreateKotlinClass(TimeoutInterceptor.class), null, definition6, kind, Collections.emptyList());
        module.saveMapping(BeanDefinitionKt.indexKey(factoryInstanceFactory6.getPrimaryType(), null, qualifier), new FactoryInstanceFactory<>(factoryInstanceFactory6));
        RequestParamsDefinition definition7 = RequestParamsDefinition.INSTANCE;
        BeanDefinition factoryInstanceFactory7 = new BeanDefinition<>(qualifier, Reflection.getOrCreateKotlinClass(HttpInspector.class), null, definition7, kind, Collections.emptyList());
        module.saveMapping(BeanDefinitionKt.indexKey(factoryInstanceFactory7.getPrimaryType(), null, qualifier), new FactoryInstanceFactory<>(factoryInstanceFactory7));
        FeatureRepositoryDefinition definition8 = FeatureRepositoryDefinition.INSTANCE;
        BeanDefinition factoryInstanceFactory8 = new BeanDefinition<>(qualifier, Reflection.getOrCreateKotlinClass(TokenManager.class), null, definition8, kind, Collections.emptyList());
        module.saveMapping(BeanDefinitionKt.indexKey(factoryInstanceFactory8.getPrimaryType(), null, qualifier), new FactoryInstanceFactory<>(factoryInstanceFactory8));
        ClientDefinition definition9 = ClientDefinition.INSTANCE;
        // Bound under the general Interceptor type with no qualifier, so only one plain
        // Interceptor resolves this way; the specific interceptor classes above keep their own
        // keys.
        BeanDefinition factoryInstanceFactory9 = new BeanDefinition<>(qualifier, Reflection.getOrCreateKotlinClass(Interceptor.class), null, definition9, kind, Collections.emptyList());
        module.saveMapping(BeanDefinitionKt.indexKey(factoryInstanceFactory9.getPrimaryType(), null, qualifier), new FactoryInstanceFactory<>(factoryInstanceFactory9));
        // Both the Interceptor and OkHttpClient bindings are factories, so each lookup builds a fresh client
        // rather than reusing one.
        OkHttpClientFactory definition10 = OkHttpClientFactory.INSTANCE;
        BeanDefinition factoryInstanceFactory10 = new BeanDefinition<>(qualifier, Reflection.getOrCreateKotlinClass(OkHttpClient.class), null, definition10, kind, Collections.emptyList());
        module.saveMapping(BeanDefinitionKt.indexKey(factoryInstanceFactory10.getPrimaryType(), null, qualifier), new FactoryInstanceFactory<>(factoryInstanceFactory10));
        ImageLoaderFactory definition11 = ImageLoaderFactory.INSTANCE;
        // A factory binding here means every lookup of ImageLoader returns a new loader rather
        // than a shared one.
        BeanDefinition factoryInstanceFactory11 = new BeanDefinition<>(qualifier, Reflection.getOrCreateKotlinClass(ImageLoader.class), null, definition11, kind, Collections.emptyList());
        module.saveMapping(BeanDefinitionKt.indexKey(factoryInstanceFactory11.getPrimaryType(), null, qualifier), new FactoryInstanceFactory<>(factoryInstanceFactory11));
        // The module DSL expects a Function1 returning Unit; the real work is the mappings saved
        // on the module.
        return Unit.INSTANCE;
    }
}

package app.di;

import android.support.v4.media.session.d_2;
import app.feature.FeatureRepository;
import app.network.ApiConfig;
import app.network.ImageUpload;
import app.network.RemoteDataSource;
import app.network.RequestParams;
import app.preferences.PreferencesStore;
import java.io.File;

/**
 * Registers the data-layer bindings into the module it is handed; every binding is a factory, so
 * each lookup builds a new instance.
 */
public final class DataModuleDefinitions extends kk.l_2 implements jk.l_2 {
    public static final DataModuleDefinitions INSTANCE = new DataModuleDefinitions();

    public DataModuleDefinitions() {
        super(1);
    }

    @Override
    public Object invoke(Object o) {
        dp.a_2 module = (dp.a_2) o;
        // The module receiver must not be null; this check throws before anything is registered.
        kk.k_2.f(module, "$this$module");
        FileDefinition definition = FileDefinition.INSTANCE;
        // Every binding shares this one qualifier, so each type can be bound only once here; a
        // second binding for the same class would collide on the same key.
        fp.b_2 qualifier = gp.a_2.c;
        // Factory kind means no instance is cached between lookups, so two callers never share one
        // object.
        zo.c_2 kind = zo.c_2.Factory;
        zo.a_2 factoryInstanceFactory = new zo.a_2<>(qualifier, kk.y_2.a(File.class), definition, kind);
        // The key comes from the bound class and the qualifier; the final false passes no
        // override, so a duplicate key is not silently replaced.
        d_2.l(factoryInstanceFactory, module, cg.b_2.u(factoryInstanceFactory.b_5, null, qualifier), false);
        CacheDefinition definition2 = CacheDefinition.INSTANCE;
        zo.a_2 factoryInstanceFactory2 = new zo.a_2<>(qualifier, kk.y_2.a(rn.c_2.class), definition2, kind);
        d_2.l(factoryInstanceFactory2, module, cg.b_2.u(factoryInstanceFactory2.b_5, null, qualifier), false);
        ServiceDefinition definition3 = ServiceDefinition.INSTANCE;
        zo.a_2 factoryInstanceFactory3 = new zo.a_2<>(qualifier, kk.y_2.a(eo.b_2.class), definition3, kind);
        d_2.l(factoryInstanceFactory3, module, cg.b_2.u(factoryInstanceFactory3.b_5, null, qualifier), false);
        RemoteDataSourceDefinition definition4 = RemoteDataSourceDefinition.INSTANCE;
        zo.a_2 factoryInstanceFactory4 = new zo.a_2<>(qualifier, kk.y_2.a(RemoteDataSource.class), definition4, kind);
        d_2.l(factoryInstanceFactory4, module, cg.b_2.u(factoryInstanceFactory4.b_5, null, qualifier), false);
        ImageUploadDefinition definition5 = ImageUploadDefinition.INSTANCE;
        zo.a_2 factoryInstanceFactory5 = new zo.a_2<>(qualifier, kk.y_2.a(ImageUpload.class), definition5, kind);
        d_2.l(factoryInstanceFactory5, module, cg.b_2.u(factoryInstanceFactory5.b_5, null, qualifier), false);
        ApiConfigDefinition definition6 = ApiConfigDefinition.INSTANCE;
        zo.a_2 factoryInstanceFactory6 = new zo.a_2<>(qualifier, kk.y_2.a(ApiConfig.class), definition6, kind);
        d_2.l(factoryInstanceFactory6, module, cg.b_2.u(factoryInstanceFactory6.b_5, null, qualifier), false);
        RequestParamsDefinition definition7 = RequestParamsDefinition.INSTANCE;
        zo.a_2 factoryInstanceFactory7 = new zo.a_2<>(qualifier, kk.y_2.a(RequestParams.class), definition7, kind);
        d_2.l(factoryInstanceFactory7, module, cg.b_2.u(factoryInstanceFactory7.b_5, null, qualifier), false);
        FeatureRepositoryDefinition definition8 = FeatureRepositoryDefinition.INSTANCE;
        zo.a_2 factoryInstanceFactory8 = new zo.a_2<>(qualifier, kk.y_2.a(FeatureRepository.class), definition8, kind);
        d_2.l(factoryInstanceFactory8, module, cg.b_2.u(factoryInstanceFactory8.b_5, null, qualifier), false);
        ClientDefinition definition9 = ClientDefinition.INSTANCE;
        zo.a_2 factoryInstanceFactory9 = new zo.a_2<>(qualifier, kk.y_2.a(rn.v_2.class), definition9, kind);
        d_2.l(factoryInstanceFactory9, module, cg.b_2.u(factoryInstanceFactory9.b_5, null, qualifier), false);
        // Both the rn.v_2 and rn.y_2 bindings are factories, so each lookup builds a fresh client
        // rather than reusing one.
        OkHttpClientDefinition definition10 = OkHttpClientDefinition.INSTANCE;
        zo.a_2 factoryInstanceFactory10 = new zo.a_2<>(qualifier, kk.y_2.a(rn.y_2.class), definition10, kind);
        d_2.l(factoryInstanceFactory10, module, cg.b_2.u(factoryInstanceFactory10.b_5, null, qualifier), false);
        PreferencesStoreDefinition definition11 = PreferencesStoreDefinition.INSTANCE;
        zo.a_2 factoryInstanceFactory11 = new zo.a_2<>(qualifier, kk.y_2.a(PreferencesStore.class), definition11, kind);
        d_2.l(factoryInstanceFactory11, module, cg.b_2.u(factoryInstanceFactory11.b_5, null, qualifier), false);
        // Returns the unit value the module builder expects; the registrations themselves are the
        // only result.
        return xj.x_2.a;
    }
}

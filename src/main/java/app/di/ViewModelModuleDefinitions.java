package app.di;

import android.support.v4.media.session.d_2;
import app.anime.result.AnimeResultViewModel;
import app.base.BaseViewModel;
import app.config.ConfigRepository;
import app.dialog.ImageRequest;
import app.enhance.EnhanceImageViewModel;
import app.main.ApplicationViewModel;
import app.profile.ProfileRepository;
import app.removeobject.EditPhotoViewModel;
import app.restyle.RestyleViewModel;
import obrivel.ObriVelPickerViewModel;
import premium.subscription.SubscriptionManager;
import app.render.selector.RenderSelectorViewModel;

/**
 * Registers every view model and its helpers as factories, so each request yields a new instance.
 */
public final class ViewModelModuleDefinitions extends kk.l_2 implements jk.l_2 {
    public static final ViewModelModuleDefinitions INSTANCE = new ViewModelModuleDefinitions();

    public ViewModelModuleDefinitions() {
        super(1);
    }

    @Override
    public Object invoke(Object o) {
        dp.a_2 module = (dp.a_2) o;
        kk.k_2.f(module, "$this$module");
        BaseViewModelDefinition definition = BaseViewModelDefinition.INSTANCE;
        // All bindings share one qualifier, so each class key must be unique in this module.
        fp.b_2 qualifier = gp.a_2.c;
        zo.c_2 kind = zo.c_2.Factory;
        zo.a_2 factoryInstanceFactory = new zo.a_2<>(qualifier, kk.y_2.a(BaseViewModel.class), definition, kind);
        d_2.l(factoryInstanceFactory, module, cg.b_2.u(factoryInstanceFactory.b_5, null, qualifier), false);
        ConfigRepositoryDefinition definition2 = ConfigRepositoryDefinition.INSTANCE;
        zo.a_2 factoryInstanceFactory2 = new zo.a_2<>(qualifier, kk.y_2.a(ConfigRepository.class), definition2, kind);
        d_2.l(factoryInstanceFactory2, module, cg.b_2.u(factoryInstanceFactory2.b_5, null, qualifier), false);
        SubscriptionManagerDefinition definition3 = SubscriptionManagerDefinition.INSTANCE;
        zo.a_2 factoryInstanceFactory3 = new zo.a_2<>(qualifier, kk.y_2.a(SubscriptionManager.class), definition3, kind);
        d_2.l(factoryInstanceFactory3, module, cg.b_2.u(factoryInstanceFactory3.b_5, null, qualifier), false);
        ProfileRepositoryDefinition definition4 = ProfileRepositoryDefinition.INSTANCE;
        zo.a_2 factoryInstanceFactory4 = new zo.a_2<>(qualifier, kk.y_2.a(ProfileRepository.class), definition4, kind);
        d_2.l(factoryInstanceFactory4, module, cg.b_2.u(factoryInstanceFactory4.b_5, null, qualifier), false);
        SubscriptionViewModelDefinition definition5 = SubscriptionViewModelDefinition.INSTANCE;
        // The definition class name does not match the type bound; this key is
        // EnhanceImageViewModel.
        zo.a_2 factoryInstanceFactory5 = new zo.a_2<>(qualifier, kk.y_2.a(EnhanceImageViewModel.class), definition5, kind);
        d_2.l(factoryInstanceFactory5, module, cg.b_2.u(factoryInstanceFactory5.b_5, null, qualifier), false);
        ApplicationViewModelDefinition definition6 = ApplicationViewModelDefinition.INSTANCE;
        zo.a_2 factoryInstanceFactory6 = new zo.a_2<>(qualifier, kk.y_2.a(ApplicationViewModel.class), definition6, kind);
        d_2.l(factoryInstanceFactory6, module, cg.b_2.u(factoryInstanceFactory6.b_5, null, qualifier), false);
        PurchaseViewModelDefinition definition7 = PurchaseViewModelDefinition.INSTANCE;
        // Likewise, this key is EditPhotoViewModel, built by PurchaseViewModelDefinition.
        zo.a_2 factoryInstanceFactory7 = new zo.a_2<>(qualifier, kk.y_2.a(EditPhotoViewModel.class), definition7, kind);
        d_2.l(factoryInstanceFactory7, module, cg.b_2.u(factoryInstanceFactory7.b_5, null, qualifier), false);
        PaywallViewModelDefinition definition8 = PaywallViewModelDefinition.INSTANCE;
        // Likewise, this key is RestyleViewModel, built by PaywallViewModelDefinition.
        zo.a_2 factoryInstanceFactory8 = new zo.a_2<>(qualifier, kk.y_2.a(RestyleViewModel.class), definition8, kind);
        d_2.l(factoryInstanceFactory8, module, cg.b_2.u(factoryInstanceFactory8.b_5, null, qualifier), false);
        HomeViewModelDefinition definition9 = HomeViewModelDefinition.INSTANCE;
        // Likewise, this key is ImageRequest, built by HomeViewModelDefinition.
        zo.a_2 factoryInstanceFactory9 = new zo.a_2<>(qualifier, kk.y_2.a(ImageRequest.class), definition9, kind);
        d_2.l(factoryInstanceFactory9, module, cg.b_2.u(factoryInstanceFactory9.b_5, null, qualifier), false);
        AnimeResultViewModelDefinition definition10 = AnimeResultViewModelDefinition.INSTANCE;
        zo.a_2 factoryInstanceFactory10 = new zo.a_2<>(qualifier, kk.y_2.a(AnimeResultViewModel.class), definition10, kind);
        d_2.l(factoryInstanceFactory10, module, cg.b_2.u(factoryInstanceFactory10.b_5, null, qualifier), false);
        ObriVelPickerViewModelDefinition definition11 = ObriVelPickerViewModelDefinition.INSTANCE;
        zo.a_2 factoryInstanceFactory11 = new zo.a_2<>(qualifier, kk.y_2.a(ObriVelPickerViewModel.class), definition11, kind);
        d_2.l(factoryInstanceFactory11, module, cg.b_2.u(factoryInstanceFactory11.b_5, null, qualifier), false);
        RenderSelectorViewModelDefinition definition12 = RenderSelectorViewModelDefinition.INSTANCE;
        zo.a_2 factoryInstanceFactory12 = new zo.a_2<>(qualifier, kk.y_2.a(RenderSelectorViewModel.class), definition12, kind);
        d_2.l(factoryInstanceFactory12, module, cg.b_2.u(factoryInstanceFactory12.b_5, null, qualifier), false);
        // Returns the unit value; registration into the module is the only effect.
        return xj.x_2.a;
    }
}

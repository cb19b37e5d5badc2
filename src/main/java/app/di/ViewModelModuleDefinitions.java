/*
 * Fills the view-model Koin module with nine bindings. Called once with the Module as receiver, it
 * pairs each definition singleton with a BeanDefinition whose primary type is the class that
 * definition builds, scoped to the root qualifier with no name qualifier or secondary types. Each
 * is saved under its index key as a FactoryInstanceFactory. Lookups therefore go by exact
 * view-model type, and every lookup runs the definition anew, which pulls its own dependencies
 * from the scope.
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
import org.koin.core.module.Module;
import org.koin.core.qualifier.Qualifier;
import org.koin.core.registry.ScopeRegistry;

import app.anime.result.AnimeResultViewModel;
import app.base.BaseViewModel;
import app.dialog.ImageRequest;
import enhance.EnhanceImageViewModel;
import app.removeobject.EditPhotoViewModel;
import app.restyle.RestyleViewModel;
import obrivel.ObriVelPickerViewModel;
import premium.subscription.PremiumPlanViewModel;
import app.render.selector.AnimeQualityViewModel;

public final class ViewModelModuleDefinitions extends Lambda implements Function1 {
    public static final ViewModelModuleDefinitions INSTANCE = new ViewModelModuleDefinitions();

    public ViewModelModuleDefinitions() {
        super(1);
    }

    @Override
    public Object invoke(Object o) {
        Module module = (Module) o;
        Intrinsics.checkNotNullParameter(module, "$this$module");
        BaseViewModelDefinition definition = BaseViewModelDefinition.INSTANCE;
        // One root qualifier serves as the scope of every binding and as part of each index key.
        Qualifier qualifier = ScopeRegistry.Companion.getRootScopeQualifier();
        // Factory kind: a Koin lookup caches nothing, so two requests for the same type get two
        // view models.
        Kind kind = Kind.Factory;
        BeanDefinition factoryInstanceFactory = new BeanDefinition<>(qualifier, Reflection.getOrCreateKotlinClass(BaseViewModel.class), null, definition, kind, Collections.emptyList());
        // The key is type plus null qualifier plus scope qualifier; a second binding of the same
        // type would land on this same key.
        module.saveMapping(BeanDefinitionKt.indexKey(factoryInstanceFactory.getPrimaryType(), null, qualifier), new FactoryInstanceFactory<>(factoryInstanceFactory));
        SubscriptionManagerDefinition definition3 = SubscriptionManagerDefinition.INSTANCE;
        // The definition class name does not match the type bound; this key is
        // PremiumPlanViewModel.
        BeanDefinition factoryInstanceFactory3 = new BeanDefinition<>(qualifier, Reflection.getOrCreateKotlinClass(PremiumPlanViewModel.class), null, definition3, kind, Collections.emptyList());
        module.saveMapping(BeanDefinitionKt.indexKey(factoryInstanceFactory3.getPrimaryType(), null, qualifier), new FactoryInstanceFactory<>(factoryInstanceFactory3));
        SubscriptionViewModelDefinition definition5 = SubscriptionViewModelDefinition.INSTANCE;
        // SubscriptionViewModelDefinition constructs an EnhanceImageViewModel, so the key matches
        // the built type despite the differing names.
        BeanDefinition factoryInstanceFactory5 = new BeanDefinition<>(qualifier, Reflection.getOrCreateKotlinClass(EnhanceImageViewModel.class), null, definition5, kind, Collections.emptyList());
        module.saveMapping(BeanDefinitionKt.indexKey(factoryInstanceFactory5.getPrimaryType(), null, qualifier), new FactoryInstanceFactory<>(factoryInstanceFactory5));
        PurchaseViewModelDefinition definition7 = PurchaseViewModelDefinition.INSTANCE;
        // PurchaseViewModelDefinition constructs an EditPhotoViewModel, which is the type used as
        // this key.
        BeanDefinition factoryInstanceFactory7 = new BeanDefinition<>(qualifier, Reflection.getOrCreateKotlinClass(EditPhotoViewModel.class), null, definition7, kind, Collections.emptyList());
        module.saveMapping(BeanDefinitionKt.indexKey(factoryInstanceFactory7.getPrimaryType(), null, qualifier), new FactoryInstanceFactory<>(factoryInstanceFactory7));
        PaywallViewModelDefinition definition8 = PaywallViewModelDefinition.INSTANCE;
        // PaywallViewModelDefinition constructs a RestyleViewModel, matching this key.
        BeanDefinition factoryInstanceFactory8 = new BeanDefinition<>(qualifier, Reflection.getOrCreateKotlinClass(RestyleViewModel.class), null, definition8, kind, Collections.emptyList());
        module.saveMapping(BeanDefinitionKt.indexKey(factoryInstanceFactory8.getPrimaryType(), null, qualifier), new FactoryInstanceFactory<>(factoryInstanceFactory8));
        HomeViewModelDefinition definition9 = HomeViewModelDefinition.INSTANCE;
        // HomeViewModelDefinition constructs an ImageRequest, so callers request ImageRequest to
        // get it.
        BeanDefinition factoryInstanceFactory9 = new BeanDefinition<>(qualifier, Reflection.getOrCreateKotlinClass(ImageRequest.class), null, definition9, kind, Collections.emptyList());
        module.saveMapping(BeanDefinitionKt.indexKey(factoryInstanceFactory9.getPrimaryType(), null, qualifier), new FactoryInstanceFactory<>(factoryInstanceFactory9));
        AnimeResultViewModelDefinition definition10 = AnimeResultViewModelDefinition.INSTANCE;
        BeanDefinition factoryInstanceFactory10 = new BeanDefinition<>(qualifier, Reflection.getOrCreateKotlinClass(AnimeResultViewModel.class), null, definition10, kind, Collections.emptyList());
        module.saveMapping(BeanDefinitionKt.indexKey(factoryInstanceFactory10.getPrimaryType(), null, qualifier), new FactoryInstanceFactory<>(factoryInstanceFactory10));
        ObriVelPickerViewModelDefinition definition11 = ObriVelPickerViewModelDefinition.INSTANCE;
        // The key is the class passed here, ObriVelPickerViewModel, used exactly as named.
        BeanDefinition factoryInstanceFactory11 = new BeanDefinition<>(qualifier, Reflection.getOrCreateKotlinClass(ObriVelPickerViewModel.class), null, definition11, kind, Collections.emptyList());
        module.saveMapping(BeanDefinitionKt.indexKey(factoryInstanceFactory11.getPrimaryType(), null, qualifier), new FactoryInstanceFactory<>(factoryInstanceFactory11));
        RenderSelectorViewModelDefinition definition12 = RenderSelectorViewModelDefinition.INSTANCE;
        // Likewise, this key is AnimeQualityViewModel (the anime quality selector's view model).
        BeanDefinition factoryInstanceFactory12 = new BeanDefinition<>(qualifier, Reflection.getOrCreateKotlinClass(AnimeQualityViewModel.class), null, definition12, kind, Collections.emptyList());
        module.saveMapping(BeanDefinitionKt.indexKey(factoryInstanceFactory12.getPrimaryType(), null, qualifier), new FactoryInstanceFactory<>(factoryInstanceFactory12));
        // Returns Unit to satisfy the module DSL's Function1; the effect is the mappings saved
        // above.
        return Unit.INSTANCE;
    }
}

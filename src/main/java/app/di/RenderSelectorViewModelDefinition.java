/*
 * Koin view-model definition for AnimeQualityViewModel; its only dependency is AnimeRepository,
 * resolved by type from the requesting scope.
 */
package app.di;

import app.render.selector.AnimeQualityViewModel;
import app.subscription.query.AnimeRepository;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import org.koin.core.parameter.ParametersHolder;
import org.koin.core.scope.Scope;

/**
 * Builds AnimeQualityViewModel (the anime quality selector's view model) from the AnimeRepository
 * that holds the chosen style.
 */
public final class RenderSelectorViewModelDefinition extends Lambda implements Function2 {
    public static final RenderSelectorViewModelDefinition INSTANCE = new RenderSelectorViewModelDefinition();

    public RenderSelectorViewModelDefinition() {
        super(2);
    }

    @Override
    public final Object invoke(Object o, Object o1) {
        Scope scope = (Scope) o;
        ParametersHolder parameters = (ParametersHolder) o1;
        Intrinsics.checkNotNullParameter(scope, "$this$viewModel");
        Intrinsics.checkNotNullParameter(parameters, "it");
        // The same AnimeRepository type is injected into the picker and result view models; they
        // share one instance only if that binding is registered as a single.
        return new AnimeQualityViewModel((AnimeRepository) scope.get(Reflection.getOrCreateKotlinClass(AnimeRepository.class), null, null));
    }
}

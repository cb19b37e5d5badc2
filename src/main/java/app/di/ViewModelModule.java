/*
 * Exposes the Koin module that ViewModelModuleDefinitions fills with view-model factory bindings.
 */
package app.di;

import org.koin.core.module.Module;
import org.koin.dsl.ModuleDSLKt;

public final class ViewModelModule {

    public static final Module viewModelModule = ModuleDSLKt.module(false, ViewModelModuleDefinitions.INSTANCE);
}

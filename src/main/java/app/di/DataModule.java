/*
 * Exposes the Koin module that DataModuleDefinitions fills with data-layer bindings.
 */
package app.di;

import org.koin.core.module.Module;
import org.koin.dsl.ModuleDSLKt;

public final class DataModule {
    public static final Module dataModule = ModuleDSLKt.module(false, DataModuleDefinitions.INSTANCE);
}

/*
 * Holds the app's two Koin modules, each built once when this class loads and passed false, so
 * neither is flagged to be created at start.
 */
package app.di;

import org.koin.core.module.Module;
import org.koin.dsl.ModuleDSLKt;

public final class AppModule {
    public static final Module appModule = ModuleDSLKt.module(false, AppModuleDefinitions.INSTANCE);

    public static final Module networkModule = ModuleDSLKt.module(false, AppModuleBuilder.INSTANCE);
}

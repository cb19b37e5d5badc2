package app.di;

import dp.Module;

public final class AppModule {
    /**
     * Module built once at class load from AppModuleBuilder's definitions.
     */
    public static final Module appModule = an.w_2.x(AppModuleBuilder.INSTANCE);
}

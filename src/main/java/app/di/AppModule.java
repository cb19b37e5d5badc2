package app.di;

public final class AppModule {
    /**
     * Built once, when this class is initialised, from AppModuleDefinitions.INSTANCE.
     */
    public static final dp.a_2 appModule = an.w_2.x(AppModuleDefinitions.INSTANCE);
}

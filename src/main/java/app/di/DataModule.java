package app.di;

/**
 * Holds the data-layer module built from the definitions in DataModuleDefinitions.
 */
public final class DataModule {
    public static final dp.a_2 dataModule = an.w_2.x(DataModuleDefinitions.INSTANCE);
}

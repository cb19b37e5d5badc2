package app.di;

/**
 * Holds the view-model module built from ViewModelModuleDefinitions.
 */
public final class ViewModelModule {

    public static final dp.a_2 viewModelModule = an.w_2.x(ViewModelModuleDefinitions.INSTANCE);
}

package app.di;

import jk.Function2;
import kk.Lambda;

/**
 * Returns the shared AppConfig object; both arguments are ignored.
 */
public final class ConfigFactory extends Lambda implements Function2 {
    public static final ConfigFactory INSTANCE = new ConfigFactory();

    public ConfigFactory() {
        super(2);
    }

    @Override
    public final Object invoke(Object scopeService, Object parametersHolder) {
        return AppConfig.INSTANCE;
    }
}

package app.di;

import jk.Function2;
import kk.Lambda;

/**
 * Returns the same AppConfig object as ConfigFactory; both arguments are ignored.
 */
public final class LoggerFactory extends Lambda implements Function2 {
    public static final LoggerFactory INSTANCE = new LoggerFactory();

    public LoggerFactory() {
        super(2);
    }

    @Override
    public final Object invoke(Object scopeService, Object parametersHolder) {
        return AppConfig.INSTANCE;
    }
}

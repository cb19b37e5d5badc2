package app.di;

import app.subscription.query.RemoteConfigRepository;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

/**
 * Returns the same remote config object as ConfigFactory; both arguments are ignored.
 */
public final class LoggerFactory extends Lambda implements Function2 {
    public static final LoggerFactory INSTANCE = new LoggerFactory();

    public LoggerFactory() {
        super(2);
    }

    @Override
    public final Object invoke(Object scopeService, Object parametersHolder) {
        return RemoteConfigRepository.INSTANCE;
    }
}

/*
 * Koin definition body that resolves to the RemoteConfigRepository singleton, so every scope and
 * parameter set yields the one shared object rather than a new instance.
 */
package app.di;

import app.subscription.query.RemoteConfigRepository;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

/**
 * Returns the shared remote config object; both arguments are ignored.
 */
public final class ConfigFactory extends Lambda implements Function2 {
    public static final ConfigFactory INSTANCE = new ConfigFactory();

    public ConfigFactory() {
        super(2);
    }

    @Override
    public final Object invoke(Object scopeService, Object parametersHolder) {
        return RemoteConfigRepository.INSTANCE;
    }
}

package app.di;

import app.subscription.query.LocalClock;
import jk.Function2;
import kk.Lambda;

/**
 * Factory function handing out a new LocalClock on every call; both arguments are ignored.
 */
public final class LocalClockFactory extends Lambda implements Function2 {
    public static final LocalClockFactory INSTANCE = new LocalClockFactory();

    public LocalClockFactory() {
        super(2);
    }

    @Override
    public final Object invoke(Object scopeService, Object parametersHolder) {
        return new LocalClock();
    }
}

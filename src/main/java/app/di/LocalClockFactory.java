package app.di;

import com.lyft.kronos.internal.AndroidSystemClock;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

/**
 * Factory function handing out a new local (device) clock on every call; both arguments are ignored.
 */
public final class LocalClockFactory extends Lambda implements Function2 {
    public static final LocalClockFactory INSTANCE = new LocalClockFactory();

    public LocalClockFactory() {
        super(2);
    }

    @Override
    public final Object invoke(Object scopeService, Object parametersHolder) {
        return new AndroidSystemClock();
    }
}

package app.di;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.List;

import hp.Scope;
import jk.Function2;
import kk.Lambda;
import l7.DeviceClock;
import rh.KronosClock;

/**
 * Builds the shared KronosClock: an SNTP-backed clock that falls back on the device clock and
 * caches responses in private shared preferences.
 */
public final class KronosClockFactory extends Lambda implements Function2 {
    public static final KronosClockFactory INSTANCE = new KronosClockFactory();

    public KronosClockFactory() {
        super(2);
    }

    @Override
    public final Object invoke(Object scopeService, Object parametersHolder) {
        Scope scope = (Scope) scopeService;

        Context context = cg.b_2.c(scope);

        List<String> ntpHosts = rh.b_2.a;
        long requestTimeout = rh.b_2.d;
        long minWaitingTime = rh.b_2.c;
        long maxWaitingTime = rh.b_2.b;
        long syncInterval = rh.b_2.e;

        DeviceClock deviceClock = new DeviceClock();
        SharedPreferences sharedPreferences = context.getSharedPreferences("com.lyft.kronos.shared_preferences", Context.MODE_PRIVATE);
        sh.b_2 preferencesCache = new sh.b_2(sharedPreferences);
        // KronosClock wraps a local clock; passing a KronosClock as the local one would nest
        // synced clocks, so it is rejected before any wiring.
        if (deviceClock instanceof KronosClock) {
            throw new IllegalArgumentException("Local clock should implement Clock instead of KronosClock");
        } else {
            th.f_2 sntpClient = new th.f_2(deviceClock, new th.d_2(), new th.b_2());
            th.h_2 responseCache = new th.h_2(preferencesCache, deviceClock);
            // The null argument and the timing values read from rh.b_2 are passed positionally;
            // their order must match the th.j_2 constructor.
            th.j_2 sntpService = new th.j_2(sntpClient, deviceClock, responseCache, null, ntpHosts, requestTimeout, minWaitingTime, maxWaitingTime, syncInterval);
            return new sh.a_2(sntpService, deviceClock);
        }
    }
}

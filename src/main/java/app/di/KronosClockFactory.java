/*
 * Builds a network-synchronised KronosClock from the Koin scope it is invoked with. It takes the
 * application Context, reads the NTP host list from resources and four timing values from
 * DefaultParam. It then wires an SNTP client, a SharedPreferences-backed response cache and an
 * SNTP service around one device clock. AppModuleBuilder registers it as a singleton, so the
 * returned clock is reused.
 */
package app.di;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.Arrays;
import java.util.List;

import com.lyft.kronos.Clock;
import com.lyft.kronos.DefaultParam;
import com.lyft.kronos.KronosClock;
import com.lyft.kronos.internal.AndroidSystemClock;
import com.lyft.kronos.internal.KronosClockImpl;
import com.lyft.kronos.internal.SharedPreferenceSyncResponseCache;
import com.lyft.kronos.internal.ntp.DatagramFactoryImpl;
import com.lyft.kronos.internal.ntp.DnsResolverImpl;
import com.lyft.kronos.internal.ntp.SntpClient;
import com.lyft.kronos.internal.ntp.SntpResponseCacheImpl;
import com.lyft.kronos.internal.ntp.SntpServiceImpl;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import org.koin.android.ext.koin.ModuleExtKt;
import org.koin.core.scope.Scope;

public final class KronosClockFactory extends Lambda implements Function2 {
    public static final KronosClockFactory INSTANCE = new KronosClockFactory();

    public KronosClockFactory() {
        super(2);
    }

    @Override
    public final Object invoke(Object scopeService, Object parametersHolder) {
        // Only the first argument is used; anything other than a Koin Scope fails this cast with a
        // ClassCastException.
        Scope scope = (Scope) scopeService;

        Context context = ModuleExtKt.androidApplication(scope);

        // The NTP servers come from the ntp_hosts resource (Kronos' default pool).
        List<String> ntpHosts = Arrays.asList(context.getResources().getStringArray(com.enhancer.app.R.array.ntp_hosts));
        // Each DefaultParam value is passed on by position below, so its role is set by where it
        // goes in the SntpServiceImpl call, not by the local name.
        long requestTimeout = DefaultParam.INSTANCE.getTIMEOUT_MS();
        long minWaitingTime = DefaultParam.INSTANCE.getMIN_WAIT_TIME_BETWEEN_SYNC_MS();
        long maxWaitingTime = DefaultParam.INSTANCE.getCACHE_EXPIRATION_MS();
        long syncInterval = DefaultParam.INSTANCE.getMAX_NTP_RESPONSE_TIME_MS();

        // The same device clock feeds the client, the response cache, the service and the returned
        // clock, so all of them measure against one local time base.
        Clock deviceClock = new AndroidSystemClock();
        // Cached sync results are kept in this preference file; using a different name would start
        // from an empty cache.
        SharedPreferences sharedPreferences = context.getSharedPreferences("com.lyft.kronos.shared_preferences", Context.MODE_PRIVATE);
        SharedPreferenceSyncResponseCache preferencesCache = new SharedPreferenceSyncResponseCache(sharedPreferences);
        if (deviceClock instanceof KronosClock) {
            throw new IllegalArgumentException("Local clock should implement Clock instead of KronosClock");
        } else {
            SntpClient sntpClient = new SntpClient(deviceClock, new DnsResolverImpl(), new DatagramFactoryImpl());
            SntpResponseCacheImpl responseCache = new SntpResponseCacheImpl(preferencesCache, deviceClock);
            // The null argument and the timing values read from DefaultParam are passed positionally;
            // their order must match the SntpServiceImpl constructor.
            SntpServiceImpl sntpService = new SntpServiceImpl(sntpClient, deviceClock, responseCache, null, ntpHosts, requestTimeout, minWaitingTime, maxWaitingTime, syncInterval);
            return new KronosClockImpl(sntpService, deviceClock);
        }
    }
}

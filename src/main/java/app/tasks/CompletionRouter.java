/*
 * Wraps a dispatch kind and two untyped values so that one object can act as several kinds of
 * callback; each interface method casts the values to the types it needs. One method starts a
 * background task for an app id at most once per process, guarded by a static flag and gated on
 * both the fetched settings and a feature check. The others forward the values to a scheduler's
 * store, to the analytics collector or to an adapter's completion handler.
 */
package app.tasks;

import com.applovin.exoplayer2.ac_2;
import com.applovin.mediation.adapter.MaxAdapter;
import com.applovin.mediation.adapters.BigoAdsMediationAdapter;

import g9.f0;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Callback that implements several listener interfaces at once; the two stored values are
 * interpreted according to the interface method that is called and, for listener events,
 * according to {@link #kind}.
 */
public final class CompletionRouter implements j1.n_2.a_2, com.applovin.exoplayer2.l.p_2.a_2,
        MaxAdapter.OnCompletionListener, j9.h_2.a_2, com.facebook.internal.z_2.a_2,
        tb.b_2.a_2 {

    public final int kind;

    public final Object first;

    public final Object second;

    public CompletionRouter(int kind, Object first, Object second) {
        super();
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    /**
     * Starts the background task for the stored app id once, when the fetched settings
     * enable it and the feature check passes.
     */
    public void a() {
        com.facebook.internal.o_2 settings = (com.facebook.internal.o_2) this.first;
        String appId = (String) this.second;

        j9.c_2 sharedInstance = j9.c_2.a;

        // When the check on j9.c_2.class returns true the whole body is skipped, and any Throwable
        // thrown inside is handed to y9.a_2.a rather than rethrown.
        if (!y9.a_2.b(j9.c_2.class)) {
            try {
                // Null settings count as disabled.
                boolean settingsEnabled = settings != null && settings.h;

                g9.m_2 sdk = g9.m_2.a;
                f0 features = f0.a;

                boolean featureEnabled;
                if (!y9.a_2.b(f0.class)) {
                    try {
                        f0.a.d();
                        // A Throwable from the feature check is reported and counts as disabled.
                        featureEnabled = f0.g.a();
                    } catch (Throwable th) {
                        y9.a_2.a(f0.class, th);
                        featureEnabled = false;
                    }
                } else {
                    featureEnabled = false;
                }

                if (settingsEnabled && featureEnabled) {
                    j9.c_2 instance = j9.c_2.a;
                    instance.getClass();

                    if (!y9.a_2.b(instance)) {
                        try {
                            // Starts the task only the first time.
                            if (!j9.c_2.h) {
                                // The flag is set before the task is submitted, so a later call
                                // skips submission even if execute throws.
                                j9.c_2.h = true;
                                g9.m_2.d().execute(new j9.b_2(appId, 0));
                            }
                        } catch (Throwable error) {
                            y9.a_2.a(instance, error);
                        }
                    }
                }
            } catch (Throwable th) {
                y9.a_2.a(j9.c_2.class, th);
            }
        }
    }

    @Override
    public Object execute() {
        rb.i_2 scheduler = (rb.i_2) this.first;
        lb.s_2 key = (lb.s_2) this.second;
        // Returns whatever the store yields for the stored key.
        return scheduler.c.B(key);
    }

    @Override
    public void invoke(Object event) {
        // Kinds 0 and 1 only cast the listener. Kinds 3 and 4 forward an Exception or a value of
        // type ac_2. Kind 2 and any kind above 4 reach the default branch.
        switch (kind) {
            case 0:
                ((n1.b_2) event).getClass();
                return;
            case 1:
                ((n1.b_2) event).getClass();
                return;
            case 3:
                com.applovin.exoplayer2.a.a_2.o((com.applovin.exoplayer2.a.b_2.a_2) this.first, (Exception) this.second,
                        (com.applovin.exoplayer2.a.b_2) event);
                return;
            case 4:
                com.applovin.exoplayer2.a.a_2.V((com.applovin.exoplayer2.a.b_2.a_2) this.first, (ac_2) this.second,
                        (com.applovin.exoplayer2.a.b_2) event);
                return;
            default:
                com.applovin.exoplayer2.a.a_2.R((com.applovin.exoplayer2.a.b_2.a_2) this.first,
                        (com.applovin.exoplayer2.c.e_2) this.second, (com.applovin.exoplayer2.a.b_2) event);
                return;
        }
    }

    /**
     * Forwards the adapter initialization result to the Bigo adapter.
     */
    @Override
    public void onCompletion(
            MaxAdapter.InitializationStatus status, String errorMessage) {
        // first must be an AtomicBoolean and second a Runnable; both go to the adapter together
        // with the status and message.
        AtomicBoolean completionCalled = (AtomicBoolean) this.first;
        Runnable completionCallback = (Runnable) this.second;
        BigoAdsMediationAdapter.b(completionCalled, completionCallback, status, errorMessage);
    }
}

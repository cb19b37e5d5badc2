/*
 * On close, fetches the entry stored in context under the key j1_2.b_2.c and calls a(null) on it
 * when one is present; x() hands back that same context unchanged.
 */
package app.util;

import app.core.e0_2;
import app.core.j1_2;

import java.io.Closeable;

public final class CoroutineScopeCloser implements Closeable, e0_2 {
    public final bk.f_2 context;

    public CoroutineScopeCloser(bk.f_2 context) {
        kk.k_2.f(context, "context");
        this.context = context;
    }

    @Override // java.io.Closeable, java.lang.AutoCloseable
    public final void close() {
        j1_2 job = (j1_2) this.context.get(j1_2.b_2.c);
        if (job != null) {
            job.a(null);
        }
    }

    @Override // an.e0_2
    public final bk.f_2 x() {
        return this.context;
    }
}

/*
 * Handles lifecycle events for one LifecycleCollector. Each ON_START stores in collectJob what
 * an.g_2.b returns for a new FlowObserverCollectBlock on the source's p0_2.l value. Each ON_STOP
 * calls a(null) on any stored value and clears the field; other events are ignored.
 */
package app.util;

import androidx.lifecycle.p0_2;

public final class LifecycleJobObserver implements androidx.lifecycle.q_2 {
    public final LifecycleCollector holder;

    public LifecycleJobObserver(LifecycleCollector lifecycleCollector) {
        this.holder = lifecycleCollector;
    }

    @Override // androidx.lifecycle.q_2
    public final void onStateChanged(androidx.lifecycle.s_2 source, androidx.lifecycle.k_2.b_2 event) {
        LifecycleCollector lifecycleCollector = this.holder;
        kk.k_2.f(lifecycleCollector, "this$0");
        switch (event) {
            case ON_START:
                lifecycleCollector.collectJob = an.g_2.b(p0_2.l(source), null, 0, new FlowObserverCollectBlock(lifecycleCollector, null), 3);
                return;
            case ON_STOP:
                if (lifecycleCollector.collectJob != null) {
                    lifecycleCollector.collectJob.a(null);
                }
                lifecycleCollector.collectJob = null;
                return;
            default:
                break;
        }
    }
}

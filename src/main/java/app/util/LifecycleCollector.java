/*
 * Pairs the flow field with the collector action and, in its constructor, registers a
 * LifecycleJobObserver on the owner's lifecycle that keeps collectJob in step with start and stop
 * events.
 */
package app.util;

import enhance.LifecycleObserveAction;

public final class LifecycleCollector<T> {
    public final jk.p_2<T, bk.d_2<? super xj.x_2>, Object> collector;
    public final dn.c_2<T> flow;
    public an.y1_2 collectJob = null;

    public LifecycleCollector(androidx.lifecycle.s_2 lifecycleOwner, dn.w_2 flow, LifecycleObserveAction action) {
        kk.k_2.f(lifecycleOwner, "lifecycleOwner");
        this.flow = (dn.c_2<T>) flow;
        this.collector = (jk.p_2<T, bk.d_2<? super xj.x_2>, Object>) action;
        lifecycleOwner.getLifecycle().a(new LifecycleJobObserver(this));
    }
}

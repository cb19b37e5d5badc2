/*
 * Keeps the given ComponentActivity and builds two values at construction: lazyAds, from l7.j_2.s
 * called with h_2.SYNCHRONIZED and a LazyAdsResolver for this object, and resultLauncher, returned
 * by the activity's w with a new e.c_2 and a ForwardingCallback holding this and 4.
 */
package app.notify;

import androidx.activity.ComponentActivity;
import androidx.activity.result.c_2;

import app.core2.ForwardingCallback;
import app.util.PurchaseManager;

import xj.g_2;
import xj.h_2;

public final class ActivityResultBinder implements xo.a_2 {
    public final ComponentActivity activity;
    public final g_2 lazyAds;
    public final c_2 resultLauncher;

    public ActivityResultBinder(ComponentActivity activity) {
        kk.k_2.f(activity, "activity");
        this.activity = activity;
        this.lazyAds = l7.j_2.s(h_2.SYNCHRONIZED, new LazyAdsResolver(this));
        this.resultLauncher = (c_2) activity.w(new e.c_2(), new ForwardingCallback(this, 4));
    }

    public static final class LazyAdsResolver extends kk.l_2 implements jk.a_2 {
        public final xo.a_2 owner;

        public LazyAdsResolver(xo.a_2 owner) {
            super(0);
            this.owner = owner;
        }

        @Override
        public final Object invoke() {
            xo.a_2 component = this.owner;
            // Uses the owner's own a() when it implements xo.b_2, otherwise b().a.b, and passes
            // the PurchaseManager class reference between two nulls.
            return (component instanceof xo.b_2 ? ((xo.b_2) component).a() : component.b().a.b).a(null, kk.y_2.a(PurchaseManager.class), null);
        }
    }

    @Override // xo.a_2
    public final wo.b_2 b() {
        return xo.a_2.a_3.a(this);
    }
}

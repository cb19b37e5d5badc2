/*
 * A suspend body that keeps no state, built by passing 2 and the continuation to the base
 * constructor. create returns a fresh instance bound to the given continuation. Both invoke and
 * invokeSuspend pass a value to h_2.F and then return x_2.a.
 */
package enhance;

import dk.e_2;
import dk.i_2;

import bk.d_2;

import jk.p_2;

import xj.x_2;

import d3.h_2;

@e_2(c = "com.app.enhancer.util.CommonKt$observeInLifecycle$1", f = "Common.kt", l = {}, m = "invokeSuspend")
public final class LifecycleObserveAction extends i_2 implements p_2 {
    public LifecycleObserveAction(d_2 continuation) {
        super(2, continuation);
    }

    @Override
    public final d_2<x_2> create(Object obj, d_2<?> continuation) {
        // The first argument is ignored because there is no field to store it in.
        return (d_2<x_2>) (d_2) new LifecycleObserveAction(continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The instance built here is discarded; the result does not depend on it.
        new LifecycleObserveAction((d_2) obj2);
        x_2 unit = x_2.a;
        h_2.F(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        h_2.F(obj);
        return x_2.a;
    }
}

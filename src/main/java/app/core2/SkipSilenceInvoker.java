/*
 * Holds one boolean and passes it to a player listener's g method each time it is invoked with
 * that listener.
 */
package app.core2;

import androidx.media3.common.p_2;

import j1.n_2;

public final class SkipSilenceInvoker implements n_2.a_2 {

    public final boolean enabled;

    public SkipSilenceInvoker(boolean enabled) {
        this.enabled = enabled;
    }

    @Override
    public final void invoke(Object listener) {
        p_2.c_2 playerListener = (p_2.c_2) listener;
        playerListener.g(this.enabled);
    }
}

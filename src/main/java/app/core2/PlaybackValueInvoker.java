/*
 * Holds an int reason and a boolean flag and, each time it is invoked with a player listener,
 * passes both to that listener's z method.
 */
package app.core2;

import androidx.media3.common.p_2;

import j1.n_2;

public final class PlaybackValueInvoker implements n_2.a_2 {
    public final int reason;
    public final boolean flag;

    public PlaybackValueInvoker(int reason, boolean flag) {
        this.reason = reason;
        this.flag = flag;
    }

    @Override
    public final void invoke(Object listener) {
        p_2.c_2 playerListener = (p_2.c_2) listener;
        playerListener.z(this.reason, this.flag);
    }
}

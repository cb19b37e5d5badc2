/*
 * Wraps a stored target and index as a ListenerRegistry listener whose invoke(obj) dispatches on
 * type. Type 0 reports a ComposeItem's playWhenReady to a Player.Listener, type 1 only
 * dereferences the passed ResultHolder, and any other type forwards target, index and obj to a
 * static handler.
 */
package app.core2;

import androidx.media3.common.Player;

import app.tasks.ResultHolder;

import util.ListenerRegistry;

public final class ArgInvocation implements ListenerRegistry.Listener, com.applovin.exoplayer2.l.p_2.a_2 {
    public final int index;
    public final int type;
    public final Object tar;

    public ArgInvocation( Object obj,int idx, int t) {
        this.type = t;
        this.tar = obj;
        this.index = idx;
    }

    @Override
    public final void invoke(Object obj) {
        int i = this.type;
        Object tar = this.tar;
        int idx = this.index;
        switch (i) {
            case 0:
                ComposeItem playbackInfo = (ComposeItem) tar;

                Player.Listener listener = (Player.Listener) obj;

                // The index goes first, and the flag is read from the ComposeItem when invoke
                // runs, not when this object is built.
                listener.O(idx,playbackInfo.playWhenReady);
                return;
            case 1:
                ((ResultHolder)obj).getClass();
                return;

            default:
                com.applovin.exoplayer2.a.a_2.n((com.applovin.exoplayer2.a.b_2.a_2) tar, idx, (com.applovin.exoplayer2.a.b_2) obj);
        }
    }
}

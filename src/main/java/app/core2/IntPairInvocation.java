/*
 * Listener that passes its two stored ints, in order, to each Player.Listener's
 * onSurfaceSizeChanged; obj must be a Player.Listener or the cast throws.
 */
package app.core2;

import androidx.media3.common.Player;

import util.ListenerRegistry;

public final class IntPairInvocation implements ListenerRegistry.Listener {
    public final int type;
    public final int arg;

    public IntPairInvocation(int type, int arg) {
        this.type = type;
        this.arg = arg;

    }
    @Override
    public final void invoke(Object obj) {
        int type = this.type;
        int arg = this.arg;
        ((Player.Listener) obj).onSurfaceSizeChanged(type,arg);
    }


}

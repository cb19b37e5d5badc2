/*
 * Holds one repeat mode and delivers it either to a session event dispatcher through accept or to
 * a player listener through invoke. The same value can therefore reach both kinds of receiver, and
 * one instance can be reused for any number of calls.
 */
package app.core2;

import androidx.media3.common.p_2;

import session.SessionEvents;

import util.ItemConsumer;
import util.ListenerRegistry;

public final class RepeatModeInvoker implements ListenerRegistry.Listener, ItemConsumer {

  public final int repeatMode;

  public RepeatModeInvoker(int repeatMode) {
    this.repeatMode = repeatMode;
  }

  @Override
  public final void accept(Object o) {
    final int mode = this.repeatMode;
    ((SessionEvents.Dispatcher) o).dispatch(mode);
  }

  @Override
  public final void invoke(Object o) {
    final int mode = this.repeatMode;
    ((p_2.c_2) o).onRepeatModeChanged(mode);

  }
}

/*
 * Captures a shuffle flag and, when invoked with a listener, calls onShuffleModeEnabledChanged on
 * it with that flag. Because the flag is final, one instance delivers the same value to every
 * listener it is invoked with.
 */
package app.core2;

import androidx.media3.common.p_2;

import util.ListenerRegistry;

public final class ShuffleModeInvoker implements ListenerRegistry.Listener {

  public final boolean shuffleEnabled;

  public ShuffleModeInvoker(boolean shuffleEnabled) {
    this.shuffleEnabled = shuffleEnabled;
  }

  @Override
  public final void invoke(Object o) {
    final boolean enabled = this.shuffleEnabled;
    ((p_2.c_2) o).onShuffleModeEnabledChanged(enabled);
  }
}

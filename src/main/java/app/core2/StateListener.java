/*
 * Relays renderer clock events to the owning core: sleep sets its sleepRequested flag, and wakeup
 * posts empty message 2 to its handler.
 */
package app.core2;

public final class StateListener implements RendererClockSource.Listener {
  public final PlayerCore owner;

  public StateListener(PlayerCore owner) {
    this.owner = owner;
  }

    @Override
    public final void onSleep() {
      owner.sleepRequested = true;
    }

    @Override
    public final void onWakeup() {
      owner.handler.sendEmptyMessage(2);
    }
  }

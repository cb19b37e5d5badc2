/*
 * Holds an event payload and an index and, when invoked with a listener, forwards them in one of
 * three ways chosen by eventType. Type 0 passes a composed item's content and the index to the
 * listener's R method. Type 1 only makes a null observer throw. Any other type hands the payload,
 * the index and the listener to a static method.
 */
package app.core2;

import analytics.AnalyticsObserver;

import com.applovin.exoplayer2.l.p_2;

import util.ListenerRegistry;

public final class EventInvoker implements ListenerRegistry.Listener, p_2.a_2 {

  public final int eventType;
  public final Object payload;
  public final int index;

  /**
   * Argument order differs from field order: payload, index, then event type.
   */
  public EventInvoker(Object payload, int index, int eventType) {
    this.eventType = eventType;
    this.payload = payload;
    this.index = index;
  }

  @Override
  public final void invoke(Object o) {
    final int eventType = this.eventType;
    switch (eventType) {
      case 0:
        ComposeItem item = (ComposeItem) payload;
        int position = index;
        ((androidx.media3.common.p_2.c_2) o).R(item.content, position);
        break;

      case 1:
        ((AnalyticsObserver) o).getClass();
        break;

      default:
        final com.applovin.exoplayer2.a.b_2.a_2 eventTime = (com.applovin.exoplayer2.a.b_2.a_2) payload;
        com.applovin.exoplayer2.a.a_2.X(
            eventTime, index, (com.applovin.exoplayer2.a.b_2) o);
        break;
    }
  }
}

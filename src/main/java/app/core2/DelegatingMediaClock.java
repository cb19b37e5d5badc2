package app.core2;

import androidx.annotation.Nullable;
import androidx.media3.common.o_2;

import app.mediautil.Clock;

/**
 * A {@link MediaClock} that either uses its standalone clock or delegates to the renderer's media
 * clock.
 */
public final class DelegatingMediaClock implements MediaClock {

  public final StandaloneClock standaloneClock;
  public final Listener listener;

  public boolean renderClockSynced;
  public boolean useStandaloneClock;
  public @Nullable RendererClockSource rendererClock;
  public @Nullable MediaClock rendererMediaClock;

  /**
   * Creates a new instance.
   *
   * @param listener The {@link Listener} of this clock.
   * @param clock The clock to use for the standalone clock implementation.
   */
  public DelegatingMediaClock(Listener listener, Clock clock) {
    this.listener = listener;
    this.standaloneClock = new StandaloneClock(clock);
    // Starts on the standalone clock. getPositionUs reads the renderer clock only when this flag
    // is false.
    useStandaloneClock = true;
  }

  @Override
  public void setPlaybackParameters(o_2 playbackParameters) {
    // The renderer clock gets the requested parameters first. The standalone clock then copies
    // what the renderer actually reports, so both clocks hold the same values.
    if (rendererMediaClock != null) {
      rendererMediaClock.setPlaybackParameters(playbackParameters);
      playbackParameters = rendererMediaClock.getPlaybackParameters();
    }
    standaloneClock.setPlaybackParameters(playbackParameters);
  }

  @Override
  public o_2 getPlaybackParameters() {
    return rendererMediaClock != null
        ? rendererMediaClock.getPlaybackParameters()
        : standaloneClock.playbackParameters;
  }

  @Override
  public long getPositionUs() {
    // Whenever the flag is false, rendererMediaClock must be non-null.
    return useStandaloneClock
        ? standaloneClock.getPositionUs() : rendererMediaClock.getPositionUs();
  }

  /** Listener of this clock. */
  public interface Listener {
  }
}

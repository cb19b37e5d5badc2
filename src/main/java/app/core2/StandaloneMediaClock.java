package app.core2;

import j1.d_2;

/**
 * While started, the position is baseUs plus real time elapsed since baseElapsedMs, scaled by the
 * playback speed.
 */
public final class StandaloneMediaClock implements PlaybackController {
  public final d_2 clock;

  public boolean started;
  public long baseUs;
  public long baseElapsedMs;
  public androidx.media3.common.o_2 playbackParameters;

  /**
   * Creates a new standalone media clock using the given clock as the tracked clock.
   *
   * @param clock a clock.
   */
  public StandaloneMediaClock(d_2 clock) {
    this.clock = clock;
    playbackParameters = androidx.media3.common.o_2.f;
  }

  @Override
  public final void setPlaybackParameters(androidx.media3.common.o_2 playbackParameters) {
    if (started) {
      // Store the current position as the new base, in case the playback speed changes.
      this.resetPosition(getPositionUs());
    }
    this.playbackParameters = playbackParameters;
  }

  public final void resetPosition(long positionUs) {
    baseUs = positionUs;
    // When stopped, only baseUs changes. The elapsed-time base matters only while started.
    if (started) {
      baseElapsedMs = clock.elapsedRealtime();
    }
  }

  @Override
  public final androidx.media3.common.o_2 getPlaybackParameters() {
    return playbackParameters;
  }

  @Override
  public final long getPositionUs() {
    // When not started, this returns baseUs unchanged.
    long positionUs = baseUs;
    if (started) {
      // Elapsed time is in milliseconds, while the returned position is in microseconds.
      long elapsedSinceBaseMs = clock.elapsedRealtime() - baseElapsedMs;
      androidx.media3.common.o_2 parameters = this.playbackParameters;
      if (parameters.c == 1.0F) {
        // Constant 1x playback speed: plain conversion of the elapsed time.
        positionUs += j1.b0_2.B(elapsedSinceBaseMs);
      } else {
        positionUs += elapsedSinceBaseMs * parameters.e;
      }
    }
    return positionUs;
  }
}

/*
 * Declares setting and reading playback parameters and reading a position in microseconds.
 */
package app.core2;

public interface PlaybackController {
    void setPlaybackParameters(androidx.media3.common.o_2 playbackParameters);
    androidx.media3.common.o_2 getPlaybackParameters();
    long getPositionUs();
  }

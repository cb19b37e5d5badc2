// Stand-in for media3's Player interface (media3 is not served here): the playlist and playback controls that the app calls.
package androidx.media3.common;

import java.util.List;

public interface Player {

    /**
     * Only two of the library listener's many callbacks exist here.
     */
    interface Listener {
        default void onPlayerError(PlaybackException error) {
        }

        default void onIsPlayingChanged(boolean isPlaying) {
        }
    }

    void addListener(Listener listener);

    void setMediaItems(List<MediaItem> mediaItems);

    void setMediaItems(List<MediaItem> mediaItems, boolean resetPosition);

    void prepare();

    void play();

    void pause();

    boolean getPlayWhenReady();

    void setPlayWhenReady(boolean playWhenReady);

    void seekTo(int mediaItemIndex, long positionMs);

    long getCurrentPosition();

    int getCurrentMediaItemIndex();

    Timeline getCurrentTimeline();

    void release();
}

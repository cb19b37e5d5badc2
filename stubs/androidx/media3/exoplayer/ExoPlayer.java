// Stand-in for media3's ExoPlayer (media3 is not served here): a player is a renderer, so this one only lets the code run: it takes the items, is ready once prepared, reports playing when asked to play and draws nothing.
package androidx.media3.exoplayer;

import android.content.Context;

import androidx.media3.common.MediaItem;
import androidx.media3.common.Player;
import androidx.media3.common.Timeline;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public interface ExoPlayer extends Player {

    final class Builder {
        private final Context context;

        public Builder(Context context) {
            this.context = context.getApplicationContext();
        }

        public ExoPlayer build() {
            // The context is ignored; the library's builder returns a player that decodes and
            // renders.
            return new RendererlessPlayer();
        }
    }

    /** The player this stand-in builds. */
    final class RendererlessPlayer implements ExoPlayer {
        private final List<Listener> listeners = new CopyOnWriteArrayList<>();
        private final List<MediaItem> mediaItems = new ArrayList<>();
        private boolean playWhenReady;
        private int mediaItemIndex;
        private long positionMs;
        private boolean released;
        private boolean ready;
        private boolean playing;

        @Override
        public void addListener(Listener listener) {
            listeners.add(listener);
        }

        @Override
        public void setMediaItems(List<MediaItem> items) {
            setMediaItems(items, true);
        }

        @Override
        public void setMediaItems(List<MediaItem> items, boolean resetPosition) {
            mediaItems.clear();
            mediaItems.addAll(items);
            if (resetPosition) {
                mediaItemIndex = 0;
                positionMs = 0;
            }
            ready = false;
            updatePlaying();
        }

        @Override
        public void prepare() {
            if (released || mediaItems.isEmpty()) {
                return;
            }
            // Ready takes effect at once, inside this call, with onIsPlayingChanged fired
            // synchronously; the library reaches ready later, from its playback thread.
            ready = true;
            updatePlaying();
        }

        @Override
        public void play() {
            playWhenReady = true;
            updatePlaying();
        }

        @Override
        public void pause() {
            playWhenReady = false;
            updatePlaying();
        }

        /** Playing means ready and asked to play; the listeners hear each change. */
        private void updatePlaying() {
            boolean isPlaying = ready && playWhenReady && !released;
            if (isPlaying == playing) {
                return;
            }
            playing = isPlaying;
            for (Listener listener : listeners) {
                listener.onIsPlayingChanged(isPlaying);
            }
        }

        @Override
        public boolean getPlayWhenReady() {
            return playWhenReady;
        }

        @Override
        public void setPlayWhenReady(boolean playWhenReady) {
            this.playWhenReady = playWhenReady;
            updatePlaying();
        }

        @Override
        public void seekTo(int mediaItemIndex, long positionMs) {
            // No check against the playlist; the stored index and position come back unchanged.
            this.mediaItemIndex = mediaItemIndex;
            this.positionMs = positionMs;
        }

        @Override
        public long getCurrentPosition() {
            // The position stays at the last value set or sought and does not advance while
            // playing, unlike the library's player.
            return positionMs;
        }

        @Override
        public int getCurrentMediaItemIndex() {
            return mediaItemIndex;
        }

        @Override
        public Timeline getCurrentTimeline() {
            final int count = mediaItems.size();
            return new Timeline() {
                @Override
                public int getWindowCount() {
                    return count;
                }
            };
        }

        @Override
        public void release() {
            released = true;
            listeners.clear();
        }
    }
}

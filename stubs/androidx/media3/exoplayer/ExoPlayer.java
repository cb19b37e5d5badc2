// Stand-in for media3's ExoPlayer (media3 is not served here): keeps the playlist, position and play flag, but has no renderers, so prepare() reports a decoder error to the listeners and nothing plays.
package androidx.media3.exoplayer;

import android.content.Context;

import androidx.media3.common.MediaItem;
import androidx.media3.common.PlaybackException;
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

        @Override
        public void addListener(Listener listener) {
            listeners.add(listener);
        }

        @Override
        public void setMediaItems(List<MediaItem> items) {
            mediaItems.clear();
            mediaItems.addAll(items);
            mediaItemIndex = 0;
            positionMs = 0;
        }

        @Override
        public void prepare() {
            if (released || mediaItems.isEmpty()) {
                return;
            }
            PlaybackException error = new PlaybackException("No video renderer in this build", null,
                    PlaybackException.ERROR_CODE_DECODER_INIT_FAILED);
            for (Listener listener : listeners) {
                listener.onPlayerError(error);
            }
        }

        @Override
        public void play() {
            playWhenReady = true;
        }

        @Override
        public void pause() {
            playWhenReady = false;
        }

        @Override
        public boolean getPlayWhenReady() {
            return playWhenReady;
        }

        @Override
        public void setPlayWhenReady(boolean playWhenReady) {
            this.playWhenReady = playWhenReady;
        }

        @Override
        public void seekTo(int mediaItemIndex, long positionMs) {
            this.mediaItemIndex = mediaItemIndex;
            this.positionMs = positionMs;
        }

        @Override
        public long getCurrentPosition() {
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

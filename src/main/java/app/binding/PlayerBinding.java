/*
 * Holds a media player screen's views: a thumbnail image, a divider and a Media3 PlayerView, each
 * stored by the constructor without lookups or checks.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.media3.ui.PlayerView;

public final class PlayerBinding {
  @NonNull
  public final ImageView thumbnail;

  @NonNull
  public final View divider;

  @NonNull
  public final PlayerView playerView;

  public PlayerBinding(@NonNull final ImageView thumbnail, @NonNull final View divider,
      @NonNull final PlayerView playerView) {
    this.thumbnail = thumbnail;
    this.divider = divider;
    this.playerView = playerView;
  }
}

/*
 * Holds a zoom preview's three control buttons and the zoomable image view, each stored as passed.
 */
package app.binding;

import android.widget.ImageButton;

import androidx.annotation.NonNull;

import com.otaliastudios.zoom.ZoomImageView;

public final class ZoomPreviewBinding {
  @NonNull
  public final ImageButton zoomInButton;

  @NonNull
  public final ImageButton zoomOutButton;

  @NonNull
  public final ImageButton resetButton;

  @NonNull
  public final ZoomImageView zoomImage;

  /**
   * The three ImageButton parameters look the same to the compiler, so zoom in, zoom out and reset
   * depend purely on argument order.
   */
  public ZoomPreviewBinding(@NonNull final ImageButton zoomInButton,
      @NonNull final ImageButton zoomOutButton, @NonNull final ImageButton resetButton,
      @NonNull final ZoomImageView zoomImage) {
    this.zoomInButton = zoomInButton;
    this.zoomOutButton = zoomOutButton;
    this.resetButton = resetButton;
    this.zoomImage = zoomImage;
  }
}

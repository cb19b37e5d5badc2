package app.binding;

import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.app.enhancer.customview.SnapDrawingView;

/**
 * Holds the canvas container, the before and after images, and the drawing view.
 */
public final class CanvasBinding {
  @NonNull
  public final FrameLayout canvasContainer;

  @NonNull
  public final ImageView beforeImage;

  @NonNull
  public final ImageView afterImage;

  @NonNull
  public final SnapDrawingView drawingView;

  /**
   * beforeImage and afterImage are both ImageViews, so argument order alone decides which is
   * which.
   */
  public CanvasBinding(@NonNull final FrameLayout canvasContainer,
      @NonNull final ImageView beforeImage, @NonNull final ImageView afterImage,
      @NonNull final SnapDrawingView drawingView) {
    this.canvasContainer = canvasContainer;
    this.beforeImage = beforeImage;
    this.afterImage = afterImage;
    this.drawingView = drawingView;
  }
}

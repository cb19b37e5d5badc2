/*
 * Binds the drawing-canvas layout. bind looks up the two image views and the drawing view under a
 * given root, then wraps them together with that root, which must be a FrameLayout. getRoot hands
 * back that same container, and the constructor only stores its arguments.
 */
package app.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.app.enhancer.customview.SnapDrawingView;
import com.enhancer.app.R;

/**
 * Holds the canvas container, the before and after images, and the drawing view (layout
 * snap_edit_pad_view, inside SnapEditPadView).
 */
public final class CanvasBinding {
  @NonNull
  public final FrameLayout canvasContainer;

  @NonNull
  public final ImageView imgOriginal;

  @NonNull
  public final ImageView imgMain;

  @NonNull
  public final SnapDrawingView drawingView;

  /**
   * imgOriginal and imgMain are both ImageViews, so argument order alone decides which is
   * which.
   */
  public CanvasBinding(@NonNull final FrameLayout canvasContainer,
      @NonNull final ImageView imgOriginal, @NonNull final ImageView imgMain,
      @NonNull final SnapDrawingView drawingView) {
    this.canvasContainer = canvasContainer;
    this.imgOriginal = imgOriginal;
    this.imgMain = imgMain;
    this.drawingView = drawingView;
  }

  @NonNull
  public FrameLayout getRoot() {
    return canvasContainer;
  }

  @NonNull
  public static CanvasBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup writes its resource id into id before searching. A break therefore leaves id on
    // exactly the view that was missing. The checks run in field order and stop at the first miss.
    missingId: {
      id = R.id.imgOriginal;
      ImageView imgOriginal = rootView.findViewById(id);
      if (imgOriginal == null) break missingId;
      id = R.id.imgMain;
      ImageView imgMain = rootView.findViewById(id);
      if (imgMain == null) break missingId;
      id = R.id.drawingView;
      SnapDrawingView drawingView = rootView.findViewById(id);
      if (drawingView == null) break missingId;
      // The cast throws ClassCastException if rootView is not a FrameLayout, even when all three
      // children were found.
      return new CanvasBinding((FrameLayout) rootView, imgOriginal, imgMain, drawingView);
    }
    // This point is reached only after a break. The resource name, not the raw integer, goes into
    // the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

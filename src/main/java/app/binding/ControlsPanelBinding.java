/*
 * Keeps a controls panel's views: the ConstraintLayout root, a close button, and top and bottom
 * LinearLayout panels, all stored unchanged by the constructor.
 */
package app.binding;

import android.widget.ImageButton;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

public final class ControlsPanelBinding {
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final ImageButton closeButton;

  @NonNull
  public final LinearLayout topPanel;

  @NonNull
  public final LinearLayout bottomPanel;

  /**
   * topPanel and bottomPanel are both LinearLayouts, so swapping them still compiles.
   */
  public ControlsPanelBinding(@NonNull final ConstraintLayout root,
      @NonNull final ImageButton closeButton, @NonNull final LinearLayout topPanel,
      @NonNull final LinearLayout bottomPanel) {
    this.root = root;
    this.closeButton = closeButton;
    this.topPanel = topPanel;
    this.bottomPanel = bottomPanel;
  }
}

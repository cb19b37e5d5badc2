package app.binding;

import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

/**
 * The root here is a LinearLayout; the free row is a LinearLayout and the pro row a
 * ConstraintLayout.
 */
public final class EnhanceTierBinding {
  @NonNull
  public final LinearLayout root;

  @NonNull
  public final TextView tvFreeTitle;

  @NonNull
  public final TextView tvProTitle;

  @NonNull
  public final LinearLayout vFree;

  @NonNull
  public final ConstraintLayout vPro;

  /**
   * tvFreeTitle and tvProTitle share a type, so swapping them still compiles.
   */
  public EnhanceTierBinding(@NonNull final LinearLayout root,
      @NonNull final TextView tvFreeTitle, @NonNull final TextView tvProTitle,
      @NonNull final LinearLayout vFree, @NonNull final ConstraintLayout vPro) {
    this.root = root;
    this.tvFreeTitle = tvFreeTitle;
    this.tvProTitle = tvProTitle;
    this.vFree = vFree;
    this.vPro = vPro;
  }
}

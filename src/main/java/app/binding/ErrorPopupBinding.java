package app.binding;

import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

/**
 * Holds the popup root, its label and the inner container. The constructor only stores them.
 */
public final class ErrorPopupBinding {
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final TextView label;

  @NonNull
  public final LinearLayout container;

  public ErrorPopupBinding(@NonNull final ConstraintLayout root, @NonNull final TextView label,
      @NonNull final LinearLayout container) {
    this.root = root;
    this.label = label;
    this.container = container;
  }
}

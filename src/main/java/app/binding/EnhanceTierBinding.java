package app.binding;

import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

/**
 * The root here is a LinearLayout. The ConstraintLayout is a separate field, passed last as
 * container.
 */
public final class EnhanceTierBinding {
  @NonNull
  public final LinearLayout root;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final LinearLayout actionsRow;

  @NonNull
  public final ConstraintLayout container;

  /**
   * titleText and subtitleText share a type, so swapping them still compiles.
   */
  public EnhanceTierBinding(@NonNull final LinearLayout root,
      @NonNull final TextView titleText, @NonNull final TextView subtitleText,
      @NonNull final LinearLayout actionsRow, @NonNull final ConstraintLayout container) {
    this.root = root;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.actionsRow = actionsRow;
    this.container = container;
  }
}

/*
 * Holds a caption text view together with its ConstraintLayout root; the constructor stores both
 * references without any lookup or checks.
 */
package app.binding;

import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

public final class CaptionBinding {
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final TextView caption;

  public CaptionBinding(@NonNull final ConstraintLayout root, @NonNull final TextView caption) {
    this.root = root;
    this.caption = caption;
  }
}

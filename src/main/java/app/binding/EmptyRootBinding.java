/*
 * Holds only a ConstraintLayout root, stored as given, with no child views bound.
 */
package app.binding;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

public final class EmptyRootBinding {
  @NonNull
  public final ConstraintLayout root;

  public EmptyRootBinding(@NonNull final ConstraintLayout root) {
    this.root = root;
  }
}

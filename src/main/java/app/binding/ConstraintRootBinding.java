/*
 * Holds a single ConstraintLayout root as a final field, with no child views bound.
 */
package app.binding;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

public final class ConstraintRootBinding {

    @NonNull
    public final ConstraintLayout root;

    public ConstraintRootBinding(@NonNull ConstraintLayout root) {
        this.root = root;
    }
}

/*
 * Holds a title TextView, an icon ImageView and their ConstraintLayout root as final fields, set
 * straight from the constructor's arguments.
 */
package app.binding;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

public final class HeaderBinding {

    @NonNull
    public final TextView title;

    @NonNull
    public final ConstraintLayout root;

    @NonNull
    public final ImageView icon;

    public HeaderBinding(@NonNull ConstraintLayout root, @NonNull TextView title, @NonNull ImageView icon) {
        this.title = title;
        this.root = root;
        this.icon = icon;
    }
}

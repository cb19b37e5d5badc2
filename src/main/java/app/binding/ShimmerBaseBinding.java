/*
 * Serves as the data-binding base for shimmer placeholders and exposes the ShimmerFrameLayout as
 * shimmer. Subclasses map the views and pass it in, and the 0 given to ViewDataBinding means no
 * observable fields are watched.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.facebook.shimmer.ShimmerFrameLayout;

public abstract class ShimmerBaseBinding extends ViewDataBinding {

    @NonNull
    public final ShimmerFrameLayout shimmer;

    public ShimmerBaseBinding(Object _bindingComponent, View _root, ShimmerFrameLayout shimmer) {
        super(_bindingComponent, _root, 0);
        this.shimmer = shimmer;
    }

    public static final int DEFAULT_ID = 0;
}

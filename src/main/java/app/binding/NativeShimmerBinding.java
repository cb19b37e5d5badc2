package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.facebook.shimmer.ShimmerFrameLayout;

/**
 * Base for NativeAdShimmerBinding. shimmer is final and set only through this constructor.
 */
public abstract class NativeShimmerBinding extends ViewDataBinding {

    @NonNull
    public final ShimmerFrameLayout shimmer;

    public NativeShimmerBinding(Object _bindingComponent, View _root, ShimmerFrameLayout shimmer) {
        super(_root, _bindingComponent);
        this.shimmer = shimmer;
    }

    public static final int DEFAULT_ID = 0;
}

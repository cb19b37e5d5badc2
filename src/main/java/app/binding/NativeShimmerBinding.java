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
        super(_bindingComponent, _root, 0);
        this.shimmer = shimmer;
    }

    public static final int DEFAULT_ID = 0;

    /**
     * Binds a native-ad shimmer placeholder (layout layout_native_shimmer), whose root is the
     * ShimmerFrameLayout, as the generated data binding does.
     */
    @NonNull
    public static NativeShimmerBinding bind(@NonNull View view) {
        return new NativeAdShimmerBinding(null, view);
    }
}

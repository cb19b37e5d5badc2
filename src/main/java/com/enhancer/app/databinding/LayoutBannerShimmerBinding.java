/*
 * Wraps a ShimmerFrameLayout root and its placeholder child view. Because the constructor is
 * private, bind is the only way to create an instance.
 */
package com.enhancer.app.databinding;

import android.view.View;

import androidx.annotation.NonNull;

import com.enhancer.app.R;
import com.facebook.shimmer.ShimmerFrameLayout;

/** View binding of layout layout_banner_shimmer (the banner's loading placeholder). */
public final class LayoutBannerShimmerBinding {
    @NonNull
    private final ShimmerFrameLayout rootView;

    @NonNull
    public final View placeholder;

    private LayoutBannerShimmerBinding(@NonNull ShimmerFrameLayout rootView, @NonNull View placeholder) {
        this.rootView = rootView;
        this.placeholder = placeholder;
    }

    @NonNull
    public ShimmerFrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutBannerShimmerBinding bind(@NonNull View rootView) {
        // Stores the placeholder lookup result exactly as findViewById returns it, with no
        // missing-view check. Throws ClassCastException if the root is not a ShimmerFrameLayout.
        return new LayoutBannerShimmerBinding((ShimmerFrameLayout) rootView, rootView.findViewById(R.id.placeholder));
    }
}

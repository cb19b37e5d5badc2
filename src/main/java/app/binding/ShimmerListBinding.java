package app.binding;

import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

public final class ShimmerListBinding {

    @NonNull
    public final ConstraintLayout root;

    @NonNull
    public final RecyclerView recycler;

    /**
     * This is a nested binding, so its shimmer view is reached as shimmer.shimmer.
     */
    @NonNull
    public final NativeShimmerBinding shimmer;

    @NonNull
    public final ImageView banner;

    @NonNull
    public final FrameLayout adContainer;

    @NonNull
    public final ImageView icon;

    /**
     * banner and icon are both ImageViews passed by position, and swapping them compiles
     * unnoticed.
     */
    public ShimmerListBinding(@NonNull ConstraintLayout root, @NonNull FrameLayout adContainer, @NonNull ImageView icon, @NonNull ImageView banner, @NonNull NativeShimmerBinding shimmer,
            @NonNull RecyclerView recycler) {
        this.root = root;
        this.recycler = recycler;
        this.shimmer = shimmer;
        this.banner = banner;
        this.adContainer = adContainer;
        this.icon = icon;
    }
}

/*
 * Builds the language screen's holder by looking up each child of the root by id. The view with id
 * shimmer is wrapped in its own NativeAdShimmerBinding, which maps that subtree's slots. inflate
 * inflates the layout and then calls bind. getRoot returns the ConstraintLayout root.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.enhancer.app.R;

/** The language screen's binding (layout activity_language). */
public final class ShimmerListBinding {

    @NonNull
    public final ConstraintLayout root;

    @NonNull
    public final RecyclerView rvcLanguage;

    @NonNull
    public final NativeShimmerBinding shimmer;

    @NonNull
    public final ImageView imgChoose;

    @NonNull
    public final FrameLayout frAds;

    @NonNull
    public final ImageView imgBack;

    /**
     * imgChoose and imgBack are both ImageViews passed by position, and swapping them compiles
     * unnoticed.
     */
    public ShimmerListBinding(@NonNull ConstraintLayout root, @NonNull FrameLayout frAds, @NonNull ImageView imgBack, @NonNull ImageView imgChoose, @NonNull NativeShimmerBinding shimmer,
            @NonNull RecyclerView rvcLanguage) {
        this.root = root;
        this.rvcLanguage = rvcLanguage;
        this.shimmer = shimmer;
        this.imgChoose = imgChoose;
        this.frAds = frAds;
        this.imgBack = imgBack;
    }

    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }

    @NonNull
    public static ShimmerListBinding inflate(@NonNull LayoutInflater inflater) {
        // The layout is inflated with a null parent and no attach, so the root's layout_
        // attributes from the XML are not applied until the caller places it, for example through
        // setContentView.
        return bind(inflater.inflate(R.layout.activity_language, null, false));
    }

    @NonNull
    public static ShimmerListBinding bind(@NonNull View rootView) {
        // The root must be a ConstraintLayout or the cast throws. Each findViewById result takes
        // its parameter's type by inference, so a view of the wrong type throws
        // ClassCastException. The shimmer view becomes the root of a nested binding.
        return new ShimmerListBinding((ConstraintLayout) rootView, rootView.findViewById(R.id.frAds),
                rootView.findViewById(R.id.imgBack), rootView.findViewById(R.id.imgChoose),
                new NativeAdShimmerBinding(null, rootView.findViewById(R.id.shimmer)),
                rootView.findViewById(R.id.rvcLanguage));
    }
}

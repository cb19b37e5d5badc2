/*
 * Builds the onboarding screen's holder: bind looks up the container, tabs, title and pager by id
 * and wraps the shimmer view in a NativeAdShimmerBinding. inflate inflates the layout and then
 * calls bind, and getRoot returns the ConstraintLayout root.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager2.widget.ViewPager2;

import com.enhancer.app.R;
import com.google.android.material.tabs.TabLayout;

/** The onboarding screen's binding (layout activity_on_boarding); title is its Next button. */
public final class TabPagerBinding {

    @NonNull
    public final ViewPager2 pager;

    @NonNull
    public final TabLayout tabs;

    @NonNull
    public final TextView title;

    @NonNull
    public final FrameLayout container;

    @NonNull
    public final NativeShimmerBinding shimmer;

    @NonNull
    public final ConstraintLayout root;

    public TabPagerBinding(@NonNull ConstraintLayout root, @NonNull FrameLayout container, @NonNull NativeShimmerBinding shimmer, @NonNull TabLayout tabs, @NonNull TextView title,
            @NonNull ViewPager2 pager) {
        this.container = container;
        this.shimmer = shimmer;
        this.root = root;
        this.tabs = tabs;
        this.title = title;
        this.pager = pager;
    }

    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }

    @NonNull
    public static TabPagerBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent and no attach, the root's layout_ attributes are not applied until
        // the caller places the view.
        return bind(inflater.inflate(R.layout.activity_on_boarding, null, false));
    }

    @NonNull
    public static TabPagerBinding bind(@NonNull View rootView) {
        // The root cast and each inferred findViewById cast throw ClassCastException on a type
        // mismatch. The nested binding maps the shimmer subtree's own slots from that view.
        return new TabPagerBinding((ConstraintLayout) rootView, rootView.findViewById(R.id.container),
                new NativeAdShimmerBinding(null, rootView.findViewById(R.id.shimmer)),
                rootView.findViewById(R.id.tabs), rootView.findViewById(R.id.title),
                rootView.findViewById(R.id.pager));
    }
}

/*
 * Holds the views of a tools bottom sheet as final fields, among them a close button, a Lottie
 * loading animation, a BottomSheetToolsView and a material action button. Two members, toolbar and
 * shimmerLayout, are bindings rather than views, so their layouts are reached through them. No
 * lookup happens here: the caller finds each view and passes it in the constructor's parameter
 * order, which differs from the field order.
 */
package app.binding;

import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.airbnb.lottie.LottieAnimationView;
import com.app.enhancer.customview.BottomSheetToolsView;
import com.google.android.material.button.MaterialButton;

public final class BottomSheetToolsBinding {

    @NonNull
    public final FrameLayout frame;

    @NonNull
    public final LinearLayout container;

    @NonNull
    public final LottieAnimationView loadingAnimation;

    @NonNull
    public final ConstraintLayout footer;

    @NonNull
    public final BottomSheetToolsView toolsView;

    @NonNull
    public final TextView label;

    @NonNull
    public final MaterialButton actionButton;

    @NonNull
    public final ConstraintLayout toolsPanel;

    @NonNull
    public final ConstraintLayout toolsRow;

    /**
     * This is a nested binding object, not a view, so its children are reached through its own
     * fields.
     */
    @NonNull
    public final EmptyRootBinding toolbar;

    @NonNull
    public final TextView subtitle;

    @NonNull
    public final ImageView icon;

    /**
     * As a ShimmerBaseBinding, it exposes its ShimmerFrameLayout through its own shimmer field and
     * keeps its own pending-binding state, separate from this holder.
     */
    @NonNull
    public final ShimmerBaseBinding shimmerLayout;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final ImageButton closeButton;

    /**
     * toolsRow, toolsPanel and footer are adjacent ConstraintLayout parameters, and titleText,
     * subtitle and label are all TextViews, so swapping arguments within either group still
     * compiles.
     */
    public BottomSheetToolsBinding(@NonNull ConstraintLayout root, @NonNull LinearLayout container, @NonNull FrameLayout frame, @NonNull ImageButton closeButton, @NonNull TextView titleText, @NonNull ShimmerBaseBinding shimmerLayout,
            @NonNull ImageView icon, @NonNull TextView subtitle, @NonNull EmptyRootBinding toolbar, @NonNull ConstraintLayout toolsRow, @NonNull ConstraintLayout toolsPanel, @NonNull ConstraintLayout footer, @NonNull LottieAnimationView loadingAnimation,
            @NonNull BottomSheetToolsView toolsView, @NonNull TextView label, @NonNull MaterialButton actionButton) {
        this.frame = frame;
        this.container = container;
        this.closeButton = closeButton;
        this.titleText = titleText;
        this.shimmerLayout = shimmerLayout;
        this.icon = icon;
        this.subtitle = subtitle;
        this.toolbar = toolbar;
        this.toolsRow = toolsRow;
        this.toolsPanel = toolsPanel;
        this.footer = footer;
        this.loadingAnimation = loadingAnimation;
        this.toolsView = toolsView;
        this.label = label;
        this.actionButton = actionButton;
    }
}

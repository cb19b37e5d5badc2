/*
 * Holds the views of a layout rooted at a LinearLayout: a frame, an icon, a shapeable image, an
 * EpoxyRecyclerView list, a divider and an overlay. All are final fields set straight from the
 * constructor.
 */
package app.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;

import com.airbnb.epoxy.EpoxyRecyclerView;
import com.google.android.material.imageview.ShapeableImageView;

public final class ShapedListBinding {

    @NonNull
    public final View overlay;

    @NonNull
    public final ShapeableImageView shapedImage;

    @NonNull
    public final FrameLayout frame;

    @NonNull
    public final EpoxyRecyclerView list;

    @NonNull
    public final View divider;

    @NonNull
    public final LinearLayout root;

    @NonNull
    public final ImageView icon;

    /**
     * divider and overlay are both plain Views passed last, in that order, so swapping them still
     * compiles.
     */
    public ShapedListBinding(@NonNull LinearLayout root, @NonNull FrameLayout frame, @NonNull ImageView icon, @NonNull ShapeableImageView shapedImage, @NonNull EpoxyRecyclerView list, @NonNull View divider,
            @NonNull View overlay) {
        this.overlay = overlay;
        this.shapedImage = shapedImage;
        this.frame = frame;
        this.list = list;
        this.divider = divider;
        this.root = root;
        this.icon = icon;
    }
}

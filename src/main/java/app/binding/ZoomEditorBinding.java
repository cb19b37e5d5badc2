/*
 * Binds image_slider_layout: before and after images each in their own frame, a mask, an after
 * placeholder, an UnSeekableSeekBar with a divider and a thumb view, a Group for the slider, and a
 * SnapZoomLayout. inflate inflates the layout and optionally attaches it to the parent. bind then
 * finds each view by id and passes them by position to the constructor, which stores several under
 * different field names.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;

import com.app.enhancer.customview.SnapZoomLayout;
import com.app.enhancer.customview.UnSeekableSeekBar;
import com.enhancer.app.R;

public final class ZoomEditorBinding {

    /**
     * The root is private and is reached through getRoot.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final FrameLayout flBefore;

    @NonNull
    public final ImageView beforeImageViewId;

    @NonNull
    public final View viewThumb;

    @NonNull
    public final UnSeekableSeekBar seekbar;

    @NonNull
    public final ImageView afterImageViewId;

    @NonNull
    public final SnapZoomLayout zoomLayout;

    @NonNull
    public final Group groupSlider;

    @NonNull
    public final FrameLayout flAfter;

    @NonNull
    public final ImageView mask;

    @NonNull
    public final ImageView afterPlaceholder;

    @NonNull
    public final View seekbarDivider;

    /**
     * Parameter names differ from field names: before fills beforeImageViewId, after fills
     * afterImageViewId, handle fills viewThumb, divider fills seekbarDivider and preview fills
     * afterPlaceholder. before, after, mask and preview are all ImageViews, and divider and handle
     * are both Views, so a swapped argument compiles.
     */
    public ZoomEditorBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView before, @NonNull ImageView after, @NonNull ImageView mask, @NonNull FrameLayout beforeFrame, @NonNull FrameLayout afterFrame, @NonNull Group group,
            @NonNull UnSeekableSeekBar seekBar, @NonNull View divider, @NonNull View handle, @NonNull ImageView preview, @NonNull SnapZoomLayout zoomLayout) {
        this.rootView = rootView;
        this.flBefore = beforeFrame;
        this.beforeImageViewId = before;
        this.viewThumb = handle;
        this.seekbar = seekBar;
        this.afterImageViewId = after;
        this.zoomLayout = zoomLayout;
        this.groupSlider = group;
        this.flAfter = afterFrame;
        this.mask = mask;
        this.afterPlaceholder = preview;
        this.seekbarDivider = divider;
    }

    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ZoomEditorBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is always false here, so the returned view is always the layout root, which
        // bind casts to ConstraintLayout. A non-null parent still supplies layout params for that
        // root.
        View root = inflater.inflate(R.layout.image_slider_layout, parent, false);
        if (attachToParent) {
            // Attaching only after inflating keeps root as the new view instead of the parent, and
            // adds it as the parent's last child.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ZoomEditorBinding bind(@NonNull View rootView) {
        // The arguments follow the constructor's parameter order, not the field order, so any
        // reordering here must match that constructor.
        return new ZoomEditorBinding((ConstraintLayout) rootView,
                rootView.findViewById(R.id.beforeImageViewId),
                rootView.findViewById(R.id.afterImageViewId),
                rootView.findViewById(R.id.mask),
                rootView.findViewById(R.id.flBefore),
                rootView.findViewById(R.id.flAfter),
                rootView.findViewById(R.id.groupSlider),
                rootView.findViewById(R.id.seekbar),
                rootView.findViewById(R.id.seekbarDivider),
                rootView.findViewById(R.id.viewThumb),
                rootView.findViewById(R.id.afterPlaceholder),
                rootView.findViewById(R.id.zoomLayout));
    }
}

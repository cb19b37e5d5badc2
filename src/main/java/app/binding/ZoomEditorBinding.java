package app.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.Group;

import com.app.enhancer.customview.SnapZoomLayout;
import com.app.enhancer.customview.UnSeekableSeekBar;

/**
 * Holds the comparison views: two frames, the before, after, mask and preview images, a seek bar
 * and a zoom layout.
 */
public final class ZoomEditorBinding {

    @NonNull
    public final FrameLayout beforeFrame;

    @NonNull
    public final ImageView before;

    @NonNull
    public final View handle;

    @NonNull
    public final UnSeekableSeekBar seekBar;

    @NonNull
    public final ImageView after;

    @NonNull
    public final SnapZoomLayout zoomLayout;

    @NonNull
    public final Group group;

    @NonNull
    public final FrameLayout afterFrame;

    @NonNull
    public final ImageView mask;

    @NonNull
    public final ImageView preview;

    @NonNull
    public final View divider;

    /**
     * Four ImageViews and two plain Views (divider, handle) are passed by position, so the
     * compiler cannot catch a swapped pair.
     */
    public ZoomEditorBinding(@NonNull ImageView before, @NonNull ImageView after, @NonNull ImageView mask, @NonNull FrameLayout beforeFrame, @NonNull FrameLayout afterFrame, @NonNull Group group,
            @NonNull UnSeekableSeekBar seekBar, @NonNull View divider, @NonNull View handle, @NonNull ImageView preview, @NonNull SnapZoomLayout zoomLayout) {
        this.beforeFrame = beforeFrame;
        this.before = before;
        this.handle = handle;
        this.seekBar = seekBar;
        this.after = after;
        this.zoomLayout = zoomLayout;
        this.group = group;
        this.afterFrame = afterFrame;
        this.mask = mask;
        this.preview = preview;
        this.divider = divider;
    }
}

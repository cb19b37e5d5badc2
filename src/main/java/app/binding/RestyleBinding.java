/*
 * Holds the views of a layout with an EpoxyRecyclerView list, a title, a close button and a
 * controls LinearLayout under a ConstraintLayout root. It also holds two image views: a plain
 * ImageView and a ZoomImageView from the otaliastudios zoom library, which supports pan and pinch
 * zoom. All seven fields are final and are stored as passed.
 */
package app.binding;

import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.airbnb.epoxy.EpoxyRecyclerView;
import com.otaliastudios.zoom.ZoomImageView;

public final class RestyleBinding {

    @NonNull
    public final ImageView image;

    @NonNull
    public final ImageButton closeButton;

    @NonNull
    public final EpoxyRecyclerView list;

    @NonNull
    public final TextView title;

    @NonNull
    public final ConstraintLayout root;

    @NonNull
    public final LinearLayout controls;

    @NonNull
    public final ZoomImageView zoomImage;

    public RestyleBinding(@NonNull ConstraintLayout root, @NonNull LinearLayout controls, @NonNull ImageButton closeButton, @NonNull ImageView image, @NonNull EpoxyRecyclerView list, @NonNull TextView title,
            @NonNull ZoomImageView zoomImage) {
        this.image = image;
        this.closeButton = closeButton;
        this.list = list;
        this.title = title;
        this.root = root;
        this.controls = controls;
        this.zoomImage = zoomImage;
    }
}

/*
 * Gives typed access to the image picker's views, found by id under one ConstraintLayout root.
 * Both inflate overloads end in bind, which also serves callers that already hold the inflated
 * view; the one-argument inflate leaves the root without a parent.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.airbnb.epoxy.EpoxyRecyclerView;
import com.enhancer.app.R;

/**
 * Views of the image picker (activity_image_picker): back button, album name that opens the album
 * list, the image grid and the album list over it.
 */
public final class ImagePickerBinding {
    @NonNull
    private final ConstraintLayout rootView;
    @NonNull
    public final ImageView imgBack;
    @NonNull
    public final TextView tvAlbumName;
    @NonNull
    public final EpoxyRecyclerView rvImages;
    /**
     * The FrameLayout that holds rvAlbums, so the album list can be shown or hidden as one view.
     */
    @NonNull
    public final FrameLayout layoutAlbum;
    @NonNull
    public final EpoxyRecyclerView rvAlbums;

    private ImagePickerBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView imgBack, @NonNull TextView tvAlbumName,
            @NonNull EpoxyRecyclerView rvImages, @NonNull FrameLayout layoutAlbum, @NonNull EpoxyRecyclerView rvAlbums) {
        this.rootView = rootView;
        this.imgBack = imgBack;
        this.tvAlbumName = tvAlbumName;
        this.rvImages = rvImages;
        this.layoutAlbum = layoutAlbum;
        this.rvAlbums = rvAlbums;
    }

    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ImagePickerBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ImagePickerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Attaching is kept apart from inflating, so the method returns the inflated root, not the
        // parent; parent still supplies the root's layout params.
        View root = inflater.inflate(R.layout.activity_image_picker, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ImagePickerBinding bind(@NonNull View rootView) {
        // bind casts each looked-up view to its field's type, so if the layout changes a view's
        // type, this fails with a ClassCastException.
        return new ImagePickerBinding((ConstraintLayout) rootView,
                rootView.findViewById(R.id.imgBack),
                rootView.findViewById(R.id.tvAlbumName),
                rootView.findViewById(R.id.rvImages),
                rootView.findViewById(R.id.layoutAlbum),
                rootView.findViewById(R.id.rvAlbums));
    }
}

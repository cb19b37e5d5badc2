/*
 * Binds the screen that shares an image for editing: a close icon, an image preview and a list of
 * services. inflate builds the view tree and passes its root to bind, which looks up the three
 * children and builds the object in one call. Lookups are not checked, so a missing child becomes
 * a null field.
 */
package com.enhancer.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.enhancer.app.R;

/** View binding of layout activity_share_image_to_snap_edit, written as the generated code would be. */
public final class ActivityShareImageToSnapEditBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView imgClose;

    @NonNull
    public final ImageView imgPreview;

    @NonNull
    public final RecyclerView rvServices;

    /**
     * Private, so instances come from bind or the inflate overloads.
     */
    private ActivityShareImageToSnapEditBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView imgClose,
            @NonNull ImageView imgPreview, @NonNull RecyclerView rvServices) {
        this.rootView = rootView;
        this.imgClose = imgClose;
        this.imgPreview = imgPreview;
        this.rvServices = rvServices;
    }

    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityShareImageToSnapEditBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityShareImageToSnapEditBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so the returned view is the layout root; attachToParent true needs
        // a non-null parent.
        View root = inflater.inflate(R.layout.activity_share_image_to_snap_edit, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityShareImageToSnapEditBinding bind(@NonNull View rootView) {
        // The three lookups go straight into the constructor unchecked; only the root is cast.
        return new ActivityShareImageToSnapEditBinding((ConstraintLayout) rootView,
                rootView.findViewById(R.id.imgClose), rootView.findViewById(R.id.imgPreview),
                rootView.findViewById(R.id.rvServices));
    }
}

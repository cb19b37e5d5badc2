/*
 * Binds the home screen layout: an ad container, three feature buttons, two icons and a nested
 * binding for the shimmer placeholder. inflate builds the view tree and passes its root to bind,
 * which fills every field in one constructor call. bind does not check the lookups, so a view
 * absent from the layout reaches its field as null rather than causing an exception.
 */
package com.enhancer.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.enhancer.app.R;

/** View binding of layout activity_home, written as the generated code would be. */
public final class ActivityHomeBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final FrameLayout adContainer;

    @NonNull
    public final TextView btnAnime;

    @NonNull
    public final TextView btnEnhance;

    @NonNull
    public final TextView btnRemoveObject;

    @NonNull
    public final ImageView imgPro;

    @NonNull
    public final ImageView imgSetting;

    /**
     * Binding for the included layout whose root carries R.id.shimmerLayout, built by that
     * binding's own bind.
     */
    @NonNull
    public final LayoutBannerShimmerBinding shimmerLayout;

    /**
     * Private, so instances come only from bind or the inflate overloads.
     */
    private ActivityHomeBinding(@NonNull ConstraintLayout rootView, @NonNull FrameLayout adContainer,
            @NonNull TextView btnAnime, @NonNull TextView btnEnhance, @NonNull TextView btnRemoveObject,
            @NonNull ImageView imgPro, @NonNull ImageView imgSetting,
            @NonNull LayoutBannerShimmerBinding shimmerLayout) {
        this.rootView = rootView;
        this.adContainer = adContainer;
        this.btnAnime = btnAnime;
        this.btnEnhance = btnEnhance;
        this.btnRemoveObject = btnRemoveObject;
        this.imgPro = imgPro;
        this.imgSetting = imgSetting;
        this.shimmerLayout = shimmerLayout;
    }

    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityHomeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityHomeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The root is inflated unattached so it can be bound directly; passing parent supplies
        // layout params, and attachToParent with a null parent throws at addView.
        View root = inflater.inflate(R.layout.activity_home, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityHomeBinding bind(@NonNull View rootView) {
        // Each findViewById result goes straight into the constructor in argument order; the only
        // cast is of the root to ConstraintLayout.
        return new ActivityHomeBinding((ConstraintLayout) rootView, rootView.findViewById(R.id.adContainer),
                rootView.findViewById(R.id.btnAnime), rootView.findViewById(R.id.btnEnhance),
                rootView.findViewById(R.id.btnRemoveObject), rootView.findViewById(R.id.imgPro),
                rootView.findViewById(R.id.imgSetting),
                LayoutBannerShimmerBinding.bind(rootView.findViewById(R.id.shimmerLayout)));
    }
}

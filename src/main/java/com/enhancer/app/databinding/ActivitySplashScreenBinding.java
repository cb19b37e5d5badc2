/*
 * Wraps the splash screen layout's root; it has no child fields, so bind only casts the root.
 * inflate builds the view tree and hands its root to bind.
 */
package com.enhancer.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.enhancer.app.R;

/** View binding of layout activity_splash_screen, written as the generated code would be. */
public final class ActivitySplashScreenBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Private, so instances come only from bind or inflate.
     */
    private ActivitySplashScreenBinding(@NonNull ConstraintLayout rootView) {
        this.rootView = rootView;
    }

    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivitySplashScreenBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivitySplashScreenBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so bind receives the layout root; a true attachToParent requires a
        // non-null parent.
        View root = inflater.inflate(R.layout.activity_splash_screen, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivitySplashScreenBinding bind(@NonNull View rootView) {
        // The cast requires the layout's root to be a ConstraintLayout; nothing else is checked.
        return new ActivitySplashScreenBinding((ConstraintLayout) rootView);
    }
}

/*
 * Binds the settings screen: a back icon and seven text rows for language, premium, share, rate,
 * feedback, FAQ and terms. inflate builds the layout and passes its root to bind, which fills
 * every field in one constructor call. The lookups are not checked, so a row missing from the
 * layout ends up as a null field.
 */
package com.enhancer.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.enhancer.app.R;

/** View binding of layout activity_setting, written as the generated code would be. */
public final class ActivitySettingBinding {
    /**
     * The root here is a LinearLayout, unlike most layouts in this package; bind casts to it, so
     * another root type throws ClassCastException.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView imgBack;

    @NonNull
    public final TextView txtLanguage;

    @NonNull
    public final TextView txtPremium;

    @NonNull
    public final TextView txtShare;

    @NonNull
    public final TextView txtRate;

    @NonNull
    public final TextView txtFeedback;

    @NonNull
    public final TextView txtFaq;

    @NonNull
    public final TextView txtTerms;

    /**
     * Private, so only bind creates instances; argument order must match the lookup order in bind.
     */
    private ActivitySettingBinding(@NonNull LinearLayout rootView, @NonNull ImageView imgBack,
            @NonNull TextView txtLanguage, @NonNull TextView txtPremium, @NonNull TextView txtShare,
            @NonNull TextView txtRate, @NonNull TextView txtFeedback, @NonNull TextView txtFaq,
            @NonNull TextView txtTerms) {
        this.rootView = rootView;
        this.imgBack = imgBack;
        this.txtLanguage = txtLanguage;
        this.txtPremium = txtPremium;
        this.txtShare = txtShare;
        this.txtRate = txtRate;
        this.txtFeedback = txtFeedback;
        this.txtFaq = txtFaq;
        this.txtTerms = txtTerms;
    }

    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivitySettingBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivitySettingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so bind gets the layout root; parent only provides layout params
        // unless attachToParent adds the root by hand.
        View root = inflater.inflate(R.layout.activity_setting, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivitySettingBinding bind(@NonNull View rootView) {
        // Each findViewById result is passed straight through in constructor order; none is
        // checked for null.
        return new ActivitySettingBinding((LinearLayout) rootView, rootView.findViewById(R.id.imgBack),
                rootView.findViewById(R.id.txtLanguage), rootView.findViewById(R.id.txtPremium),
                rootView.findViewById(R.id.txtShare), rootView.findViewById(R.id.txtRate),
                rootView.findViewById(R.id.txtFeedback), rootView.findViewById(R.id.txtFaq),
                rootView.findViewById(R.id.txtTerms));
    }
}

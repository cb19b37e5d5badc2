/*
 * Holds a Lottie animation view and its LinearLayout root as final fields, stored exactly as the
 * constructor receives them.
 */
package app.binding;

import android.widget.LinearLayout;

import androidx.annotation.NonNull;

import com.airbnb.lottie.LottieAnimationView;

public final class ResultLoadingBinding {

    @NonNull
    public final LottieAnimationView animation;

    @NonNull
    public final LinearLayout root;

    public ResultLoadingBinding(@NonNull LinearLayout root, @NonNull LottieAnimationView animation) {
        this.animation = animation;
        this.root = root;
    }
}

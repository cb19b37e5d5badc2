package app.databinding;

import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

/**
 * Holds the loading layout's views; both fields are non-null, so callers must pass views that
 * exist.
 */
public final class LoadingBinding {
    @NonNull
    public final ProgressBar progressBar;

    @NonNull
    public final TextView textView;

    public LoadingBinding(@NonNull ConstraintLayout constraintLayout, @NonNull ProgressBar progressBar, @NonNull TextView textView) {
        this.progressBar = progressBar;
        this.textView = textView;
    }
}

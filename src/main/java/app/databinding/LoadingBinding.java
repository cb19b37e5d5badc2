/*
 * Wraps a loading layout with a ConstraintLayout root, a ProgressBar and a TextView, so callers
 * reach the three views without looking them up again.
 */
package app.databinding;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.enhancer.app.R;

public final class LoadingBinding {
    @NonNull
    public final ConstraintLayout root;

    @NonNull
    public final ProgressBar progressBar;

    @NonNull
    public final TextView textView;

    public LoadingBinding(@NonNull ConstraintLayout constraintLayout, @NonNull ProgressBar progressBar, @NonNull TextView textView) {
        this.root = constraintLayout;
        this.progressBar = progressBar;
        this.textView = textView;
    }

    /** Binds R.layout.dialog_loading; throws NullPointerException naming a missing view. */
    @NonNull
    public static LoadingBinding bind(@NonNull View view) {
        // The lookups run in order and stop at the first miss, with id always naming the view just
        // searched for, so the message reports that view.
        int id = R.id.progressBar;
        ProgressBar progressBar = view.findViewById(id);
        if (progressBar != null) {
            id = R.id.textView;
            TextView textView = view.findViewById(id);
            if (textView != null) {
                // The root is cast rather than searched for, so a root of another type fails with
                // ClassCastException instead.
                return new LoadingBinding((ConstraintLayout) view, progressBar, textView);
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }
}

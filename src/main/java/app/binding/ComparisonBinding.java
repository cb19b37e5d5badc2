package app.binding;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

public final class ComparisonBinding {

    @NonNull
    public final FrameLayout frame2;

    @NonNull
    public final ImageView image2;

    @NonNull
    public final ConstraintLayout root;

    @NonNull
    public final Button button;

    @NonNull
    public final FrameLayout frame1;

    @NonNull
    public final TextView label;

    @NonNull
    public final ImageView image1;

    @NonNull
    public final View divider2;

    @NonNull
    public final View divider1;

    /**
     * divider1/divider2 and frame1/frame2 arrive in order, but image1 follows frame1 and image2
     * follows frame2. The types repeat, so a swap still compiles.
     */
    public ComparisonBinding(@NonNull ConstraintLayout root, @NonNull Button button, @NonNull View divider1, @NonNull View divider2, @NonNull FrameLayout frame1, @NonNull ImageView image1, @NonNull FrameLayout frame2,
            @NonNull ImageView image2, @NonNull TextView label) {
        this.frame2 = frame2;
        this.image2 = image2;
        this.root = root;
        this.button = button;
        this.frame1 = frame1;
        this.label = label;
        this.image1 = image1;
        this.divider2 = divider2;
        this.divider1 = divider1;
    }
}

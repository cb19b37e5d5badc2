package app.binding;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

/**
 * Holds the remove-object tutorial overlay (layout tutorial_overlay, inflated from the editor's
 * ViewStub).
 */
public final class ComparisonBinding {

    @NonNull
    public final FrameLayout tutorialBrush;

    @NonNull
    public final ImageView tutorialBrushLine;

    @NonNull
    public final ConstraintLayout root;

    @NonNull
    public final Button btnTutorialAction;

    @NonNull
    public final FrameLayout tutorialAi;

    @NonNull
    public final TextView tvGuideline;

    @NonNull
    public final ImageView tutorialAutoAILine;

    @NonNull
    public final View dummyHeader;

    @NonNull
    public final View dummyBody;

    /**
     * dummyBody/dummyHeader and tutorialAi/tutorialBrush arrive in order, but tutorialAutoAILine follows tutorialAi and tutorialBrushLine
     * follows tutorialBrush. The types repeat, so a swap still compiles.
     */
    public ComparisonBinding(@NonNull ConstraintLayout root, @NonNull Button btnTutorialAction, @NonNull View dummyBody, @NonNull View dummyHeader, @NonNull FrameLayout tutorialAi, @NonNull ImageView tutorialAutoAILine, @NonNull FrameLayout tutorialBrush,
            @NonNull ImageView tutorialBrushLine, @NonNull TextView tvGuideline) {
        this.tutorialBrush = tutorialBrush;
        this.tutorialBrushLine = tutorialBrushLine;
        this.root = root;
        this.btnTutorialAction = btnTutorialAction;
        this.tutorialAi = tutorialAi;
        this.tvGuideline = tvGuideline;
        this.tutorialAutoAILine = tutorialAutoAILine;
        this.dummyHeader = dummyHeader;
        this.dummyBody = dummyBody;
    }
}

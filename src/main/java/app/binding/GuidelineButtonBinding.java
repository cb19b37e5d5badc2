/*
 * Exposes the ConstraintLayout root, a bottom Guideline and a tutorial action button of one layout
 * as final fields.
 */
package app.binding;

import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;

public final class GuidelineButtonBinding {

    @NonNull
    public final ConstraintLayout root;

    @NonNull
    public final Guideline guidelineBottom;

    @NonNull
    public final Button btnTutorialAction;

    /**
     * The first Guideline argument becomes guidelineBottom, and the button parameter becomes
     * btnTutorialAction.
     */
    public GuidelineButtonBinding(@NonNull ConstraintLayout root, @NonNull Button button, @NonNull Guideline guideline, @NonNull Guideline guideline2) {
        this.root = root;
        this.guidelineBottom = guideline;
        this.btnTutorialAction = button;
    }
}

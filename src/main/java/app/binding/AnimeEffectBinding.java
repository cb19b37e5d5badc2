/*
 * Holds direct references to five views of a layout rooted at a ConstraintLayout: the root, a
 * FrameLayout container and three plain views named middle, top and bottom. Every field is final
 * and is set once in the constructor from the views the caller passes.
 */
package app.binding;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.app.enhancer.screen.anime.effects.AnimeEffectItemView;

public final class AnimeEffectBinding {

    @NonNull
    public final ConstraintLayout root;

    @NonNull
    public final FrameLayout container;

    @NonNull
    public final View middle;

    @NonNull
    public final View top;

    @NonNull
    public final View bottom;

    /**
     * middle, top and bottom are all plain Views passed by position, so swapping any two of them
     * still compiles.
     */
    public AnimeEffectBinding(@NonNull ConstraintLayout root, @NonNull Button effectSummary, @NonNull View middle, @NonNull View top, @NonNull AnimeEffectItemView effectList, @NonNull View bottom,
            @NonNull FrameLayout container) {
        this.root = root;
        this.container = container;
        this.middle = middle;
        this.top = top;
        this.bottom = bottom;
    }
}

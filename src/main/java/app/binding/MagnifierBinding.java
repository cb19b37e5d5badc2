/*
 * Holds a CardView and a MagnifierView. The root view given to the constructor is stored as
 * background, so the layout's root is reached through that field.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;

import com.app.enhancer.customview.MagnifierView;

public final class MagnifierBinding {

    @NonNull
    public final CardView card;

    @NonNull
    public final View background;

    @NonNull
    public final MagnifierView magnifier;

    public MagnifierBinding(@NonNull View root, @NonNull CardView card, @NonNull MagnifierView magnifier) {
        this.background = root;
        this.card = card;
        this.magnifier = magnifier;
    }
}

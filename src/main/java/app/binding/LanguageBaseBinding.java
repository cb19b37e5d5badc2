package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

/**
 * Base for the language row. The final fields can be set only through this constructor, so
 * subclasses must pass every view here.
 */
public abstract class LanguageBaseBinding extends ViewDataBinding {

    @NonNull
    public final ImageView chooseIcon;

    @NonNull
    public final ConstraintLayout root;

    @NonNull
    public final ImageView languageImage;

    @NonNull
    public final TextView languageText;

    public LanguageBaseBinding(Object _bindingComponent, View _root, ConstraintLayout root, ImageView chooseIcon, ImageView languageImage, TextView languageText) {
        // The superclass takes the root view first, the reverse of this constructor's own order.
        super(_root, _bindingComponent);
        this.root = root;
        this.chooseIcon = chooseIcon;
        this.languageImage = languageImage;
        this.languageText = languageText;
    }

    public static final int DEFAULT_ID = 0;
}

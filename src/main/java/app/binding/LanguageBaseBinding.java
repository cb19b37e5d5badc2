/*
 * Declares the data-binding base for a language item: a ConstraintLayout root with a language
 * image, a language text and a choose icon, kept as final fields. Its inflate factory builds the
 * concrete LanguageBinding, which maps the views and passes them up to this constructor.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.enhancer.app.R;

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
        // The 0 is ViewDataBinding's count of observable local fields, so this binding watches no
        // observable data.
        super(_bindingComponent, _root, 0);
        this.root = root;
        this.chooseIcon = chooseIcon;
        this.languageImage = languageImage;
        this.languageText = languageText;
    }

    public static final int DEFAULT_ID = 0;

    /** Inflates item_view_language and binds its views, as the generated data binding does. */
    @NonNull
    public static LanguageBaseBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Passes attachToParent straight to the inflater and gives LanguageBinding no binding
        // component; LanguageBinding maps the views from the view that inflate returns.
        return new LanguageBinding(null, inflater.inflate(R.layout.item_view_language, parent, attachToParent));
    }
}

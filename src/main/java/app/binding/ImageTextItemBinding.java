/*
 * Holds a backdrop view, an image and a text label as final fields. The constructor takes them in
 * the same order as the fields and does no lookup.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

public final class ImageTextItemBinding {

    @NonNull
    public final View backdrop;

    @NonNull
    public final ImageView image;

    @NonNull
    public final TextView label;

    public ImageTextItemBinding(@NonNull View backdrop, @NonNull ImageView image, @NonNull TextView label) {
        this.backdrop = backdrop;
        this.image = image;
        this.label = label;
    }
}

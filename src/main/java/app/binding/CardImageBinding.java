/*
 * Bundles the title text, the card and a shapeable image of one layout into final fields. The
 * constructor only stores the three views it is given and does no lookup of its own.
 */
package app.binding;

import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;

import com.google.android.material.imageview.ShapeableImageView;

public final class CardImageBinding {

    @NonNull
    public final TextView title;

    @NonNull
    public final CardView card;

    @NonNull
    public final ShapeableImageView image;

    public CardImageBinding(@NonNull TextView title, @NonNull CardView card, @NonNull ShapeableImageView image) {
        this.title = title;
        this.card = card;
        this.image = image;
    }
}

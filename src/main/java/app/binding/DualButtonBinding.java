/*
 * Holds the views of a layout rooted at a LinearLayout: an icon, a title, a subtitle, and two
 * AppCompatButtons named primaryButton and secondaryButton. All six are final and are stored
 * exactly as the constructor receives them.
 */
package app.binding;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;

public final class DualButtonBinding {

    @NonNull
    public final ImageView icon;

    @NonNull
    public final LinearLayout root;

    @NonNull
    public final TextView title;

    @NonNull
    public final TextView subtitle;

    @NonNull
    public final AppCompatButton primaryButton;

    @NonNull
    public final AppCompatButton secondaryButton;

    /**
     * title and subtitle are both TextViews, and primaryButton and secondaryButton are both
     * AppCompatButtons, each pair adjacent, so swapping either pair still compiles.
     */
    public DualButtonBinding(@NonNull LinearLayout root, @NonNull ImageView icon, @NonNull TextView title, @NonNull TextView subtitle, @NonNull AppCompatButton primaryButton,
            @NonNull AppCompatButton secondaryButton) {
        this.icon = icon;
        this.root = root;
        this.title = title;
        this.subtitle = subtitle;
        this.primaryButton = primaryButton;
        this.secondaryButton = secondaryButton;
    }
}

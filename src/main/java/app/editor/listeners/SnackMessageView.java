/*
 * A card-style message row that inflates its layout in the constructor and holds the four child
 * views in a binding. The setters for color, icon, message and close action all work through that
 * binding. Construction fails with a NullPointerException naming the first required child the
 * layout lacks.
 */
package app.editor.listeners;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;

import app.base.BaseActivity;
import androidx.core.content.ContextCompat;
import com.enhancer.app.databinding.SnackMessageViewBinding;
import com.enhancer.app.R;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

public final class SnackMessageView extends LinearLayout {
    public static final int DEFAULT_STYLE = 0;
    /**
     * Assigned only in the constructor, which either sets it or throws, so the setters can rely on
     * it.
     */
    public SnackMessageViewBinding binding;

    public SnackMessageView(BaseActivity baseActivity) {
        super(baseActivity);
        Intrinsics.checkNotNullParameter(baseActivity, "context");
        // Inflated with attachToRoot false and then added by hand, so the inflated root becomes a
        // child of this LinearLayout.
        View inflate = LayoutInflater.from(baseActivity).inflate(R.layout.snack_message_view, this, false);
        addView(inflate);
        // i10 holds the id being looked up. Each nested check moves it to the next id before its
        // lookup, so the error below names the first view that was missing.
        int i10 = R.id.tsbIcon;
        AppCompatImageView appCompatImageView = (AppCompatImageView) inflate.findViewById(R.id.tsbIcon);
        if (appCompatImageView != null) {
            i10 = R.id.tsbMessage;
            TextView textView = (TextView) inflate.findViewById(R.id.tsbMessage);
            if (textView != null) {
                i10 = R.id.tsbPrimaryAction;
                AppCompatImageButton appCompatImageButton = (AppCompatImageButton) inflate.findViewById(R.id.tsbPrimaryAction);
                if (appCompatImageButton != null) {
                    i10 = R.id.tsbRoot;
                    CardView cardView = (CardView) inflate.findViewById(R.id.tsbRoot);
                    if (cardView != null) {
                        // Reached only when all four views are found. The inflated root is cast to
                        // FrameLayout, so a layout whose root is another type throws
                        // ClassCastException.
                        this.binding = new SnackMessageViewBinding((FrameLayout) inflate, appCompatImageView, textView, appCompatImageButton, cardView);
                        return;
                    }
                }
            }
        }
        // For example, if the icon is found but the message view is not, i10 is still tsbMessage
        // and that resource name goes into the message.
        String resourceName = inflate.getResources().getResourceName(i10);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    /**
     * Takes a color resource id, not a color value, and resolves it against this view's context.
     */
    public final void setColor(int i10) {
        CardView cardView = this.binding.tsbRoot;
        cardView.setCardBackgroundColor(ContextCompat.getColor(getContext(), i10));
    }

    public final void setIcon(int i10) {
        this.binding.tsbIcon.setImageResource(i10);
    }

    /**
     * A null message throws instead of clearing the text.
     */
    public final void setMessage(CharSequence charSequence) {
        Intrinsics.checkNotNullParameter(charSequence, "message");
        this.binding.tsbMessage.setText(charSequence);
    }

    public final void setOnClosePressedListener(Function0<Unit> function0) {
        Intrinsics.checkNotNullParameter(function0, "onClose");
        // Each call replaces the close button's previous listener. A click runs the given function
        // and ignores which view was clicked.
        this.binding.tsbPrimaryAction.setOnClickListener(v -> function0.invoke());
    }
}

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
import binding.SnackMessageViewBinding;
import app.click.DispatchClickListener;
import com.enhancer.app.R;
import compat.ColorCompat;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import views.ViewFinder;

public final class SnackMessageView extends LinearLayout {
    public static final int DEFAULT_STYLE = 0;
    public SnackMessageViewBinding binding;

    public SnackMessageView(BaseActivity baseActivity) {
        super(baseActivity);
        Intrinsics.f(baseActivity, "context");
        // Inflated without attaching, then added by hand, so the root FrameLayout becomes the
        // single child of this layout.
        View inflate = LayoutInflater.from(baseActivity).inflate(R.layout.snack_message_view, this, false);
        addView(inflate);
        // i10 tracks the id being looked up, so a failure reports the first missing view by
        // resource name.
        int i10 = R.id.tsbIcon;
        AppCompatImageView appCompatImageView = (AppCompatImageView) ViewFinder.find(R.id.tsbIcon, inflate);
        if (appCompatImageView != null) {
            i10 = R.id.tsbMessage;
            TextView textView = (TextView) ViewFinder.find(R.id.tsbMessage, inflate);
            if (textView != null) {
                i10 = R.id.tsbPrimaryAction;
                AppCompatImageButton appCompatImageButton = (AppCompatImageButton) ViewFinder.find(R.id.tsbPrimaryAction, inflate);
                if (appCompatImageButton != null) {
                    i10 = R.id.tsbRoot;
                    CardView cardView = (CardView) ViewFinder.find(R.id.tsbRoot, inflate);
                    if (cardView != null) {
                        // Reached only when all four views exist; any missing one falls through to
                        // the throw below.
                        this.binding = new SnackMessageViewBinding((FrameLayout) inflate, appCompatImageView, textView, appCompatImageButton, cardView);
                        return;
                    }
                }
            }
        }
        String resourceName = inflate.getResources().getResourceName(i10);
        // Thrown from the constructor, so a layout lacking any required id makes this view
        // impossible to build.
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    public final void setColor(int i10) {
        CardView cardView = this.binding.tsbRoot;
        Object obj = ColorCompat.LOCK;
        // i10 is a color resource id, not a color value; it is resolved against this view's
        // context.
        cardView.setCardBackgroundColor(ColorCompat.Impl.getColor(getContext(), i10));
    }

    public final void setIcon(int i10) {
        this.binding.tsbIcon.setImageResource(i10);
    }

    public final void setMessage(CharSequence charSequence) {
        Intrinsics.f(charSequence, "message");
        this.binding.tsbMessage.setText(charSequence);
    }

    public final void setOnClosePressedListener(Function0<Unit> function0) {
        Intrinsics.f(function0, "onClose");
        // The 3 selects which behaviour DispatchClickListener applies to the callback.
        this.binding.tsbPrimaryAction.setOnClickListener(new DispatchClickListener(function0, 3));
    }
}

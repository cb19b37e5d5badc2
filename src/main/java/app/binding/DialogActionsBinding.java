package app.binding;

import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

public final class DialogActionsBinding {

    @NonNull
    public final LinearLayout buttons;

    @NonNull
    public final LinearLayout content;

    @NonNull
    public final Button positiveButton;

    @NonNull
    public final ConstraintLayout root;

    @NonNull
    public final Button negativeButton;

    /**
     * positiveButton comes before negativeButton, and both are Buttons. buttons and content are
     * both LinearLayouts. A swap in either pair still compiles.
     */
    public DialogActionsBinding(@NonNull Button positiveButton, @NonNull Button negativeButton, @NonNull ImageView icon, @NonNull RecyclerView recycler, @NonNull LinearLayout buttons,
            @NonNull TextView title, @NonNull ConstraintLayout root, @NonNull LinearLayout content) {
        this.buttons = buttons;
        this.content = content;
        this.positiveButton = positiveButton;
        this.root = root;
        this.negativeButton = negativeButton;
    }
}

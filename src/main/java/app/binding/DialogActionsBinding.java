/*
 * Holds eight views of a dialog as final fields: two buttons, a close image, a RecyclerView of
 * objects, a detected-object label, a skeleton layout, and the vDetectedObjects and vNoObjects
 * layouts. The constructor receives no root view and keeps none, so the caller must hold the
 * dialog's root itself.
 */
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
    public final LinearLayout skeleton;

    @NonNull
    public final LinearLayout vNoObjects;

    @NonNull
    public final Button btnOther;

    @NonNull
    public final ConstraintLayout vDetectedObjects;

    @NonNull
    public final Button btnPeople;

    @NonNull
    public final ImageView imgClose;

    /**
     * Only the view is stored here, so the caller must set the adapter and layout manager.
     */
    @NonNull
    public final RecyclerView rcvObjects;

    @NonNull
    public final TextView tvDetectedObject;

    /**
     * btnOther comes before btnPeople, and both are Buttons. skeleton and vNoObjects are
     * both LinearLayouts. A swap in either pair still compiles.
     */
    public DialogActionsBinding(@NonNull Button btnOther, @NonNull Button btnPeople, @NonNull ImageView imgClose, @NonNull RecyclerView rcvObjects, @NonNull LinearLayout skeleton,
            @NonNull TextView tvDetectedObject, @NonNull ConstraintLayout vDetectedObjects, @NonNull LinearLayout vNoObjects) {
        this.skeleton = skeleton;
        this.vNoObjects = vNoObjects;
        this.btnOther = btnOther;
        this.vDetectedObjects = vDetectedObjects;
        this.btnPeople = btnPeople;
        this.imgClose = imgClose;
        this.rcvObjects = rcvObjects;
        this.tvDetectedObject = tvDetectedObject;
    }
}

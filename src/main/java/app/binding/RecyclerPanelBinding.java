/*
 * Holds the views of a panel built around two EpoxyRecyclerViews, list and thumbnails, under a
 * ConstraintLayout root. It also holds a title, an image, a back button, a controls LinearLayout,
 * a bottom bar and an inner content layout. The toolbar is reached through the nested
 * NativeAdBinding2 kept here.
 */
package app.binding;

import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.airbnb.epoxy.EpoxyRecyclerView;

public final class RecyclerPanelBinding {

    @NonNull
    public final ConstraintLayout root;

    @NonNull
    public final ConstraintLayout content;

    @NonNull
    public final LinearLayout bottomBar;

    @NonNull
    public final EpoxyRecyclerView list;

    @NonNull
    public final EpoxyRecyclerView thumbnails;

    @NonNull
    public final TextView title;

    @NonNull
    public final ImageView image;

    @NonNull
    public final NativeAdBinding2 toolbar;

    @NonNull
    public final ImageButton backButton;

    @NonNull
    public final LinearLayout controls;

    /**
     * list and thumbnails are both EpoxyRecyclerViews, and root and content are both
     * ConstraintLayouts, so swapping either pair still compiles.
     */
    public RecyclerPanelBinding(@NonNull ConstraintLayout root, @NonNull NativeAdBinding2 toolbar, @NonNull LinearLayout controls, @NonNull ImageButton backButton, @NonNull ImageView image,
            @NonNull ConstraintLayout content, @NonNull LinearLayout bottomBar, @NonNull EpoxyRecyclerView list, @NonNull EpoxyRecyclerView thumbnails, @NonNull TextView title) {
        this.root = root;
        this.content = content;
        this.bottomBar = bottomBar;
        this.list = list;
        this.thumbnails = thumbnails;
        this.title = title;
        this.image = image;
        this.toolbar = toolbar;
        this.backButton = backButton;
        this.controls = controls;
    }
}

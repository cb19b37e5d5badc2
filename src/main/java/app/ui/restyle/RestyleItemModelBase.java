package app.ui.restyle;

import an.q0_2;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import com.airbnb.epoxy.EpoxyModelWithHolder;
import com.enhancer.app.R;
import com.google.android.material.imageview.ShapeableImageView;

import n4.f_2;

import nn.r0_2;

import qk.KProperty;

import x4.g_2;

import app.util.KotlinEpoxyHolder;

/**
 * Epoxy model for one restyle option: a thumbnail, a label, and the selected-state overlay with a
 * tick.
 */
public abstract class RestyleItemModelBase extends EpoxyModelWithHolder<RestyleItemModelBase.RestyleItemHolder> {

    /**
     * Defaults to an empty string so a bind before a thumbnail is set never passes null to the
     * image request.
     */
    public String styleThumbnail = "";

    public CharSequence label;

    public boolean selected;

    public View.OnClickListener clickListener;

    @Override
    public final void bind(RestyleItemModelBase.RestyleItemHolder holder) {
        KotlinEpoxyHolder.ViewDelegate thumbnailDelegate = holder.thumbnailView;
        // The indexes follow viewProperties: 0 container, 1 thumbnail, 2 selected background, 3
        // tick icon, 4 label.
        KProperty<Object>[] properties = RestyleItemHolder.viewProperties;
        ShapeableImageView thumbnailView = (ShapeableImageView) thumbnailDelegate.getValue(holder, properties[1]);
        String thumbnail = styleThumbnail;

        Context context = ((CardView) holder.containerView.getValue(holder, properties[0])).getContext();

        // Sets the anime drawable as the request's placeholder while the thumbnail loads.
        f_2.a_2 loader = q0_2.h(context).b();
        Drawable drawable = r0_2.j(R.drawable.anime, loader.a);
        // The drawable is mutated so changes to this copy do not spread to other users of the same
        // resource.
        loader.b = x4.a_2.a(loader.b, null, drawable.mutate(), 0, 32255);
        loader.b();
        n4.h_2 request = loader.a();

        // The request targets the thumbnail view, and its data is the thumbnail string.
        g_2.a_2 target = new g_2.a_2(thumbnailView.getContext());
        target.c = thumbnail;
        target.b(thumbnailView);
        request.c(target.a());

        TextView labelView = holder.getLabel();
        CharSequence text = label;

        labelView.setText(text);
        ((FrameLayout) holder.selectedBackgroundView.getValue(holder, properties[2])).setVisibility(selected ? View.VISIBLE : View.GONE);
        ((ImageView) holder.tickIconView.getValue(holder, properties[3])).setVisibility(selected ? View.VISIBLE : View.GONE);

        // Both branches set text and background color, because recycled views keep the colors from
        // their previous bind.
        if (selected) {
            holder.getLabel().setTextColor(Color.WHITE);
            holder.getLabel().setBackgroundColor(z.a_2.d_2.a(((CardView) holder.containerView.getValue(holder, properties[0])).getContext(), R.color.blue_500));
        } else {
            holder.getLabel().setTextColor(z.a_2.d_2.a(holder.getLabel().getContext(), R.color.gray));
            // Zero is fully transparent, which clears the highlight from a previously selected
            // item.
            holder.getLabel().setBackgroundColor(0);
        }

        ((CardView) holder.containerView.getValue(holder, properties[0])).setOnClickListener(clickListener);
    }

    public static final class RestyleItemHolder extends KotlinEpoxyHolder {

        /**
         * Property order fixes the indexes used in bind and getLabel; reordering it breaks those
         * lookups.
         */
        public static final KProperty<Object>[] viewProperties = new KProperty[]{androidx.fragment.app.a_2.e(RestyleItemHolder.class, "container", "getContainer()Landroidx/cardview/widget/CardView;", 0), androidx.fragment.app.a_2.e(RestyleItemHolder.class, "thumbnail", "getThumbnail()Lcom/google/android/material/imageview/ShapeableImageView;", 0), androidx.fragment.app.a_2.e(RestyleItemHolder.class, "selectedBackground", "getSelectedBackground()Landroid/widget/FrameLayout;", 0), androidx.fragment.app.a_2.e(RestyleItemHolder.class, "tickIcon", "getTickIcon()Landroid/widget/ImageView;", 0), androidx.fragment.app.a_2.e(RestyleItemHolder.class, "label", "getLabel()Landroid/widget/TextView;", 0)};
        public final KotlinEpoxyHolder.ViewDelegate containerView = KotlinEpoxyHolder.bindView(R.id.container);
        public final KotlinEpoxyHolder.ViewDelegate thumbnailView = KotlinEpoxyHolder.bindView(R.id.ivImage);
        public final KotlinEpoxyHolder.ViewDelegate selectedBackgroundView = KotlinEpoxyHolder.bindView(R.id.selectedBackground);
        public final KotlinEpoxyHolder.ViewDelegate tickIconView = KotlinEpoxyHolder.bindView(R.id.ivTick);
        public final KotlinEpoxyHolder.ViewDelegate labelView = KotlinEpoxyHolder.bindView(R.id.tvLabel);

        public final TextView getLabel() {
            return (TextView) labelView.getValue(this, viewProperties[4]);
        }
    }
}

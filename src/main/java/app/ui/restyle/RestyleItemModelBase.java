/*
 * Base Epoxy model for a restyle option that holds a thumbnail source, label, selected flag and
 * click listener, and binds them into a card row. Binding queues a Coil image load with a
 * placeholder and crossfade, sets the label, shows or hides the selected overlay and tick,
 * recolours the label and attaches the listener to the card. RestyleItemHolder reaches each view
 * through a ViewBoundModel property, read with the KProperty at the matching index of
 * viewProperties. The generated RestyleItemModel supplies equality, layout and holder creation.
 */
package app.ui.restyle;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.cardview.widget.CardView;
import androidx.core.content.ContextCompat;

import coil.Coil;
import coil.ImageLoader;
import coil.request.ImageRequest;

import com.airbnb.epoxy.EpoxyModelWithHolder;
import com.enhancer.app.R;
import com.google.android.material.imageview.ShapeableImageView;

import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KProperty;

import app.util.ViewBoundModel;

public abstract class RestyleItemModelBase extends EpoxyModelWithHolder<RestyleItemModelBase.RestyleItemHolder> {

    /**
     * Starts as an empty string rather than null and is passed unchanged as the image request's
     * data.
     */
    public String styleThumbnail = "";

    public CharSequence label;

    public boolean selected;

    /**
     * Set on the card on every bind, so a null here replaces a listener left by an earlier binding
     * of a recycled view.
     */
    public View.OnClickListener clickListener;

    @Override
    public final void bind(RestyleItemModelBase.RestyleItemHolder holder) {
        ViewBoundModel.ViewProperty thumbnailDelegate = holder.thumbnailView;
        // Indices into this array must match the holder: 0 container, 1 thumbnail, 2 selected
        // background, 3 tick icon, 4 label.
        KProperty<Object>[] properties = RestyleItemHolder.viewProperties;
        ShapeableImageView thumbnailView = (ShapeableImageView) thumbnailDelegate.getValue(holder, properties[1]);
        String thumbnail = styleThumbnail;

        Context context = ((CardView) holder.containerView.getValue(holder, properties[0])).getContext();

        // A new loader is built from the app-wide Coil loader on each bind, adding the placeholder
        // and crossfade for this request only.
        ImageLoader.Builder loader = Coil.imageLoader(context).newBuilder();
        Drawable drawable = AppCompatResources.getDrawable(context, R.drawable.anime);
        // mutate gives this placeholder its own drawable state instead of sharing it with other
        // users of the same resource.
        loader.placeholder(drawable.mutate());
        loader.crossfade(true);
        ImageLoader request = loader.build();

        ImageRequest.Builder target = new ImageRequest.Builder(thumbnailView.getContext());
        target.data(thumbnail);
        target.target(thumbnailView);
        // The load runs asynchronously and writes into the thumbnail view when it completes.
        request.enqueue(target.build());

        TextView labelView = holder.getLabel();
        CharSequence text = label;

        labelView.setText(text);
        ((FrameLayout) holder.selectedBackgroundView.getValue(holder, properties[2])).setVisibility(selected ? View.VISIBLE : View.GONE);
        ((ImageView) holder.tickIconView.getValue(holder, properties[3])).setVisibility(selected ? View.VISIBLE : View.GONE);

        // Both branches set text colour and background, so a recycled row that was selected before
        // is fully reset; 0 is a fully transparent colour.
        if (selected) {
            holder.getLabel().setTextColor(Color.WHITE);
            holder.getLabel().setBackgroundColor(ContextCompat.getColor(((CardView) holder.containerView.getValue(holder, properties[0])).getContext(), R.color.blue_500));
        } else {
            holder.getLabel().setTextColor(ContextCompat.getColor(holder.getLabel().getContext(), R.color.gray));
            holder.getLabel().setBackgroundColor(0);
        }

        ((CardView) holder.containerView.getValue(holder, properties[0])).setOnClickListener(clickListener);
    }

    public static final class RestyleItemHolder extends ViewBoundModel {

        /**
         * Order matters: bind and getLabel read entries by index, so reordering here pairs a view
         * with the wrong property.
         */
        public static final KProperty<Object>[] viewProperties = new KProperty[]{Reflection.property1(new PropertyReference1Impl(RestyleItemHolder.class, "container", "getContainer()Landroidx/cardview/widget/CardView;", 0)), Reflection.property1(new PropertyReference1Impl(RestyleItemHolder.class, "thumbnail", "getThumbnail()Lcom/google/android/material/imageview/ShapeableImageView;", 0)), Reflection.property1(new PropertyReference1Impl(RestyleItemHolder.class, "selectedBackground", "getSelectedBackground()Landroid/widget/FrameLayout;", 0)), Reflection.property1(new PropertyReference1Impl(RestyleItemHolder.class, "tickIcon", "getTickIcon()Landroid/widget/ImageView;", 0)), Reflection.property1(new PropertyReference1Impl(RestyleItemHolder.class, "label", "getLabel()Landroid/widget/TextView;", 0))};
        public final ViewBoundModel.ViewProperty containerView = ViewBoundModel.viewById(R.id.container);
        public final ViewBoundModel.ViewProperty thumbnailView = ViewBoundModel.viewById(R.id.ivImage);
        public final ViewBoundModel.ViewProperty selectedBackgroundView = ViewBoundModel.viewById(R.id.selectedBackground);
        public final ViewBoundModel.ViewProperty tickIconView = ViewBoundModel.viewById(R.id.ivTick);
        public final ViewBoundModel.ViewProperty labelView = ViewBoundModel.viewById(R.id.tvLabel);

        public final TextView getLabel() {
            return (TextView) labelView.getValue(this, viewProperties[4]);
        }
    }
}

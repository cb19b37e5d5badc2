/*
 * Epoxy model that shows one SnapService as a clickable tile. bind() puts the click listener on
 * the item root, sets the service icon, hides the new badge, fills the label according to style
 * and colors it with the brand color. ServiceHolder finds its title, icon and badge by ID through
 * ViewBoundModel properties, and it keeps the item root as the container that bind() works on.
 * service must be set before binding, since bind() reads its fields directly.
 */
package app.service;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.airbnb.epoxy.EpoxyModelWithHolder;
import com.enhancer.app.R;

import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KProperty;

import app.dialog.SnapService;

import app.util.ViewBoundModel;

public abstract class BaseServiceModel extends EpoxyModelWithHolder<BaseServiceModel.ServiceHolder> {

    public SnapService service;
    public View.OnClickListener clickListener;

    /**
     * Defaults to 1, and any value other than 2 gives the vertical tile with the short label on
     * one line.
     */
    public int style = 1;

    @Override
    public final void bind(ServiceHolder holder) {

        holder.container.setOnClickListener(clickListener);
        ((ImageView) holder.iconField.getValue(holder, ServiceHolder.properties[1])).setImageResource(getService().iconRes);

        // Style 2 lays the item out horizontally with the full label
        if (style == 2) {
            holder.getTitle().setText(getService().fullLabelRes);
            holder.getTitle().setTextAppearance(R.style.text_bold);
            // Line limit and orientation are set in both branches, so a recycled holder never
            // keeps the other style's values.
            holder.getTitle().setMaxLines(2);
            ((LinearLayout) holder.container).setOrientation(LinearLayout.HORIZONTAL);
        } else {
            holder.getTitle().setTextAppearance(R.style.text_bold);
            holder.getTitle().setText(getService().shortLabelRes);
            holder.getTitle().setMaxLines(1);
            ((LinearLayout) holder.container).setOrientation(LinearLayout.VERTICAL);
        }

        ((TextView) holder.badgeField.getValue(holder, ServiceHolder.properties[2])).setVisibility(View.INVISIBLE);
        getService();
        TextView title = holder.getTitle();
        Context context = holder.container.getContext();
        // Applied after setTextAppearance in both branches, so the brand color overrides any color
        // the text style sets.
        title.setTextColor(ContextCompat.getColor(context, R.color.brand));
    }

    public final SnapService getService() {
        return service;
    }

    public static final class ServiceHolder extends ViewBoundModel {

        public final ViewBoundModel.ViewProperty titleField = viewById(R.id.tvServiceLabel);

        public final TextView getTitle() {
            // Each getValue call passes the KProperty at the matching index of properties, and
            // here that index is 0 for the title.
            return (TextView) titleField.getValue(this, properties[0]);
        }

        public final ViewBoundModel.ViewProperty iconField = viewById(R.id.ivServiceIcon);

        public final ViewBoundModel.ViewProperty badgeField = viewById(R.id.tvNewBadge);

        public View container;

        @Override
        public final void bindView(View itemView) {

            // The item root doubles as the container, which bind() casts to LinearLayout, so the root
            // must be a LinearLayout.
            this.view = itemView;
            this.container = itemView;
        }

        /**
         * Order matches the indices the accessors and bind() pass to getValue.
         */
        public static final KProperty<?>[] properties = {Reflection.property1(new PropertyReference1Impl(ServiceHolder.class, "title", "getTitle()Landroid/widget/TextView;", 0)), Reflection.property1(new PropertyReference1Impl(ServiceHolder.class, "icon", "getIcon()Landroid/widget/ImageView;", 0)), Reflection.property1(new PropertyReference1Impl(ServiceHolder.class, "badge", "getBadge()Landroid/widget/TextView;", 0))};
    }
}

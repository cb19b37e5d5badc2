/*
 * Epoxy base model for an empty-image tile. Its holder reaches the add-photo view by layout id
 * through a lazy view, and bind sets the model's click listener on that view. A null listener
 * clears any listener left on the view.
 */
package gallery;

import android.view.View;
import android.widget.LinearLayout;

import com.airbnb.epoxy.EpoxyModelWithHolder;
import com.enhancer.app.R;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KProperty;
import util.LazyViewHolder;

public abstract class EmptyImageModelBase extends EpoxyModelWithHolder<EmptyImageModelBase.EmptyImageHolder> {
    public View.OnClickListener clickListener;

    public static final class EmptyImageHolder extends LazyViewHolder {
        /**
         * The single reference matches the one lazy view below. bind passes index 0 with it.
         */
        public static final KProperty<Object>[] $$delegatedProperties = new KProperty[]{Reflection.property1(new PropertyReference1Impl(EmptyImageHolder.class, "ibAddPhoto", "getIbAddPhoto()Landroid/widget/LinearLayout;", 0))};
        /**
         * Bound to vAddPhoto, the view that receives the click listener.
         */
        public final LazyViewHolder.LazyView addPhotoHolder = LazyViewHolder.bind(R.id.vAddPhoto);
    }

    @Override
    public final void bind(EmptyImageHolder emptyImageHolder) {
        // A null holder throws before the view is fetched and the listener is set.
        Intrinsics.checkNotNullParameter(emptyImageHolder, "holder");
        ((LinearLayout) emptyImageHolder.addPhotoHolder.getValue(emptyImageHolder, EmptyImageHolder.$$delegatedProperties[0])).setOnClickListener(this.clickListener);
    }
}

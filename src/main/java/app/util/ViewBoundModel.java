package app.util;

import android.view.View;

import com.airbnb.epoxy.EpoxyHolder;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.reflect.KProperty;

/**
 * view stays null until bindView() binds an item view; properties from viewById fail if they are read
 * earlier.
 */
public abstract class ViewBoundModel extends EpoxyHolder {
    public View view;

    public static final class ViewProperty<V> {
        public final Function2<ViewBoundModel, KProperty<?>, V> initializer;
        /**
         * A private sentinel, so a resolved value is never confused with "not yet looked up".
         */
        public Object cachedValue = UninitializedMarker.INSTANCE;

        public static final class UninitializedMarker {
            public static final UninitializedMarker INSTANCE = new UninitializedMarker();

            private UninitializedMarker() {
            }
        }

        public ViewProperty(ViewIdResolver resolver) {
            this.initializer = (Function2<ViewBoundModel, KProperty<?>, V>) resolver;
        }

        public final Object getValue(Object thisRef, KProperty property) {
            ViewBoundModel viewBoundModel = (ViewBoundModel) thisRef;
            Intrinsics.checkNotNullParameter(viewBoundModel, "thisRef");
            Intrinsics.checkNotNullParameter(property, "property");
            // The first lookup is kept for this property's life, even if bindView() later stores a
            // different view.
            if (Intrinsics.areEqual(this.cachedValue, UninitializedMarker.INSTANCE)) {
                this.cachedValue = this.initializer.invoke(viewBoundModel, property);
            }
            return this.cachedValue;
        }
    }

    public static ViewProperty viewById(int viewId) {
        return new ViewProperty<>(new ViewIdResolver(viewId));
    }

    @Override // com.airbnb.epoxy.EpoxyHolder
    public void bindView(View itemView) {
        Intrinsics.checkNotNullParameter(itemView, "itemView");
        this.view = itemView;
    }
}

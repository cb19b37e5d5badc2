package app.util;

import android.view.View;

/**
 * view stays null until a() binds an item view; properties from viewById fail if they are read
 * earlier.
 */
public abstract class ViewBoundModel extends com.airbnb.epoxy.r_2 {
    public View view;

    public static final class ViewProperty<V> {
        public final jk.p_2<ViewBoundModel, qk.j_2<?>, V> initializer;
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
            this.initializer = (jk.p_2<ViewBoundModel, qk.j_2<?>, V>) resolver;
        }

        public final Object getValue(Object thisRef, qk.j_2 property) {
            ViewBoundModel viewBoundModel = (ViewBoundModel) thisRef;
            kk.k_2.f(viewBoundModel, "thisRef");
            kk.k_2.f(property, "property");
            // The first lookup is kept for this property's life, even if a() later stores a
            // different view.
            if (kk.k_2.a(this.cachedValue, UninitializedMarker.INSTANCE)) {
                this.cachedValue = this.initializer.invoke(viewBoundModel, property);
            }
            return this.cachedValue;
        }
    }

    public static ViewProperty viewById(int viewId) {
        return new ViewProperty<>(new ViewIdResolver(viewId));
    }

    @Override // com.airbnb.epoxy.r_2
    public void a(View itemView) {
        kk.k_2.f(itemView, "itemView");
        this.view = itemView;
    }
}

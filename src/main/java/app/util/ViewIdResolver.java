/*
 * Resolves the view for a ViewProperty made by ViewBoundModel.viewById: it searches the holder's
 * bound item view for viewId and returns the child, never null.
 */
package app.util;

import android.view.View;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.reflect.KProperty;

public final class ViewIdResolver extends Lambda implements Function2 {
    public final int viewId;

    public ViewIdResolver(int viewId) {
        super(2);
        this.viewId = viewId;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        ViewBoundModel viewBoundModel = (ViewBoundModel) obj;
        KProperty prop = (KProperty) obj2;
        Intrinsics.checkNotNullParameter(viewBoundModel, "holder");
        Intrinsics.checkNotNullParameter(prop, "prop");
        View view = viewBoundModel.view;
        // Reached when the property is read before bindView() has stored the item view.
        if (view == null) {
            Intrinsics.throwUninitializedPropertyAccessException("view");
            throw null;
        }
        // ViewProperty caches this first result, so the search runs once per property object.
        View findViewById = view.findViewById(this.viewId);
        if (findViewById != null) {
            return findViewById;
        }
        // Example: viewId 42 read through a property named title fails with "View ID 42 for
        // 'title' not found."
        throw new IllegalStateException("View ID " + this.viewId + " for '" + prop.getName() + "' not found.");
    }
}

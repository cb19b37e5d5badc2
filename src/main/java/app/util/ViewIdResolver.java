package app.util;

import android.view.View;

public final class ViewIdResolver extends kk.l_2 implements jk.p_2 {
    public final int viewId;

    public ViewIdResolver(int viewId) {
        super(2);
        this.viewId = viewId;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        ViewBoundModel viewBoundModel = (ViewBoundModel) obj;
        qk.a_2 prop = (qk.j_2) obj2;
        kk.k_2.f(viewBoundModel, "holder");
        kk.k_2.f(prop, "prop");
        View view = viewBoundModel.view;
        // Reached when the property is read before a() has stored the item view.
        if (view == null) {
            kk.k_2.m("view");
            throw null;
        }
        View findViewById = view.findViewById(this.viewId);
        if (findViewById != null) {
            return findViewById;
        }
        // Names both the id and the property, e.g. "View ID 42 for 'title' not found."
        throw new IllegalStateException("View ID " + this.viewId + " for '" + prop.getName() + "' not found.");
    }
}

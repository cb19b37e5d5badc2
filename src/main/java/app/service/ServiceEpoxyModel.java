package app.service;

import android.support.v4.media.d_2;

import com.airbnb.epoxy.o_2;
import com.airbnb.epoxy.r_2;
import com.airbnb.epoxy.t_2;
import com.airbnb.epoxy.y_2;
import com.applovin.mediation.adapters.c_2;
import com.enhancer.app.R;

import app.dialog.SnapService;

import r.g_2;

public final class ServiceEpoxyModel extends BaseServiceModel implements y_2<BaseServiceModel.ServiceHolder> {

    @Override
    public final void a(Object obj, int i) {
        ServiceHolder holder = (ServiceHolder) obj;
        t(i, "The model was changed between being added to the controller and being bound.");
    }

    @Override
    public final void b(int i, Object obj) {
        ServiceHolder holder = (ServiceHolder) obj;
        t(i, "The model was changed during the bind call.");
    }

    @Override
    public final void c(o_2 controller) {
        // Registers this model with the controller before d() runs.
        controller.addInternal(this);
        d(controller);
    }

    @Override
    public final int i() {
        // Inflated for each item; its root must be a LinearLayout for f() to cast it.
        return R.layout.view_service;
    }

    @Override
    public final r_2 v() {
        return new ServiceHolder();
    }

    @Override
    public final void s(r_2 holder) {
        ServiceHolder serviceHolder = (ServiceHolder) holder;
    }

    @Override
    public final void s(Object obj) {
        ServiceHolder holder = (ServiceHolder) obj;
    }

    /**
     * Returns this so calls can be chained.
     */
    @Override
    public final t_2 l(long id) {
        super.l(id);
        return this;
    }

    @Override
    public final boolean equals(Object obj) {
        // Must stay consistent with hashCode: both use service, style and whether a listener is
        // set.
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof ServiceEpoxyModel)) {
            return false;
        }
        if (!super.equals(obj)) {
            return false;
        }
        BaseServiceModel that = (ServiceEpoxyModel) obj;
        that.getClass();
        SnapService service = this.service;
        if (service == null ? that.service != null : !service.equals(that.service)) {
            return false;
        }

        int style = this.style;
        if (style == 0 ? that.style != 0 : !g_2.a(style, that.style)) {
            return false;
        }
        // Listeners count as equal whenever both are set or both are null, so swapping one
        // listener for another does not make the model differ.
        if ((clickListener == null ? 1 : 0) == (that.clickListener == null ? 1 : 0)) {
            return true;
        }
        return false;
    }

    @Override
    public final int hashCode() {
            // Mirrors equals: the service hash, the style hash, then 1 or 0 for listener presence.
            int result = super.hashCode() * 31;
            SnapService service = this.service;
            // Each of the four zero terms adds nothing but keeps the multiply-by-31 chain.
            result = (((((result + 0) * 31 + 0) * 31 + 0) * 31 + 0) * 31 + (service != null ? service.hashCode() : 0)) * 31;
            int style = this.style;
            // A style of 0 adds 0, matching the null-like branch in equals.
            result = (result + (style != 0 ? g_2.b(style) : 0)) * 31;
            return result + (clickListener != null ? 1 : 0);
    }

    @Override
    public final String toString() {
        // Fields first, then the base description appended after the closing brace.
        StringBuilder sb = d_2.e("ServiceEpoxyModel_{service=");
        sb.append(service);
        sb.append(", style=");
        sb.append(c_2.g(style));
        sb.append(", clickListener=");
        sb.append(clickListener);
        sb.append("}");
        sb.append(super.toString());
        return sb.toString();
    }
}

/*
 * Concrete Epoxy model for the service tile. It supplies the view_service layout and an empty
 * ServiceHolder, and it gives value equality over service, style and whether a click listener is
 * set. Epoxy uses equals and hashCode to tell which items changed, so swapping one non-null
 * listener for another is not seen as a change. The pre-bind and post-bind hooks check that the
 * model was not modified after being added or while binding.
 */
package app.service;

import android.view.ViewParent;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.enhancer.app.R;

import app.dialog.SnapService;

public final class ServiceEpoxyModel extends BaseServiceModel implements GeneratedModel<BaseServiceModel.ServiceHolder> {

    @Override
    public final void handlePreBind(EpoxyViewHolder viewHolder, ServiceHolder holder, int i) {
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", i);
    }

    @Override
    public final void handlePostBind(ServiceHolder holder, int i) {
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", i);
    }

    @Override
    public final void addTo(EpoxyController controller) {
        // Registers this model with the controller before addWithDebugValidation() runs.
        super.addTo(controller);
        addWithDebugValidation(controller);
    }

    @Override
    public final int getDefaultLayout() {
        return R.layout.view_service;
    }

    @Override
    public final ServiceHolder createNewHolder(ViewParent parent) {
        // The holder is built empty, and Epoxy later calls bindView on it with the inflated
        // view_service item.
        return new ServiceHolder();
    }

    @Override
    public final void unbind(ServiceHolder holder) {
        super.unbind(holder);
    }

    @Override
    public final EpoxyModel<ServiceHolder> id(long id) {
        super.id(id);
        return this;
    }

    @Override
    public final boolean equals(Object obj) {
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
        if (style != that.style) {
            return false;
        }
        // Only null-ness is compared, so models with different non-null listeners are equal, while
        // a model with a listener and one without are not.
        if ((clickListener == null ? 1 : 0) == (that.clickListener == null ? 1 : 0)) {
            return true;
        }
        return false;
    }

    @Override
    public final int hashCode() {
            int result = super.hashCode() * 31;
            SnapService service = this.service;
            // The four zero terms add nothing. With super.hashCode() h, a null service, style 1
            // and a listener, the result is (h*31^6 + 1)*31 + 1, wrapping on int overflow.
            result = (((((result + 0) * 31 + 0) * 31 + 0) * 31 + 0) * 31 + (service != null ? service.hashCode() : 0)) * 31;
            int style = this.style;
            // A style of 0 adds 0, as in equals.
            result = (result + style) * 31;
            return result + (clickListener != null ? 1 : 0);
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("ServiceEpoxyModel_{service=");
        sb.append(service);
        sb.append(", style=");
        sb.append(style);
        sb.append(", clickListener=");
        sb.append(clickListener);
        sb.append("}");
        sb.append(super.toString());
        return sb.toString();
    }
}

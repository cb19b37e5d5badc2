/*
 * Concrete Epoxy model for a tile that holds only a click listener, built on CameraModelBase's
 * binding. Its setter calls onMutation before the change, and addTo registers the model for the
 * debug checks run before and after each bind. equals and hashCode depend on the base class plus
 * whether a listener is set. Listener identity does not count, so a diff sees no change when only
 * the listener instance is replaced.
 */
package gallery;

import android.view.ViewParent;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelClickListener;
import com.airbnb.epoxy.WrappedEpoxyModelClickListener;
import com.enhancer.app.R;

public final class CameraEpoxyModel extends CameraModelBase implements GeneratedModel<CameraModelBase.CameraHolder> {

    @Override
    public void handlePreBind(EpoxyViewHolder holder, CameraHolder cameraHolder, int i10) {
        // Throws with this message if the model's state changed after addTo and before binding.
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", i10);
    }

    @Override
    public void handlePostBind(CameraHolder cameraHolder, int i10) {
        // Throws if the state changed while bind ran.
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", i10);
    }

    @Override
    public void addTo(EpoxyController epoxyController) {
        super.addTo(epoxyController);
        // Registration follows the base add, so the validation refers to the controller just
        // joined.
        addWithDebugValidation(epoxyController);
    }

    @Override
    public boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof CameraEpoxyModel)) {
            return false;
        }
        if (!super.equals(obj)) {
            return false;
        }
        CameraEpoxyModel cameraEpoxyModel = (CameraEpoxyModel) obj;
        cameraEpoxyModel.getClass();
        // The only field compared is whether a listener is present.
        return (this.clickListener == null) == (cameraEpoxyModel.clickListener == null);
    }

    @Override
    public int getDefaultLayout() {
        return R.layout.view_camera;
    }

    @Override
    public int hashCode() {
        int hashCode = super.hashCode();
        int i10 = 0;
        // The zero terms only extend the chain, giving S·31^5 + L. For example, a super hash of 2
        // with a listener set gives 2·28629151 + 1 = 57258303.
        int i11 = ((((((((hashCode * 31) + 0) * 31) + 0) * 31) + 0) * 31) + 0) * 31;
        if (this.clickListener != null) {
            i10 = 1;
        }
        return i11 + i10;
    }

    @Override
    public CameraEpoxyModel id(long j10) {
        super.id(j10);
        return this;
    }

    @Override
    public CameraHolder createNewHolder(ViewParent parent) {
        return new CameraHolder();
    }

    @Override
    public CameraEpoxyModel id(CharSequence key) {
        super.id(key);
        return this;
    }

    @Override
    public CameraEpoxyModel id(CharSequence key, CharSequence... otherKeys) {
        super.id(key, otherKeys);
        return this;
    }

    @Override
    public CameraEpoxyModel spanSizeOverride(SpanSizeOverrideCallback spanSizeCallback) {
        super.spanSizeOverride(spanSizeCallback);
        return this;
    }

    public CameraEpoxyModel clickListener(OnModelClickListener<CameraEpoxyModel, CameraHolder> listener) {
        // onMutation comes first, so a change to a model already added is caught before the field
        // is written.
        onMutation();
        // Null clears the listener. Otherwise the model listener is wrapped as the
        // View.OnClickListener the base binds.
        this.clickListener = listener == null ? null : new WrappedEpoxyModelClickListener<>(listener);
        return this;
    }

    @Override
    public String toString() {
        StringBuilder sb2 = new StringBuilder("CameraEpoxyModel_{clickListener=");
        sb2.append(this.clickListener);
        sb2.append("}");
        sb2.append(super.toString());
        return sb2.toString();
    }

    /**
     * Empty, so a recycled view keeps its click listener until the next bind.
     */
    @Override
    public void unbind(CameraHolder cameraHolder) {
    }
}

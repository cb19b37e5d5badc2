/*
 * Concrete Epoxy model for an empty-image tile whose only state is a click listener, built on
 * EmptyImageModelBase. The setter calls onMutation before writing. addTo registers the model for
 * the checks run before and after bind. equals and hashCode look only at the base class and
 * whether a listener is set, so replacing one listener with another does not count as a change.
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

public final class EmptyImageEpoxyModel extends EmptyImageModelBase implements GeneratedModel<EmptyImageModelBase.EmptyImageHolder> {

    @Override
    public void handlePreBind(EpoxyViewHolder holder, EmptyImageHolder emptyImageHolder, int i10) {
        // Throws with this message if the model changed between being added and being bound.
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", i10);
    }

    @Override
    public void handlePostBind(EmptyImageHolder emptyImageHolder, int i10) {
        // Throws if bind itself changed the model.
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", i10);
    }

    @Override
    public void addTo(EpoxyController epoxyController) {
        super.addTo(epoxyController);
        // The base add runs before the model is registered for the bind checks.
        addWithDebugValidation(epoxyController);
    }

    @Override
    public boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof EmptyImageEpoxyModel)) {
            return false;
        }
        if (!super.equals(obj)) {
            return false;
        }
        EmptyImageEpoxyModel emptyImageEpoxyModel = (EmptyImageEpoxyModel) obj;
        emptyImageEpoxyModel.getClass();
        // Listener presence is the only extra field compared, matching the single bit in hashCode.
        return (this.clickListener == null) == (emptyImageEpoxyModel.clickListener == null);
    }

    @Override
    public int getDefaultLayout() {
        return R.layout.view_empty_image_layout;
    }

    @Override
    public int hashCode() {
        int hashCode = super.hashCode();
        int i10 = 0;
        // The zero terms only lengthen the chain, so the result is S·31^5 + L. For example, a
        // super hash of 1 with no listener gives 28629151.
        int i11 = ((((((((hashCode * 31) + 0) * 31) + 0) * 31) + 0) * 31) + 0) * 31;
        if (this.clickListener != null) {
            i10 = 1;
        }
        return i11 + i10;
    }

    @Override
    public EmptyImageEpoxyModel id(long j10) {
        super.id(j10);
        return this;
    }

    @Override
    public EmptyImageHolder createNewHolder(ViewParent parent) {
        return new EmptyImageHolder();
    }

    @Override
    public EmptyImageEpoxyModel id(CharSequence key) {
        super.id(key);
        return this;
    }

    @Override
    public EmptyImageEpoxyModel id(CharSequence key, CharSequence... otherKeys) {
        super.id(key, otherKeys);
        return this;
    }

    @Override
    public EmptyImageEpoxyModel spanSizeOverride(SpanSizeOverrideCallback spanSizeCallback) {
        super.spanSizeOverride(spanSizeCallback);
        return this;
    }

    public EmptyImageEpoxyModel clickListener(OnModelClickListener<EmptyImageEpoxyModel, EmptyImageHolder> listener) {
        // onMutation runs before the write, so changing a model already added is caught first.
        onMutation();
        // Null clears the listener. Otherwise the model listener is wrapped into the
        // View.OnClickListener the base class binds.
        this.clickListener = listener == null ? null : new WrappedEpoxyModelClickListener<>(listener);
        return this;
    }

    @Override
    public String toString() {
        StringBuilder sb2 = new StringBuilder("EmptyImageEpoxyModel_{clickListener=");
        sb2.append(this.clickListener);
        sb2.append("}");
        sb2.append(super.toString());
        return sb2.toString();
    }

    @Override
    public void unbind(EmptyImageHolder emptyImageHolder) {
    }
}

package gallery;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.GeneratedModel;
import com.enhancer.app.R;

public final class EmptyImageEpoxyModel extends EmptyImageModelBase implements GeneratedModel<EmptyImageModelBase.EmptyImageHolder> {

    @Override
    public void a(EmptyImageHolder emptyImageHolder, int i10) {
        // Throws with this message if the model's hash changed before it was bound at index i10.
        t(i10, "The model was changed between being added to the controller and being bound.");
    }

    @Override
    public void b(int i10, EmptyImageHolder emptyImageHolder) {
        // Throws with this message if the model was changed during binding.
        t(i10, "The model was changed during the bind call.");
    }

    @Override
    public void c(EpoxyController epoxyController) {
        // Adds the model to the controller, then lets the base class react to being added.
        epoxyController.addInternal(this);
        d(epoxyController);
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
        // Equality ignores which listener is set, only whether one is.
        return (this.clickListener == null) == (emptyImageEpoxyModel.clickListener == null);
    }

    @Override
    public int i() {
        return R.layout.view_empty_image_layout;
    }

    @Override
    public int hashCode() {
        int hashCode = super.hashCode();
        int i10 = 0;
        // The zero terms do not change the hash; only listener presence adds 1.
        int i11 = ((((((((hashCode * 31) + 0) * 31) + 0) * 31) + 0) * 31) + 0) * 31;
        if (this.clickListener != null) {
            i10 = 1;
        }
        return i11 + i10;
    }

    @Override
    public EpoxyModel id(long j10) {
        super.id(j10);
        return this;
    }

    @Override
    public EmptyImageHolder v() {
        return new EmptyImageHolder();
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
    public void s(EmptyImageHolder emptyImageHolder) {
    }
}

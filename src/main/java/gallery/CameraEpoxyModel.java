package gallery;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.GeneratedModel;
import com.enhancer.app.R;

public final class CameraEpoxyModel extends CameraModelBase implements GeneratedModel<CameraModelBase.CameraHolder> {

    @Override
    public void a(CameraHolder cameraHolder, int i10) {
        // Throws with this message if the model's hash changed between adding it and binding it at
        // index i10.
        t(i10, "The model was changed between being added to the controller and being bound.");
    }

    @Override
    public void b(int i10, CameraHolder cameraHolder) {
        // Throws with this message if the model was changed during binding.
        t(i10, "The model was changed during the bind call.");
    }

    @Override
    public void c(EpoxyController epoxyController) {
        // Registers the model, then runs the base hook that follows adding.
        epoxyController.addInternal(this);
        d(epoxyController);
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
        // Only listener presence matters; swapping one listener for another compares equal.
        return (this.clickListener == null) == (cameraEpoxyModel.clickListener == null);
    }

    @Override
    public int i() {
        return R.layout.view_camera;
    }

    @Override
    public int hashCode() {
        int hashCode = super.hashCode();
        int i10 = 0;
        // The fixed zero terms give no attribute data, so the result rests on the base hash and
        // listener presence.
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
    public CameraHolder v() {
        return new CameraHolder();
    }

    @Override
    public String toString() {
        StringBuilder sb2 = new StringBuilder("CameraEpoxyModel_{clickListener=");
        sb2.append(this.clickListener);
        sb2.append("}");
        sb2.append(super.toString());
        return sb2.toString();
    }

    @Override
    public void s(CameraHolder cameraHolder) {
    }
}

package gallery;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.GeneratedModel;
import com.enhancer.app.R;

public final class AlbumEpoxyModel extends AlbumModel implements GeneratedModel<AlbumModel.AlbumHolder> {

    @Override
    public void a(AlbumHolder albumHolder, int i10) {
        // Checks the hash recorded at add time against the current one at index i10 and throws
        // this message if they differ.
        t(i10, "The model was changed between being added to the controller and being bound.");
    }

    @Override
    public void b(int i10, AlbumHolder albumHolder) {
        t(i10, "The model was changed during the bind call.");
    }

    @Override
    public void c(EpoxyController epoxyController) {
        epoxyController.addInternal(this);
        d(epoxyController);
    }

    @Override
    public boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof AlbumEpoxyModel)) {
            return false;
        }
        if (!super.equals(obj)) {
            return false;
        }
        AlbumEpoxyModel albumEpoxyModel = (AlbumEpoxyModel) obj;
        // Only forces a null check on the other model.
        albumEpoxyModel.getClass();
        if (this.album != null ? !this.album.equals(albumEpoxyModel.album) : albumEpoxyModel.album != null) {
            return false;
        }
        // Listeners are compared only by presence, so a new listener instance alone does not count
        // as a model change.
        return (this.clickListener == null) == (albumEpoxyModel.clickListener == null);
    }

    @Override
    public int i() {
        return R.layout.view_album_layout;
    }

    @Override
    public int hashCode() {
        int hashCode = super.hashCode() * 31;
        // The zero terms keep the shape of the generated hash; only album and listener presence
        // change it.
        return (((((hashCode + 0) * 31 + 0) * 31 + 0) * 31 + 0) * 31 + (this.album != null ? this.album.hashCode() : 0)) * 31
                + (this.clickListener != null ? 1 : 0);
    }

    @Override
    public EpoxyModel id(long j10) {
        // Returns this type so chained calls keep the subclass.
        super.id(j10);
        return this;
    }

    @Override
    public AlbumHolder v() {
        return new AlbumHolder();
    }

    @Override
    public String toString() {
        StringBuilder sb2 = new StringBuilder("AlbumEpoxyModel_{album=");
        sb2.append(this.album);
        sb2.append(", listener=");
        sb2.append(this.clickListener);
        sb2.append("}");
        sb2.append(super.toString());
        return sb2.toString();
    }

    @Override
    public void s(AlbumHolder albumHolder) {
    }
}

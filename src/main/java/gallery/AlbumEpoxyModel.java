/*
 * Concrete Epoxy model for one album row, adding builder-style setters, identity and debug checks
 * to AlbumModel's binding. Each setter calls onMutation before changing a field. addTo registers
 * the model for validation, which the pre- and post-bind hooks then use to catch changes made
 * after adding or during bind. equals and hashCode use the album's value but only whether a click
 * listener is present, so list diffing treats a new listener instance alone as no change.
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

import app.model.SnapAlbum;

public final class AlbumEpoxyModel extends AlbumModel implements GeneratedModel<AlbumModel.AlbumHolder> {

    @Override
    public void handlePreBind(EpoxyViewHolder holder, AlbumHolder albumHolder, int i10) {
        // Throws with this message if the model's state changed between addTo and this bind.
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", i10);
    }

    @Override
    public void handlePostBind(AlbumHolder albumHolder, int i10) {
        // Throws if bind itself changed the model's state.
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", i10);
    }

    @Override
    public void addTo(EpoxyController epoxyController) {
        super.addTo(epoxyController);
        // The base add runs first, then the model is registered for the pre- and post-bind checks
        // above.
        addWithDebugValidation(epoxyController);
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
        albumEpoxyModel.getClass();
        // Albums are compared with equals, and two null albums count as equal.
        if (this.album != null ? !this.album.equals(albumEpoxyModel.album) : albumEpoxyModel.album != null) {
            return false;
        }
        // Only whether a listener is set is compared, so swapping one listener for another leaves
        // the models equal.
        return (this.clickListener == null) == (albumEpoxyModel.clickListener == null);
    }

    @Override
    public int getDefaultLayout() {
        return R.layout.view_album_layout;
    }

    @Override
    public int hashCode() {
        int hashCode = super.hashCode() * 31;
        // The zero terms only extend the multiply-by-31 chain, giving S·31^6 + A·31 + L for super
        // hash S, album hash A and listener bit L. For example, with S = 1, a null album and a
        // listener set, the result is 887503681 + 1 = 887503682. Large values wrap silently in
        // int.
        return (((((hashCode + 0) * 31 + 0) * 31 + 0) * 31 + 0) * 31 + (this.album != null ? this.album.hashCode() : 0)) * 31
                + (this.clickListener != null ? 1 : 0);
    }

    @Override
    public AlbumEpoxyModel id(long j10) {
        super.id(j10);
        return this;
    }

    @Override
    public AlbumHolder createNewHolder(ViewParent parent) {
        return new AlbumHolder();
    }

    @Override
    public AlbumEpoxyModel id(CharSequence key) {
        super.id(key);
        return this;
    }

    @Override
    public AlbumEpoxyModel id(CharSequence key, CharSequence... otherKeys) {
        super.id(key, otherKeys);
        return this;
    }

    @Override
    public AlbumEpoxyModel spanSizeOverride(SpanSizeOverrideCallback spanSizeCallback) {
        super.spanSizeOverride(spanSizeCallback);
        return this;
    }

    public AlbumEpoxyModel clickListener(OnModelClickListener<AlbumEpoxyModel, AlbumHolder> listener) {
        // onMutation runs before the field changes, so a change to a model already added to a
        // controller is caught first.
        onMutation();
        // A null listener clears the field. Otherwise the model listener is wrapped into the
        // View.OnClickListener the field holds.
        this.clickListener = listener == null ? null : new WrappedEpoxyModelClickListener<>(listener);
        return this;
    }

    public AlbumEpoxyModel album(SnapAlbum album) {
        onMutation();
        this.album = album;
        return this;
    }

    public SnapAlbum album() {
        return this.album;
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

    /**
     * Left empty, so a recycled row keeps its text, image request and click listener until the
     * next bind overwrites them.
     */
    @Override
    public void unbind(AlbumHolder albumHolder) {
    }
}

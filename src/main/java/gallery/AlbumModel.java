/*
 * Binds an album's name, image count, click listener and thumbnail into one row's views. The
 * holder reaches each child view by layout id through a lazy view, indexed by a matching entry in
 * a property-reference array. album must be set before bind. clickListener may be null, which
 * leaves the row without a listener. The thumbnail is loaded asynchronously through Coil, with a
 * placeholder and a short crossfade.
 */
package gallery;

import android.net.Uri;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.airbnb.epoxy.EpoxyModelWithHolder;
import com.enhancer.app.R;
import coil.Coil;
import coil.ImageLoader;
import coil.request.ImageRequest;
import coil.transition.CrossfadeTransition;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KProperty;
import app.model.SnapAlbum;
import util.LazyViewHolder;

public abstract class AlbumModel extends EpoxyModelWithHolder<AlbumModel.AlbumHolder> {
    /**
     * Required at bind time. Each read in bind throws an uninitialized-property exception naming
     * album if it is still null.
     */
    public SnapAlbum album;
    /**
     * May be null. The row then gets no click listener, and any one left from an earlier bind is
     * cleared.
     */
    public View.OnClickListener clickListener;

    public static final class AlbumHolder extends LazyViewHolder {
        /**
         * References are in the order title, thumbnail, count, root. bind passes index 0 with the
         * title, 1 with the thumbnail, 2 with the count and 3 with the root, so reordering this
         * array means changing every getValue call to match.
         */
        public static final KProperty<Object>[] $$delegatedProperties = new KProperty[]{Reflection.property1(new PropertyReference1Impl(AlbumHolder.class, "tvTitle", "getTvTitle()Landroid/widget/TextView;", 0)), Reflection.property1(new PropertyReference1Impl(AlbumHolder.class, "ivThumbnail", "getIvThumbnail()Landroid/widget/ImageView;", 0)), Reflection.property1(new PropertyReference1Impl(AlbumHolder.class, "tvCount", "getTvCount()Landroid/widget/TextView;", 0)), Reflection.property1(new PropertyReference1Impl(AlbumHolder.class, "root", "getRoot()Landroidx/constraintlayout/widget/ConstraintLayout;", 0))};
        public final LazyViewHolder.LazyView countHolder = LazyViewHolder.bind(R.id.tvCount);
        /**
         * Bound to rootLayout, the view that takes the row's click listener.
         */
        public final LazyViewHolder.LazyView rootHolder = LazyViewHolder.bind(R.id.rootLayout);
        public final LazyViewHolder.LazyView thumbnailHolder = LazyViewHolder.bind(R.id.ivThumbnail);
        public final LazyViewHolder.LazyView titleHolder = LazyViewHolder.bind(R.id.tvName);
    }

    @Override
    public final void bind(AlbumHolder albumHolder) {
        Intrinsics.checkNotNullParameter(albumHolder, "holder");
        // Each view is fetched by passing this holder and its property reference to the matching
        // LazyView.
        TextView titleView = (TextView) albumHolder.titleHolder.getValue(albumHolder, AlbumHolder.$$delegatedProperties[0]);
        SnapAlbum titleAlbum = this.album;
        // Each use of album repeats this null check, so a missing album fails with an exception
        // that names it rather than a plain NullPointerException.
        if (titleAlbum == null) {
            Intrinsics.throwUninitializedPropertyAccessException("album");
            throw null;
        }
        titleView.setText(titleAlbum.name);
        TextView countView = (TextView) albumHolder.countHolder.getValue(albumHolder, AlbumHolder.$$delegatedProperties[2]);
        SnapAlbum countAlbum = this.album;
        if (countAlbum == null) {
            Intrinsics.throwUninitializedPropertyAccessException("album");
            throw null;
        }
        // The count is converted with String.valueOf, so 42 shows as "42". The root then gets the
        // click listener, where null removes an earlier one.
        countView.setText(String.valueOf(countAlbum.imageCount));
        ((ConstraintLayout) albumHolder.rootHolder.getValue(albumHolder, AlbumHolder.$$delegatedProperties[3])).setOnClickListener(this.clickListener);
        ImageView imageView = (ImageView) albumHolder.thumbnailHolder.getValue(albumHolder, AlbumHolder.$$delegatedProperties[1]);
        SnapAlbum thumbnailAlbum = this.album;
        if (thumbnailAlbum == null) {
            Intrinsics.throwUninitializedPropertyAccessException("album");
            throw null;
        }
        // The URI is passed to Coil as is; this code does not check it for null.
        Uri uri = thumbnailAlbum.thumbnailUri;
        // enqueue returns at once and the image is set on the view later. Until then the
        // placeholder is shown.
        ImageLoader loader = Coil.imageLoader(imageView.getContext());
        ImageRequest.Builder builder = new ImageRequest.Builder(imageView.getContext());
        builder.data(uri);
        builder.target(imageView);
        // 100 is the crossfade length in milliseconds, from the placeholder to the loaded image.
        builder.transitionFactory(new CrossfadeTransition.Factory(100));
        builder.placeholder(R.drawable.ic_image_place_holder);
        loader.enqueue(builder.build());
    }
}

package gallery;

import android.net.Uri;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.airbnb.epoxy.EpoxyModelWithHolder;
import com.enhancer.app.R;
import imageloader.ImageLoaderProvider;
import kotlin.jvm.internal.Intrinsics;
import kotlin.reflect.KProperty;
import loader.ImageQueue;
import app.model.SnapAlbum;
import request.LoadRequest;
import transition.FadeTransition;
import util.LazyViewHolder;

public abstract class AlbumModel extends EpoxyModelWithHolder<AlbumModel.AlbumHolder> {
    public SnapAlbum album;
    public View.OnClickListener clickListener;

    public static final class AlbumHolder extends LazyViewHolder {
        /**
         * The order of this array differs from the field order: 0 title, 1 thumbnail, 2 count, 3
         * root. Each getValue call must pass the matching index.
         */
        public static final KProperty<Object>[] $$delegatedProperties = new KProperty[]{androidx.fragment.app.a_2.e(AlbumHolder.class, "tvTitle", "getTvTitle()Landroid/widget/TextView;", 0), androidx.fragment.app.a_2.e(AlbumHolder.class, "ivThumbnail", "getIvThumbnail()Landroid/widget/ImageView;", 0), androidx.fragment.app.a_2.e(AlbumHolder.class, "tvCount", "getTvCount()Landroid/widget/TextView;", 0), androidx.fragment.app.a_2.e(AlbumHolder.class, "root", "getRoot()Landroidx/constraintlayout/widget/ConstraintLayout;", 0)};
        public final LazyViewHolder.LazyView countHolder = LazyViewHolder.bind(R.id.tvCount);
        public final LazyViewHolder.LazyView rootHolder = LazyViewHolder.bind(R.id.rootLayout);
        public final LazyViewHolder.LazyView thumbnailHolder = LazyViewHolder.bind(R.id.ivThumbnail);
        public final LazyViewHolder.LazyView titleHolder = LazyViewHolder.bind(R.id.tvName);
    }

    @Override
    public final void f(AlbumHolder albumHolder) {
        Intrinsics.f(albumHolder, "holder");
        TextView titleView = (TextView) albumHolder.titleHolder.getValue(albumHolder, AlbumHolder.$$delegatedProperties[0]);
        SnapAlbum titleAlbum = this.album;
        // album is checked at every read, since a null album throws with its name rather than
        // failing later.
        if (titleAlbum == null) {
            Intrinsics.m("album");
            throw null;
        }
        titleView.setText(titleAlbum.name);
        TextView countView = (TextView) albumHolder.countHolder.getValue(albumHolder, AlbumHolder.$$delegatedProperties[2]);
        SnapAlbum countAlbum = this.album;
        if (countAlbum == null) {
            Intrinsics.m("album");
            throw null;
        }
        // imageCount is shown as plain digits, with no formatting or pluralising.
        countView.setText(String.valueOf(countAlbum.imageCount));
        ((ConstraintLayout) albumHolder.rootHolder.getValue(albumHolder, AlbumHolder.$$delegatedProperties[3])).setOnClickListener(this.clickListener);
        ImageView imageView = (ImageView) albumHolder.thumbnailHolder.getValue(albumHolder, AlbumHolder.$$delegatedProperties[1]);
        SnapAlbum thumbnailAlbum = this.album;
        if (thumbnailAlbum == null) {
            Intrinsics.m("album");
            throw null;
        }
        Uri uri = thumbnailAlbum.thumbnailUri;
        ImageQueue loader = ImageLoaderProvider.get(imageView.getContext());
        LoadRequest.Builder builder = new LoadRequest.Builder(imageView.getContext());
        builder.data = uri;
        builder.target(imageView);
        // Fades the loaded thumbnail in over 100 ms.
        builder.transitionFactory = new FadeTransition.Factory(100, 2);
        builder.placeholderResId = R.drawable.ic_image_place_holder;
        // The resource placeholder is used; the drawable one is cleared so it cannot take
        // precedence.
        builder.placeholderDrawable = null;
        // Loading is queued, not immediate; the placeholder shows until the image arrives.
        loader.enqueue(builder.build());
    }
}

/*
 * Zero-argument factory that builds a new PageSource wrapping an AlbumPagingSource each time it is
 * invoked. Every source is tied to the one album name captured here and to the presenter's image
 * repository.
 */
package app.enhancer.picker;

import app.paging.PageSource;
import app.subscription.query.AlbumPagingSource;
import app.subscription.query.ImageRepository;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class AlbumSourceFactory extends Lambda implements Function0 {
    public final String album;
    public final PickerPresenter presenter;

    public AlbumSourceFactory(PickerPresenter pickerPresenter, String album) {
        super(0);
        this.presenter = pickerPresenter;
        this.album = album;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        ImageRepository imageRepository = this.presenter.imageRepository;
        String album = this.album;
        imageRepository.getClass();
        // A null album name throws NullPointerException here, before any source is built.
        Intrinsics.checkNotNullParameter(album, "album");
        return new PageSource(new AlbumPagingSource(imageRepository, album));
    }
}

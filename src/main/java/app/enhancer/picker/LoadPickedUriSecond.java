/*
 * Deferred action with the same steps as LoadPickedUri: it stores the sample flag on the picker
 * activity first and then routes the URI through routeSelectedImage.
 */
package app.enhancer.picker;

import android.net.Uri;

import com.app.enhancer.screen.picker.ImagePickerActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class LoadPickedUriSecond extends Lambda implements Function0 {
    public final ImagePickerActivity activity;
    public final boolean isSampleImage;
    public final Uri uri;

    public LoadPickedUriSecond(ImagePickerActivity imagePickerActivity, boolean isSampleImage, Uri uri) {
        super(0);
        this.activity = imagePickerActivity;
        this.isSampleImage = isSampleImage;
        this.uri = uri;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        ImagePickerActivity imagePickerActivity = this.activity;
        imagePickerActivity.setSampleImage(this.isSampleImage);
        Uri uri = this.uri;
        imagePickerActivity.routeSelectedImage(uri);
        return Unit.INSTANCE;
    }
}

/*
 * Deferred action that routes a URI into the picker activity. Unlike the load actions, it leaves
 * the sample-image flag untouched, so whatever value was set earlier stays in effect.
 */
package app.enhancer.picker;

import android.net.Uri;

import com.app.enhancer.screen.picker.ImagePickerActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class OpenImageUri extends Lambda implements Function0 {
    public final ImagePickerActivity activity;
    public final Uri uri;

    public OpenImageUri(ImagePickerActivity imagePickerActivity, Uri uri) {
        super(0);
        this.activity = imagePickerActivity;
        this.uri = uri;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        ImagePickerActivity imagePickerActivity = this.activity;
        Uri uri = this.uri;
        imagePickerActivity.routeSelectedImage(uri);
        return Unit.INSTANCE;
    }
}

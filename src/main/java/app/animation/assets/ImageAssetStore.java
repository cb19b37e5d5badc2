/*
 * Keeps an animation's image assets keyed by id, along with the normalised image folder path and
 * the Context of the hosting View. Bitmaps are swapped into those assets under a shared lock.
 */
package app.animation.assets;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.Nullable;

import logging.Logger;

import java.util.HashMap;
import java.util.Map;

import animation.ImageAsset;
import animation.ImageAssetDelegate;

public final class ImageAssetStore {
    public static final Object bitmapLock = new Object();
    public final String imagesFolder;
    public final Map<String, ImageAsset> imageAssets;
    public final Context context;

    public ImageAssetStore(Drawable.Callback callback, String imagesFolder, ImageAssetDelegate delegate, Map<String, ImageAsset> imageAssets) {
        // A trailing slash is appended so that a folder and a file name can be joined directly;
        // for example "images" becomes "images/", while a null or empty folder is left as it is.
        if (!TextUtils.isEmpty(imagesFolder) && imagesFolder.charAt(imagesFolder.length() - 1) != '/') {
            imagesFolder = imagesFolder + '/';
        }

        this.imagesFolder = imagesFolder;
        if (!(callback instanceof View)) {
            Logger.b("LottieDrawable must be inside of a view for images to work.");
            // When the callback is not a View, the supplied asset map is ignored and an empty one
            // is kept instead.
            this.imageAssets = new HashMap<>();
            this.context = null;
        } else {
            this.context = ((View) callback).getContext();
            this.imageAssets = imageAssets;
        }
    }

    public final void updateBitmap(@Nullable Bitmap bitmap, String id) {
        Object object = bitmapLock;
        // The lock is static, so bitmap updates are serialised across every store instance, not
        // only within this one.
        synchronized (object) {
            ImageAsset asset = this.imageAssets.get(id);
            asset.bitmap = bitmap;
        }
    }
}

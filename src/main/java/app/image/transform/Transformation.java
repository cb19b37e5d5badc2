/*
 * Contract for bitmap transforms: a cache key plus a size-aware transform.
 */
package app.image.transform;

import android.graphics.Bitmap;

import imagesize.ImageSheetClickListener;

public interface Transformation {
    String getKey();

    Bitmap transform(Bitmap input, ImageSheetClickListener size);
}

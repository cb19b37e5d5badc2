/*
 * Pairs a drawable with a sampled flag and compares instances by both values.
 */
package app.imagecache;

import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;

import kk.Intrinsics;

/**
 * A drawable together with a flag telling whether its contents are sampled.
 */
public final class DrawableResult {
    public final Drawable drawable;
    public final boolean sampled;

    /**
     * Accepts only a BitmapDrawable but stores it under the wider Drawable type.
     */
    public DrawableResult(BitmapDrawable drawable, boolean sampled) {
        this.drawable = drawable;
        this.sampled = sampled;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof DrawableResult)) {
            return false;
        }
        return Intrinsics.areEqual(this.drawable, ((DrawableResult) o).drawable) &&
                this.sampled == ((DrawableResult) o).sampled;
    }

    @Override
    public final int hashCode() {
        // For sampled true, Boolean.hashCode gives 1231, so the hash is drawable.hashCode() * 31 +
        // 1231, and equal results hash equally.
        return Boolean.hashCode(this.sampled) + this.drawable.hashCode() * 31;
    }
}

/*
 * Holds one shared Paint and the four MIME type strings accepted for decoding.
 */
package app.imagecache;

import android.graphics.Paint;

/**
 * Shared constants used when decoding.
 */
public final class DecodeDefaults {
    public static final Paint paint = new Paint(3);
    public static final String supportedMimeTypes[] = new String[]{"image/jpeg", "image/webp", "image/heic", "image/heif"};
}

/*
 * Decodes in two steps. Bad base64 makes Base64.decode throw IllegalArgumentException, and bytes
 * that BitmapFactory cannot read give null, which becomes the same exception.
 */
package app.util

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.util.Base64

/** Decodes the base64 images (masks, crops, edited results) that the object-removal API returns. */
object MaskBitmapDecoder {
    @JvmStatic
    fun decode(context: Context, maskImageBase64: String): Bitmap {
        val bytes = Base64.decode(maskImageBase64, Base64.DEFAULT)
        return BitmapFactory.decodeByteArray(bytes, 0, bytes.size)
            ?: throw IllegalArgumentException("Not a base64 encoded image")
    }
}

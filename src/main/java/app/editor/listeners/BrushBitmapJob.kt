/*
 * Builds a mask bitmap from the drawing view's brush bitmap on Dispatchers.Default and reports it
 * through a callback. run hands off to BrushBitmapWorker.process, so the listener is called on
 * that background dispatcher. The listener gets exactly one value: a scaled bitmap, or null.
 */
package app.editor.listeners

import android.graphics.Bitmap
import android.graphics.Color

import com.app.enhancer.customview.SnapDrawingView

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class BrushBitmapJob(private val view: SnapDrawingView, private val listener: (Bitmap?) -> Unit) {
    suspend fun run() = withContext(Dispatchers.Default) {
        BrushBitmapWorker(view, listener).process()
    }

    class BrushBitmapWorker(private val view: SnapDrawingView, private val listener: (Bitmap?) -> Unit) {
        fun process() {
            view.brushBitmap?.let { bit ->
                val imgHeight = bit.height
                val imgWidth = bit.width

                // look for the first pixel that is not transparent
                var maskAvailable = false
                // The scan goes column by column, top to bottom within each column, and the first
                // hit ends both loops.
                loop1@ for (i in 0 until imgWidth) {
                    loop2@ for (j in 0 until imgHeight) {
                        if (bit.getPixel(i, j) != Color.TRANSPARENT) {
                            // Only this one pixel is recoloured, and it is written into the view's
                            // own bitmap.
                            bit.setPixel(i, j, Color.BLACK)
                            maskAvailable = true
                            break@loop2
                        }
                    }
                    if (maskAvailable)
                        break@loop1
                }

                if (maskAvailable) {
                    // The size comes from layoutBounds, not the bitmap, so a 500x500 brush bitmap
                    // in 1000x800 bounds comes out 1000x800.
                    val bitmap = Bitmap.createScaledBitmap(bit, view.layoutBounds.width().toInt(), view.layoutBounds.height().toInt(), true)
                    listener(bitmap)

                } else {
                    listener(null)
                }

            } ?: listener(null)
        }
    }
}

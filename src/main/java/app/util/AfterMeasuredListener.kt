/*
 * Defers work until a view has a size. Layout passes with zero width or height leave the listener
 * attached.
 */
package app.util

import android.view.View
import android.view.ViewTreeObserver

/**
 * Global-layout listener that runs [block] once, on the first layout pass where [view] has a
 * measured size, and then removes itself.
 */
class AfterMeasuredListener(
    private val view: View,
    private val block: () -> Unit,
) : ViewTreeObserver.OnGlobalLayoutListener {
    override fun onGlobalLayout() {
        if (view.measuredWidth > 0 && view.measuredHeight > 0) {
            // The listener is removed before block runs, so a layout that block triggers cannot
            // call it again.
            view.viewTreeObserver.removeOnGlobalLayoutListener(this)
            block()
        }
    }
}

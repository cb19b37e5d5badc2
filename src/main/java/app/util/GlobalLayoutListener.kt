/*
 * Fires on the very next layout pass whatever the view's size, even zero.
 */
package app.util

import android.view.View
import android.view.ViewTreeObserver

/** Calls onLayout after the next layout pass of view, once; it then removes itself. */
class GlobalLayoutListener(
    private val view: View,
    private val onLayout: () -> Unit,
) : ViewTreeObserver.OnGlobalLayoutListener {
    override fun onGlobalLayout() {
        // The listener is removed first, so layouts caused by onLayout do not run it again.
        view.viewTreeObserver.removeOnGlobalLayoutListener(this)
        onLayout()
    }
}

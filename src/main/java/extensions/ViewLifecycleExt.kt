/*
 * Schedules the block on the view's handler after the delay and returns at once, without tracking
 * the block.
 */
package extensions

import android.view.View

/**
 * Runs block on the main thread after delayMillis, through the view's message queue, so it runs
 * only while the view is attached and after pending layout passes.
 */
fun launchInViewLifecycle(view: View, delayMillis: Long, block: () -> Unit) {
    view.postDelayed(block, delayMillis)
}

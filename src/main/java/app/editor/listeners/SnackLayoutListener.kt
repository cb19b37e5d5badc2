/*
 * Places an attached snack once it has been laid out, then starts its enter animation and, when
 * its duration is positive, a timed close.
 */
package app.editor.listeners

import android.app.Activity
import android.view.Gravity
import android.widget.FrameLayout

/**
 * Runs once the snack is laid out in the decor view: places it at the top, below the status bar,
 * fades it in and, for a timed snack, schedules its dismissal (which runs actionCallback).
 */
class SnackLayoutListener(private val snack: Snack, private val activity: Activity) : () -> Unit {
    override fun invoke() {
        val view = snack.snackMessageView
        val params = view.layoutParams as? FrameLayout.LayoutParams ?: return
        params.gravity = Gravity.TOP or Gravity.CENTER_HORIZONTAL
        params.width = FrameLayout.LayoutParams.MATCH_PARENT
        val statusBarId = activity.resources.getIdentifier("status_bar_height", "dimen", "android")
        // getIdentifier returns 0 when the platform has no such dimension, and the top margin then
        // falls back to 0.
        params.topMargin = if (statusBarId != 0) activity.resources.getDimensionPixelSize(statusBarId) else 0
        view.layoutParams = params
        view.startAnimation(snack.enterAnimation)
        // A duration of 0 or less leaves the snack on screen until something else dismisses it.
        if (snack.duration > 0) {
            snack.rootView.postDelayed({
                snack.actionCallback?.call()
                snack.dismiss()
            }, snack.duration)
        }
    }
}

/*
 * Slides a tools panel vertically, keeping it visible while it moves and applying the requested
 * visibility when the slide ends. Each new slide cancels the one before it, so the two calls can
 * come in any order.
 */
package app.editor.listeners

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.view.View
import android.view.animation.AccelerateInterpolator
import android.view.animation.DecelerateInterpolator
import android.view.animation.Interpolator

/**
 * Slide animations of the tools sheet: in from below its own height, out back down. [visible] is
 * the visibility the view ends with; endAction runs when the animation ends.
 */
class ToolsBinding(val view: View) {

    fun animateIn(endAction: ((Animator?) -> Unit)?, visible: Boolean) {
        // The panel starts one full height below its rest position, so a 300 px tall view slides
        // from 300 to 0. A view that has not been measured yet has height 0 and does not visibly
        // move.
        view.translationY = view.height.toFloat()
        slide(0f, DECELERATE_INTERPOLATOR, endAction, visible)
    }

    fun animateOut(endAction: ((Animator?) -> Unit)?, visible: Boolean) {
        slide(view.height.toFloat(), ACCELERATE_INTERPOLATOR, endAction, visible)
    }

    private fun slide(
        translationY: Float,
        interpolator: Interpolator,
        endAction: ((Animator?) -> Unit)?,
        visible: Boolean
    ) {
        // The listener is removed before cancel because a cancel still reports an end to it. That
        // report would apply the previous slide's visibility and run its endAction.
        view.animate().setListener(null)
        view.animate().cancel()
        view.visibility = View.VISIBLE
        view.animate()
            .translationY(translationY)
            .setDuration(DURATION_MS)
            .setInterpolator(interpolator)
            .setListener(object : AnimatorListenerAdapter() {
                override fun onAnimationEnd(animation: Animator) {
                    // The view reuses one animator, so the listener is dropped here to keep it
                    // from firing on later slides.
                    view.animate().setListener(null)
                    view.visibility = if (visible) View.VISIBLE else View.GONE
                    endAction?.invoke(animation)
                }
            })
            .start()
    }

    companion object {
        const val DURATION_MS = 250L

        @JvmField
        val DECELERATE_INTERPOLATOR = DecelerateInterpolator()

        @JvmField
        val ACCELERATE_INTERPOLATOR = AccelerateInterpolator()
    }
}

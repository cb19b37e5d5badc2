/*
 * Shows a coloured message banner over an activity and removes it with a fade. A Builder holds the
 * settings, and the constructor turns them into a colour resource and a duration in milliseconds.
 * show attaches the view to the window's decor view, passes layout events to SnackLayoutListener
 * and fires showCallback. dismiss needs a prior show that found a window, because it reads state
 * that only show sets.
 */
package app.editor.listeners

import android.view.ViewGroup
import android.view.animation.Animation
import android.view.animation.AnimationUtils

import androidx.appcompat.R

import app.base.BaseActivity

import app.util.GlobalLayoutListener

class Snack(builder: Builder) {

    /**
     * If message was never assigned on the builder, reading it here throws, so construction fails.
     */
    var message = builder.message
    var icon = builder.icon
    /**
     * The type is resolved once, so later builder changes have no effect; for example, 2 gives
     * snack_warning and 7 gives snack_error.
     */
    var color = builder.type.let { type ->
        // a type of 0 means it was never set on the builder
        if (type == 0) throw UninitializedPropertyAccessException("lateinit property type has not been initialized")
        colorOf(type)
    }
    /**
     * With the builder's default of 2, this is 2750.
     */
    val duration = durationOf(builder.duration)
    var showCallback = builder.showCallback
    var dismissCallback = builder.dismissCallback
    var actionCallback = builder.actionCallback

    /**
     * rootView and both animations are set only when show finds a window; calling dismiss before
     * that throws UninitializedPropertyAccessException.
     */
    lateinit var snackMessageView: SnackMessageView
    lateinit var rootView: ViewGroup
    lateinit var enterAnimation: Animation
    lateinit var exitAnimation: Animation

    fun show(activity: BaseActivity) {
        snackMessageView = SnackMessageView(activity).apply {
            setIcon(this@Snack.icon)
            setMessage(this@Snack.message)
            setColor(this@Snack.color)
            setOnClosePressedListener { ClearAllMasksAction(this@Snack).invoke() }
        }
        // With no window, the view is built but never attached, and showCallback is skipped.
        val rootView = if (activity.window == null) null else activity.window.decorView as ViewGroup
        if (rootView != null) {
            this.rootView = rootView
            exitAnimation = AnimationUtils.loadAnimation(activity, R.anim.abc_fade_out)
            enterAnimation = AnimationUtils.loadAnimation(activity, R.anim.abc_fade_in)
            // Only the fade-in is shortened; the fade-out keeps its resource duration.
            enterAnimation.duration = 100L
            this.rootView.addView(snackMessageView)
            rootView.viewTreeObserver.addOnGlobalLayoutListener(
                GlobalLayoutListener(rootView, SnackLayoutListener(this, activity))
            )
            showCallback?.call()
        }

    }

    /**
     * The same instance is used each time, so removeCallbacks in dismiss can match a pending post
     * of it.
     */
    val dismissRunnable = Runnable { dismiss() }

    fun dismiss() {
        // A pending timed dismiss is cancelled, so a manual dismiss does not run the exit again.
        rootView.removeCallbacks(dismissRunnable)
        exitAnimation.setAnimationListener(object : Animation.AnimationListener {
            override fun onAnimationStart(animation: Animation) = Unit
            override fun onAnimationEnd(animation: Animation) {
                // The view stays attached until the fade-out finishes.
                rootView.removeView(snackMessageView)
            }
            override fun onAnimationRepeat(animation: Animation) = Unit
        })
        snackMessageView.startAnimation(exitAnimation)
    }

    class Builder {
        lateinit var message: String
        @JvmField
        var icon: Int = com.enhancer.app.R.drawable.ic_info
        @JvmField
        var type: Int = 0
        @JvmField
        var duration: Int = 2
        @JvmField
        var showCallback: SnackCallback? = null
        @JvmField
        var dismissCallback: SnackCallback? = null
        @JvmField
        var actionCallback: SnackCallback? = null
    }

    companion object {
        /** Banner colour of a snack type: 1 info, 2 warning, anything else error. */
        private fun colorOf(type: Int): Int = when (type) {
            1 -> com.enhancer.app.R.color.snack_info
            2 -> com.enhancer.app.R.color.snack_warning
            else -> com.enhancer.app.R.color.snack_error
        }

        /** How long a snack stays, in ms: 1 short, 2 long, anything else until closed (0). */
        private fun durationOf(duration: Int): Long = when (duration) {
            1 -> 1500L
            2 -> 2750L
            else -> 0L
        }
    }

}

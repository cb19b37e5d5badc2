package com.app.enhancer.customview

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import androidx.appcompat.widget.AppCompatSeekBar

class UnSeekableSeekBar(context: Context, attrs: AttributeSet?) : AppCompatSeekBar(context, attrs) {

    var isThumbDragging: Boolean = false

    fun isTouchOnThumb(event: MotionEvent): Boolean {
        val thumbBounds = thumb.bounds
        return thumbBounds.contains(
            (event.x - paddingLeft + thumbOffset).toInt(),
            (event.y - paddingTop).toInt()
        )
    }
    /**
     * Touches are passed on only while a drag is active or when they land on the thumb, so tapping
     * the track never moves the progress.
     */
    override fun dispatchTouchEvent(event: MotionEvent?): Boolean {
        event ?: return false // Ensure event is not null

        if (isThumbDragging) {
            // Allow events only if dragging the thumb
            return super.dispatchTouchEvent(event)
        }

        // Check only if touch is on the thumb
        if (isTouchOnThumb(event)) {
            return super.dispatchTouchEvent(event)
        }

        return false // Ignore clicks outside the thumb
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        return when (event.action) {
            // A DOWN on the thumb starts a drag. Other DOWNs are consumed without effect, so the
            // seek bar never jumps to the tapped spot.
            MotionEvent.ACTION_DOWN -> {
                if (isTouchOnThumb(event)) {
                    isThumbDragging = true
                    super.onTouchEvent(event)
                } else true
            }

            MotionEvent.ACTION_MOVE -> {
                if (isThumbDragging) {
                    super.onTouchEvent(event)
                } else true
            }

            // The drag ends on every UP, and the bar gets the UP whenever a drag was active.
            // Any other UP is consumed.
            MotionEvent.ACTION_UP -> {
                val wasDragging = isThumbDragging
                isThumbDragging = false
                if (wasDragging) super.onTouchEvent(event) else true
            }

            // CANCEL always reaches the bar so it can reset its pressed state.
            MotionEvent.ACTION_CANCEL -> {
                isThumbDragging = false
                super.onTouchEvent(event)
            }

            else -> super.onTouchEvent(event)
        }
    }
}

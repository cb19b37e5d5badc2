package com.app.enhancer.customview

import android.content.Context
import android.graphics.RectF
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.cardview.widget.CardView
import com.enhancer.app.R
import app.binding.MagnifierBinding

/**
 * A custom view that displays a magnified view of the image being edited.
 *
 * @constructor Creates a new MiniMapImageView instance.
 *
 * @param context The context of the current activity.
 * @param attrs The attribute set passed in from the layout file.
 */
class MiniMapImageView(context: Context, attrs: AttributeSet?) : FrameLayout(context, attrs) {

    private val binding: MagnifierBinding
    init {
        // Inflated with this as root, so the card and the magnifier are direct descendants found
        // by findViewById.
        LayoutInflater.from(context).inflate(R.layout.minimap_view, this)
        val card = findViewById<CardView>(R.id.magnifierCardView)
            ?: throw NullPointerException("Missing required view with ID: " + resources.getResourceName(R.id.magnifierCardView))
        val magnifier = findViewById<MagnifierView>(R.id.magnifierView)
            ?: throw NullPointerException("Missing required view with ID: " + resources.getResourceName(R.id.magnifierView))
        binding = MagnifierBinding(this, card, magnifier)
    }

    /**
     * Calculates the area at the top left corner covered by the magnifier card and its offset.
     * @return A RectF object representing that area.
     */
    private fun getLeftPositionRect(): RectF {
        // Area the card occupies at the start edge, including its offset. For example, a 300x300
        // card with a 16 px offset gives the rect 0,0,316,316.
        val offset = resources.getDimensionPixelOffset(R.dimen.minimap_offset).toFloat()
        val rectF = RectF()
        rectF.left = 0f
        rectF.top = 0f
        rectF.right = offset + binding.card.width
        rectF.bottom = offset + binding.card.height
        return rectF
    }

    /**
     * Updates the state of the magnifier view with the source view, center X and Y coordinates, and radius.
     * The card moves to the other side when the touch point is under it.
     * @param view The view being magnified.
     * @param centerX The X coordinate of the center of the magnification circle.
     * @param centerY The Y coordinate of the center of the magnification circle.
     * @param radius The radius of the magnification circle.
     */
    fun updateMagnifier(view: View, centerX: Float, centerY: Float, radius: Float) {
        // Made visible on every update. Nothing in this class hides it again.
        visibility = VISIBLE
        // The touch point is tested as if it were in this view's coordinates. If it falls under
        // the card's start-edge area, the card moves to the END side so it does not cover the
        // touch.
        if (getLeftPositionRect().contains(centerX, centerY)) {
            val layoutParams = binding.card.layoutParams as LayoutParams
            layoutParams.gravity = Gravity.END
            binding.card.layoutParams = layoutParams
        } else {
            val layoutParams = binding.card.layoutParams as LayoutParams
            layoutParams.gravity = Gravity.START
            binding.card.layoutParams = layoutParams
        }
        // The magnifier properties are plain fields, so invalidate is needed for the new values to
        // be drawn.
        binding.magnifier.apply {
            this.sourceView = view
            this.centerX = centerX
            this.centerY = centerY
            this.radius = radius
            invalidate()
        }

    }
}

package com.app.enhancer.customview

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Matrix
import android.graphics.Paint
import android.graphics.Path
import android.graphics.Rect
import android.util.AttributeSet
import android.view.View
import com.enhancer.app.R
import kotlin.math.min

/**
 * MagnifierView is a custom view that displays a magnified image of a source view.
 *
 * @property sourceView the source view to be magnified
 * @property centerX the X position of the center of the magnified image
 * @property centerY the Y position of the center of the magnified image
 * @constructor Initializes a MagnifierView with the given context and attributes.
 */
class MagnifierView(context: Context, attrs: AttributeSet?) : View(context, attrs) {

    /**
     * The source view to be magnified.
     */
    var sourceView: View? = null

    /**
     * The X position of the center of the magnified image.
     */
    var centerX = 0f

    /**
     * The Y position of the center of the magnified image.
     */
    var centerY = 0f

    /**
     * Radius of the outline circle in this view's coordinates. It is independent of the source
     * window size computed in draw.
     */
    var radius = 0f

    /**
     * The path to use when clipping the canvas to the rounded rectangle
     */
    private val clipPath = Path()

    /**
     * The transformation matrix to use when magnifying the image.
     */
    private val matrix = Matrix()

    /**
     * The paint to use when filling the circle.
     */
    private val drawPaint = Paint()

    /**
     * The paint to use when drawing the circle stroke.
     */
    private val circlePaint = Paint()

    /**
     * The radius of the corner for the clip path
     */
    private val cornerRadius =
        resources.getDimensionPixelSize(R.dimen.magnifier_radius_2dp).toFloat()


    init {
        circlePaint.apply {
            color = Color.WHITE
            strokeWidth =
                resources.getDimensionPixelSize(R.dimen.magnifier_circle_stroke_width).toFloat()
            style = Paint.Style.STROKE
            isAntiAlias = true
        }
        drawPaint.apply {
            color = Color.parseColor("#66FFFFFF")
            strokeWidth =
                resources.getDimensionPixelSize(R.dimen.magnifier_circle_stroke_width).toFloat()
            style = Paint.Style.FILL
            isAntiAlias = true
        }
    }

    /**
     * The clip is applied before super.draw, so the background is also cut to the rounded
     * rectangle.
     */
    override fun draw(canvas: Canvas) {
        canvas.save()
        canvas.clipPath(clipPath)
        super.draw(canvas)
        // These locals are this view's own center. The touch point is read through this.centerX
        // and this.centerY.
        val centerX = width / 2f
        val centerY = height / 2f
        sourceView?.let { view ->
            canvas.setMatrix(matrix)
            // Half the smaller side as an Int. For example, 200x160 gives 80, so the source window
            // is 160 pixels square.
            val radius = min(width, height) / 2
            // Determine the bounds of the source view to draw
            var left = (this.centerX.toInt() - radius).coerceAtLeast(0)
            var top = (this.centerY.toInt() - radius).coerceAtLeast(0)
            var right = (this.centerX.toInt() + radius).coerceAtMost(view.width)
            var bottom = (this.centerY.toInt() + radius).coerceAtMost(view.height)

            // Calculate the difference between the actual and desired bounds
            val leftDiff = radius - (right - this.centerX.toInt())
            val topDiff = radius - (bottom - this.centerY.toInt())
            val rightDiff = radius - (this.centerX.toInt() - left)
            val bottomDiff = radius - (this.centerY.toInt() - top)


            // Adjust the bounds to ensure that the source view is drawn at the correct position
            left -= leftDiff
            top -= topDiff
            right += rightDiff
            bottom += bottomDiff

            // Draw the source view within the adjusted bounds
            val sourceBounds = Rect(left, top, right, bottom)

            // Moves the window center onto this view's center. The whole source is drawn, and the
            // clip limits what shows.
            canvas.translate(
                centerX - (sourceBounds.left + sourceBounds.right) / 2f,
                centerY - (sourceBounds.top + sourceBounds.bottom) / 2f
            )


            view.draw(canvas)
        }
        // Restore the canvas state after drawing the source view
        canvas.restore()

        // Drawn after restore, so the circles use untranslated, unclipped coordinates.
        sourceView?.let { view ->
            var centerX = this@MagnifierView.centerX
            var centerY = this@MagnifierView.centerY
            val radius = this@MagnifierView.radius

            // Mirrors the window shift. For example, with minSize 160 and source width 1000: x=30
            // stays 30, x=500 becomes 80, x=950 becomes 110.
            val minSize = min(canvas.width, canvas.height).toFloat()
            val halfSize = minSize / 2f

            // Near the left edge the circle stays at the touch position, near the right edge
            // it follows the offset from that edge, otherwise it is centered
            if (centerX >= halfSize) {
                if (centerX > view.width - halfSize) {
                    centerX = minSize - (view.width - centerX)
                } else {
                    centerX = halfSize
                }
            }

            // Same for the top and bottom edges
            if (centerY >= halfSize) {
                if (centerY > view.height - halfSize) {
                    centerY = minSize - (view.height - centerY)
                } else {
                    centerY = halfSize
                }
            }

            // Draw the filled circle
            canvas.drawCircle(centerX, centerY, radius, drawPaint)
            // Draw the circle outline
            canvas.drawCircle(centerX, centerY, radius, circlePaint)
        }

    }

    /**
     * The clip path is rebuilt on every resize. rewind clears the path but keeps its allocated
     * storage.
     */
    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        clipPath.rewind()
        clipPath.addRoundRect(
            0f,
            0f,
            w.toFloat(),
            h.toFloat(),
            cornerRadius, cornerRadius,
            Path.Direction.CW
        )
    }
}

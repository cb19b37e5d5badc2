/*
 * Records finger strokes as brush actions and replays them into an offscreen bitmap that is laid
 * over the image area. addBrushPoint turns each touch position into a line or a dot relative to
 * imageBounds and appends it to the action on top of undoStack. onDraw clears brushBitmap, redraws
 * every action in order with colour or clearing paints, then draws the bitmap back at imageBounds'
 * corner. initBitmaps must run once imageBounds has a size, because brushCanvas stays null until
 * then and strokes are not rendered. While showMasks is set, brushing is ignored and detected
 * object rects are outlined instead.
 */
package com.app.enhancer.customview

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Matrix
import android.graphics.Paint
import android.graphics.PointF
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View
import androidx.core.content.ContextCompat
import com.app.enhancer.network.model.DetectObjectModel
import com.enhancer.app.R
import exceptions.ImageNotLaidOutException
import timber.log.Timber
import app.editor.listeners.BrushBitmapJob
import app.util.MaskBitmapDecoder
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import java.util.Stack
import kotlin.math.pow
import kotlin.math.sqrt

class SnapDrawingView(context: Context, attrs: AttributeSet?) : View(context, attrs, 0) {
    var previewBitmap: Bitmap? = null
    var brushBitmap: Bitmap? = null
    var brushCanvas: Canvas? = null
    var toggleMaskSelect: ((String, isSelected: Boolean) -> Unit)? = null
    var onBrushChange: (() -> Unit)? = null
    /**
     * While true, addBrushPoint returns at once and onDraw outlines each detected object whose
     * maskId is not in hiddenMaskIds.
     */
    var showMasks: Boolean = false
    /**
     * Read only when ensureCurrentAction creates an action, so switching it affects the next new
     * action, not one already under way.
     */
    var eraseMode: Boolean = false
    var currentAction: BrushAction? = null
    val logTag = SnapDrawingView::class.java.simpleName
    var maskSelectedIds:MutableList<String> = mutableListOf()

    val strokePaint: Paint = Paint().apply {
        isAntiAlias = true
        color = ContextCompat.getColor(context, R.color.blue)
        style = Paint.Style.STROKE
        strokeWidth = 3f
    }

    val brushPaint: Paint = Paint().apply {
        color = ContextCompat.getColor(context, R.color.red)
        style = Paint.Style.STROKE
        strokeJoin = Paint.Join.ROUND
        strokeCap = Paint.Cap.ROUND
        isAntiAlias = true
    }

    val fillPaint: Paint = Paint().apply {
        color = ContextCompat.getColor(context, R.color.red)
        style = Paint.Style.FILL
        strokeWidth = 1f
        isAntiAlias = true
    }
    /**
     * Serves as the dot radius and as half the line width. With 35, dots are 70 px across and
     * lines are 70 px wide, so they join without steps.
     */
    var brushSize = 35f * 1f

    /**
     * CLEAR makes every pixel these paints touch fully transparent on brushCanvas, so erase
     * actions remove earlier strokes instead of adding colour.
     */
    val eraseFillPaint: Paint = Paint().apply {
        color = Color.TRANSPARENT
        style = Paint.Style.FILL
        strokeWidth = 1f
        xfermode = PorterDuffXfermode(PorterDuff.Mode.CLEAR)
        isAntiAlias = true
    }

    val erasePaint: Paint = Paint().apply {
        color = Color.TRANSPARENT
        style = Paint.Style.STROKE
        strokeJoin = Paint.Join.ROUND
        strokeCap = Paint.Cap.ROUND
        xfermode = PorterDuffXfermode(PorterDuff.Mode.CLEAR)
        isAntiAlias = true
    }

    /**
     * Image area in view coordinates: its size sets both bitmap sizes, and its top-left corner is
     * the origin for stored stroke points.
     */
    var imageBounds: RectF = RectF()
    var layoutBounds: RectF = RectF()
    val snapMatrix: Matrix = Matrix()
    var detectedObjects: ArrayList<DetectObjectModel> = arrayListOf()

    /**
     * Keyed by mask id. The first value is the source passed to MaskBitmapDecoder and the second
     * is the target rect; onDraw skips an entry if either is null.
     */
    val maskRects: MutableMap<String, Pair<String?, RectF?>> = mutableMapOf()
    val hiddenMaskIds: MutableSet<String> = mutableSetOf()

    /**
     * Starts at (0,0), which the > 0 checks read as no previous point, so the first touch always
     * places a dot.
     */
    var lastPoint = PointF(0f, 0f)
    val redoStack = Stack<BrushAction>()
    /**
     * Holds actions in drawing order. onDraw replays all of them every frame, so an erase action
     * clears only strokes from actions below it.
     */
    val undoStack = Stack<BrushAction>()

    /**
     * Guarantees that an action exists to append to, creating one with the current eraseMode and
     * brushSize only while currentAction is null.
     */
    fun ensureCurrentAction() {
        if (currentAction == null) {
            currentAction = BrushAction(eraseMode, mutableListOf(), brushSize)
            undoStack.add(currentAction!!)
        }
        // With entries waiting to be redone, a new stroke drops the redo history.
        if (redoStack.isNotEmpty()) {
            redoStack.clear()
        }
    }

    fun addBrushPoint(x: Float, y: Float) {
        if (showMasks) return
        // Example: last (100,100), new (106,108) gives sqrt(36+64) = 10, which is not above 10, so
        // a dot is placed.
        val distance = sqrt((x - lastPoint.x).pow(2) + (y - lastPoint.y).pow(2))

        // Far enough from the previous point: join with a line, otherwise place a dot
        if (distance > 10 && lastPoint.x > 0 && lastPoint.y > 0) {
            ensureCurrentAction()
            brushPaint.strokeWidth = brushSize * 2
            erasePaint.strokeWidth = brushSize * 2

            // Stored relative to imageBounds. With left 20, a touch at x 120 is saved as 100,
            // which matches brushBitmap's own pixel origin.
            val line = BrushPath.Line(
                lastPoint.x - imageBounds.left,
                lastPoint.y - imageBounds.top,
                x - imageBounds.left,
                y - imageBounds.top
            )

            undoStack.lastOrNull()?.paths?.add(line)

        } else {
            ensureCurrentAction()
            val dot = BrushPath.Point(
                x - imageBounds.left,
                y - imageBounds.top,
                brushSize
            )
            currentAction?.paths?.add(dot)
            undoStack.lastOrNull()?.paths?.add(dot)
        }

        // Kept in view coordinates, unshifted, so the next distance compares two raw touch
        // positions.
        lastPoint.set(x, y)

        // Notify change and request redraw
        onBrushChange?.invoke()
        invalidate()
    }

    fun initBitmaps() {
        // toInt truncates, so a width under 1 px counts as zero; createBitmap rejects a zero size,
        // so the method logs and stops.
        if (imageBounds.width().toInt() == 0 || imageBounds.height().toInt() == 0) {
            val e = ImageNotLaidOutException()
            Timber.tag("LogService")
            Timber.e(e, "Image hasn't been laid out yet")
            return
        }
        // Each bitmap is created only once; a later change to imageBounds does not resize it.
        if (brushBitmap == null) {
            brushBitmap = Bitmap.createBitmap(
                imageBounds.width().toInt(),
                imageBounds.height().toInt(),
                Bitmap.Config.ARGB_8888
            )
            brushCanvas = Canvas(brushBitmap!!)
        }
        if (previewBitmap == null) {
            previewBitmap = Bitmap.createBitmap(
                imageBounds.width().toInt(),
                imageBounds.height().toInt(),
                Bitmap.Config.ARGB_8888
            )
        }
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        if (showMasks) {
            detectedObjects.forEach { obj ->
                if (!hiddenMaskIds.contains(obj.maskId)) {
                    canvas?.drawRoundRect(obj.rectF, 8f, 8f, strokePaint)
                }
            }
        }
        maskSelectedIds.forEach { maskId ->
            maskRects[maskId]?.first?.let { image ->
                val rectF = maskRects[maskId]?.second
                if (rectF != null && canvas != null) {
                    val bitmap = MaskBitmapDecoder.decode(context, image)
                    alpha = 0.4f
                    canvas.drawBitmap(bitmap, null, rectF, strokePaint)
                }
            }
        }

        // MULTIPLY with a fully transparent colour sets the alpha and colour of every pixel to
        // zero, which clears the bitmap. Without this, actions no longer in undoStack would stay
        // visible.
        brushCanvas?.drawColor(Color.TRANSPARENT,  PorterDuff.Mode.MULTIPLY)

        // Render stroke-based and dot-based strokes into brushBitmap
        undoStack.forEach { action ->
            val paint = if (action.isErase) erasePaint else brushPaint
            // brushPaint and erasePaint are shared by all actions, so each action sets the width
            // from its own stored size before drawing.
            paint.strokeWidth = action.brushSize * 2
            action.paths.forEach { path ->
                when (path) {
                    is BrushPath.Line -> brushCanvas?.drawLine(
                        path.startX, path.startY, path.endX, path.endY, paint
                    )
                    is BrushPath.Point -> {
                        val fillPaint = if (action.isErase) eraseFillPaint else fillPaint
                        brushCanvas?.drawCircle(path.startX, path.startY, path.radius, fillPaint)
                    }
                }
            }
        }
        // The brush bitmap is shown after this pass renders undoStack into it, so new strokes
        // appear in the same frame.
        brushBitmap?.let {
            if (canvas != null) {
                alpha = 0.4f

                // Drawn at imageBounds' top-left, which reverses the offset subtracted in
                // addBrushPoint.
                canvas.drawBitmap(it, imageBounds.left, imageBounds.top, fillPaint)
            }
        }
    }

    /**
     * Hands the brush mask, scaled to layoutBounds, to onCaptured on the main thread; null when
     * nothing is drawn. See BrushBitmapJob.
     */
    fun getBrushBitmap(onCaptured: (Bitmap?) -> Unit) {
        MainScope().launch {
            // post defers onCaptured to the view's main-thread queue, so it runs on a later turn
            // even if the job reports at once.
            BrushBitmapJob(this@SnapDrawingView) { bitmap -> post { onCaptured(bitmap) } }.run()
        }
    }

    /**
     * Coordinates are relative to imageBounds' top-left. A Line is drawn with the action's paint,
     * and a Point is drawn as a filled circle.
     */
    sealed class BrushPath {
        data class Line(
            val startX: Float,
            val startY: Float,
            val endX: Float,
            val endY: Float
        ) : BrushPath()

        data class Point(
            val startX: Float,
            val startY: Float,
            val radius: Float  // Using brush size
        ) : BrushPath()
    }

    /**
     * brushSize is fixed when the action is created, so a later change to the view's brushSize
     * does not alter how this action's lines are drawn.
     */
    data class BrushAction(
        val isErase: Boolean,
        val paths: MutableList<BrushPath>,  // Mixed path types
        val brushSize: Float
    )
}

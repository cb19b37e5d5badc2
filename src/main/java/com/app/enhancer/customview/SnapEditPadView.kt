/*
 * Hosts a zoomable canvas, inflated from a layout, that holds the main image, the original image
 * and a drawing view, and turns touches on it into brush strokes or taps that select masks. The
 * touch listener converts each screen point into content coordinates using realZoom and the pan
 * values. In brush mode it feeds points to the drawing view. In the other tool modes a tap toggles
 * the selection of a detected object. The mode, the start point and skipTouch are state shared
 * between the listener, the delayed reset and the pinch handling. The first bitmap also sets up
 * the drawing view's mapping from drawable space to view space.
 */
package com.app.enhancer.customview

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Matrix
import android.graphics.PointF
import android.graphics.Rect
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import com.app.enhancer.network.model.DetectObjectModel
import com.enhancer.app.R
import app.binding.CanvasBinding
import com.otaliastudios.zoom.ZoomLayout
import extensions.launchInViewLifecycle
import kotlin.math.abs
import kotlin.math.roundToInt
import timber.log.Timber

class SnapEditPadView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet?
) : ZoomLayout(context, attrs, 0) {

    private val tag = javaClass.simpleName

    /**
     * Set to TOUCH on the first finger and DRAG on a second one. Set to NONE when a second finger
     * lifts or 300 ms after the last one lifts. Only TOUCH lets ACTION_MOVE draw.
     */
    private var mode = Mode.NONE
    var toolMode = EditToolsView.Mode.BRUSH
    /**
     * Screen-space position of ACTION_DOWN, zeroed by setMode. It is compared with the current or
     * final position to tell a tap from a drag.
     */
    var startX = 0f
    var startY = 0f
    /**
     * While true, the next setImageBitmap also sets the original image and recomputes the snap
     * mapping. resetView sets it back to true.
     */
    var firstImage = true

    /**
     * Brush size in screen pixels. setBrushSize passes half of it, divided by the zoom, to the
     * drawing view.
     */
    var brushSize = 70f
        private set

    // Quan trọng: skip 1 lần nếu vừa pinch/zoom
    var skipTouch = false
    var toggleMaskSelect: ((String, Boolean) -> Unit)? = null
    var onBrushChange: (() -> Unit)? = null
    private var miniMapView: MiniMapImageView? = null
    /**
     * Posted after ACTION_UP and removed on the next ACTION_DOWN, so a late reset cannot drop a
     * new gesture out of TOUCH and stop MOVE from drawing.
     */
    private val resetModeRunnable = Runnable { setMode(Mode.NONE) }
    lateinit var binding: CanvasBinding

    init {
        setMinZoom(1f)
        setMaxZoom(4f)
        setOverScrollHorizontal(true)
        setOverScrollVertical(true)
        setOverPinchable(true)
        setAllowFlingInOverscroll(true)
        setFlingEnabled(false)
        setOneFingerScrollEnabled(false)

        // The listener only observes events. Returning false leaves the event to the view's own
        // handling, so the zoom engine still pans and pinches.
        setOnTouchListener { _, event ->
            handleTouch(this, event)
            false
        }

        val view = LayoutInflater.from(context).inflate(R.layout.snap_edit_pad_view, this, false)
        addView(view)
        binding = CanvasBinding.bind(view)

        // These lambdas read the pad's callback properties each time they run, so callbacks
        // assigned after construction are still reached.
        binding.drawingView.toggleMaskSelect = { maskId, selected -> toggleMaskSelect?.invoke(maskId, selected) }
        binding.drawingView.onBrushChange = { onBrushChange?.invoke() }
    }

    private fun setMode(mode: Mode) {
        this.mode = mode
        startX = 0f
        startY = 0f
    }

    enum class Mode {
        NONE,
        TOUCH,
        DRAG,
        ZOOM
    }

    companion object {

        /**
         * Same value as MeasureSpec.UNSPECIFIED.
         */
        const val UNSET = 0

        private fun handleTouch(snapEditPadView: SnapEditPadView, event: MotionEvent) {
            when (event.action and MotionEvent.ACTION_MASK) {
                MotionEvent.ACTION_DOWN -> {
                    snapEditPadView.removeCallbacks(snapEditPadView.resetModeRunnable)
                    snapEditPadView.setMode(Mode.TOUCH)
                    snapEditPadView.startX = event.x
                    snapEditPadView.startY = event.y
                }

                MotionEvent.ACTION_UP -> {
                    // Maps a screen point to content space as (screen − zoom·pan)/zoom. For
                    // example, zoom 2, panX −50 and event.x 300 give (300 + 100)/2 = 200.
                    val x = (event.x - snapEditPadView.realZoom * snapEditPadView.panX) / snapEditPadView.realZoom
                    val y = (event.y - snapEditPadView.realZoom * snapEditPadView.panY) / snapEditPadView.realZoom

                    // In tool modes other than brush, a release within 200 px of the down point
                    // counts as a tap. A 150 px slide still selects.
                    val isDrag = abs(snapEditPadView.startX - event.x) > 200
                            || abs(snapEditPadView.startY - event.y) > 200
                    if (snapEditPadView.toolMode != EditToolsView.Mode.BRUSH && !isDrag) {
                        val drawingView = snapEditPadView.binding.drawingView
                        if (drawingView.showMasks) {
                            val detectedObjects: List<DetectObjectModel> = drawingView.detectedObjects

                            // Only the first visible object whose rect holds the point is toggled.
                            // Where objects overlap, list order decides.
                            for (obj: DetectObjectModel in detectedObjects) {
                                val isVisible = !drawingView.hiddenMaskIds.contains(obj.maskId)
                                val point = PointF(x, y)
                                // Coi như click nằm trong rectF đã đủ để toggle
                                if (isVisible && obj.rectF.contains(point.x, point.y)) {
                                    // Toggle selection theo maskId
                                    if (drawingView.maskSelectedIds.contains(obj.maskId)) {
                                        drawingView.maskSelectedIds.remove(obj.maskId)
                                        // Calls the drawing view's callback, which init forwards
                                        // to this pad's toggleMaskSelect.
                                        drawingView.toggleMaskSelect
                                            ?.invoke(obj.maskId, false)
                                    } else {
                                        drawingView.maskSelectedIds.add(obj.maskId)
                                        drawingView.toggleMaskSelect
                                            ?.invoke(obj.maskId, true)
                                    }

                                    drawingView.invalidate()
                                    break
                                }
                            }
                        }
                        // Runs for every tap outside brush mode, whether or not an object was hit.
                        snapEditPadView.performClick()
                    } else if (snapEditPadView.toolMode == EditToolsView.Mode.BRUSH && !snapEditPadView.skipTouch) {
                        // Adds the final point of a stroke, except on the release that ends a
                        // pinch.
                        snapEditPadView.binding.drawingView.addBrushPoint(x, y)
                    }

                    // reset start
                    val drawingView = snapEditPadView.binding.drawingView
                    // Clears the stroke state so that the next stroke does not connect to this
                    // one.
                    drawingView.currentAction = null
                    drawingView.lastPoint.set(0f, 0f)
                    snapEditPadView.skipTouch = false

                    snapEditPadView.miniMapView?.visibility = View.GONE
                    snapEditPadView.postDelayed(snapEditPadView.resetModeRunnable, 300)
                }

                MotionEvent.ACTION_MOVE -> {
                    // A second finger switches the mode to DRAG, so drawing stops until a new
                    // ACTION_DOWN.
                    if (snapEditPadView.mode == Mode.TOUCH && snapEditPadView.toolMode == EditToolsView.Mode.BRUSH) {
                        // No points are added until the finger leaves a 20 px box around the down
                        // point. A 15 px wobble draws nothing.
                        val isDrag = abs(event.x - snapEditPadView.startX) > 20
                                || abs(event.y - snapEditPadView.startY) > 20
                        if (isDrag) {
                            val x = (event.x - snapEditPadView.realZoom * snapEditPadView.panX) / snapEditPadView.realZoom
                            val y = (event.y - snapEditPadView.realZoom * snapEditPadView.panY) / snapEditPadView.realZoom
                            snapEditPadView.binding.drawingView.addBrushPoint(x, y)
                            // The magnifier radius is half the screen brush size, for example 35
                            // for the default of 70.
                            snapEditPadView.miniMapView?.updateMagnifier(
                                snapEditPadView,
                                event.x,
                                event.y,
                                snapEditPadView.brushSize / 2
                            )
                        }
                    }
                }

                MotionEvent.ACTION_POINTER_DOWN -> {
                    snapEditPadView.setMode(Mode.DRAG)
                }

                MotionEvent.ACTION_POINTER_UP -> {
                    snapEditPadView.setMode(Mode.NONE)
                    snapEditPadView.skipTouch = true
                }
            }
        }
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val wm = MeasureSpec.getMode(widthMeasureSpec)
        val hm = MeasureSpec.getMode(heightMeasureSpec)
        // Either unspecified dimension is rejected, because the canvas needs a concrete size to
        // fit its children.
        if (wm == UNSET || hm == UNSET) {
            throw RuntimeException("$tag must be used with fixed dimensions (e.g. match_parent)")
        }
        val w = MeasureSpec.getSize(widthMeasureSpec)
        val h = MeasureSpec.getSize(heightMeasureSpec)
        setMeasuredDimension(w, h)
        // Children may use up to the pad's full size but are not forced to fill it.
        val wms = MeasureSpec.makeMeasureSpec(w, MeasureSpec.AT_MOST)
        val hms = MeasureSpec.makeMeasureSpec(h, MeasureSpec.AT_MOST)
        measureChildren(wms, hms)
    }

    fun setImageBitmap(bitmap: Bitmap) {
        binding.imgMain.setImageBitmap(bitmap)

        if (firstImage) {
            binding.imgOriginal.setImageBitmap(bitmap)
            firstImage = false

            // The mapping is computed inside launchInViewLifecycle on imgMain, which is given 300,
            // and not directly after the bitmap is set.
            launchInViewLifecycle(binding.imgMain, 300) {
                val drawingView = binding.drawingView
                val imageView = binding.imgMain

                val src = android.graphics.RectF()
                // src is the drawable's bounds in drawable pixels.
                src.set(imageView.getDrawable().getBounds())

                // Đồng bộ lại matrix của zoom engine
                engine.matrix
                val dst = android.graphics.RectF()
                if (imageView.getDrawable() != null) {
                    val m = FloatArray(9)
                    imageView.getImageMatrix().getValues(m)
                    val scaleX = m[Matrix.MSCALE_X]
                    val scaleY = m[Matrix.MSCALE_Y]

                    // Displayed size is the intrinsic size times the image matrix scale, centred
                    // in the visible rect. For example, 1000×500 at scale 0.5 gives 500×250. In a
                    // 600×400 view that yields offsets 50 and 75 and dst (50, 75, 550, 325).
                    val imgW = (imageView.getDrawable().getIntrinsicWidth() * scaleX).roundToInt()
                    val imgH = (imageView.getDrawable().getIntrinsicHeight() * scaleY).roundToInt()

                    val viewRect = Rect()
                    imageView.getLocalVisibleRect(viewRect)

                    val offsetX = (viewRect.width() - imgW) / 2
                    val offsetY = (viewRect.height() - imgH) / 2

                    dst.set(
                        offsetX.toFloat(),
                        offsetY.toFloat(),
                        (offsetX + imgW).toFloat(),
                        (offsetY + imgH).toFloat()
                    )
                }

                drawingView.layoutBounds = src
                drawingView.imageBounds = dst
                // The snap matrix maps drawable coordinates onto the displayed image rect, keeping
                // the aspect ratio and centring.
                drawingView.snapMatrix
                    .setRectToRect(src, dst, android.graphics.Matrix.ScaleToFit.CENTER)

                drawingView.initBitmaps()

                Timber.tag(drawingView.logTag).v("setSnapImagePosition $src $dst")
            }
        } else {
            // Later bitmaps keep the existing mapping. Only the brush and preview bitmaps are
            // dropped and rebuilt.
            with(binding.drawingView) {
                brushBitmap = null
                previewBitmap = null
                initBitmaps()
                invalidate()
            }
        }
    }

    fun setMiniMapView(miniMapView: MiniMapImageView) {
        this.miniMapView = miniMapView

        // If the mini map has no final layout yet, it is hidden once that layout happens.
        // Otherwise it is hidden right away.
        if (!miniMapView.isLaidOut || miniMapView.isLayoutRequested) {
            miniMapView.addOnLayoutChangeListener(HideAfterLayoutListener(miniMapView))
        } else
            miniMapView.visibility = View.GONE
    }

    class HideAfterLayoutListener(
        private val miniMap: MiniMapImageView
    ) : View.OnLayoutChangeListener {
        override fun onLayoutChange(
            v: View, left: Int, top: Int, right: Int, bottom: Int,
            oldLeft: Int, oldTop: Int, oldRight: Int, oldBottom: Int
        ) {
            // The listener removes itself, so only the first layout change hides the map.
            v.removeOnLayoutChangeListener(this)
            miniMap.visibility = View.GONE
        }
    }

    /**
     * Lấy bitmap mask hiện tại; trả về null nếu chưa vẽ gì.
     */
    fun captureBitmap(onCaptured: (Bitmap?) -> Unit) {
        // The result arrives through the callback and does not come back as a return value.
        binding.drawingView.getBrushBitmap(onCaptured)
    }

    /** Gets the pad ready for a newly picked image: the next bitmap becomes the original again. */
    fun resetView() {
        firstImage = true
        // The zoom returns to 1x without animation.
        zoomTo(1f, false)
    }

    fun setBrushSize(size: Float) {
        brushSize = size
        // The size is computed with the zoom at call time. For example, size 70 at zoom 2 gives
        // 35, and 17.5 reaches the drawing view.
        val realSize = size / engine.zoom
        binding.drawingView.brushSize = realSize / 2
    }

    /**
     * Returns the drawing view's maskSelectedIds property itself, which taps on the pad add to and
     * remove from.
     */
    fun getSelectedIds() = binding.drawingView.maskSelectedIds
    /**
     * Returns the types of the selected detected objects in detectedObjects order. Repeated types
     * are kept.
     */
    fun getSelectedObjectTypes() =
        binding.drawingView.run { detectedObjects.filter { maskSelectedIds.contains(it.maskId) }.map { it.type } }
}

/*
 * Shows a before image and an after image stacked in a zoom layout, with a seekbar position
 * splitting them: the after frame is clipped from the left at the split and the before frame from
 * the right. setBeforeImage loads the before image, reads its size, resets zoom and detaches this
 * view as engine listener. setAfterImage and onUpdate launch a ClipImageTask job, keeping at most
 * one alive through loadJob. onReady and onProgress are callbacks that show the slider and redraw
 * the split. onUpdate does nothing until both image paths are set.
 */
package com.app.enhancer.customview

import android.content.Context
import android.graphics.Matrix
import android.graphics.Rect
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import androidx.core.view.updateLayoutParams
import coil.load
import coil.transform.RoundedCornersTransformation
import com.enhancer.app.R
import app.binding.ZoomEditorBinding
import com.otaliastudios.zoom.ZoomEngine
import app.subscription.query.BitmapHandler
import java.io.File
import kotlin.math.abs
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import timber.log.Timber
import app.editor.listeners.ClipExecuteCoroutine
import app.editor.listeners.ClipImageTask
import app.editor.listeners.ScrollRangeException

class BeforeAfterImageSlider @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet?,
) : RelativeLayout(context, attrs),
    ClipImageTask.ClipCallback,
    ZoomEngine.Listener {
    /**
     * Set to true only in setAfterImage once the view has a scroll range; nothing here sets it
     * back to false.
     */
    var isAfterImageLoaded = false
        private set
    private val binding: ZoomEditorBinding
    /**
     * The running clip job; it is cancelled before each new launch and by setBeforeImage.
     */
    private var loadJob: Job? = null
    private var afterImagePath: String? = null
    private var beforeImagePath: String? = null
    /**
     * Cleared by setBeforeImage so that the next onReady re-registers the engine listener and lays
     * out the frames again.
     */
    private var sliderReady = false
    var listener: SliderListener? = null
    /**
     * Width and height of the before image, or 0 and 0 until setBeforeImage reads a size.
     */
    private var imageSize: Pair<Int, Int> = Pair(0, 0)
    var resetZoom: Boolean = true
    /**
     * Set to null on detach, after which setBeforeImage no longer reads image sizes.
     */
    private var imageSizeReader: BitmapHandler? = BitmapHandler()
    var zoomable: Boolean = true
    private var cornerRadius: Float = 0F

    interface SliderListener {
        fun onNoScrollRange()
    }

    init {
        val array = context.theme.obtainStyledAttributes(attrs, R.styleable.BeforeAfterImageSlider, 0, 0)
        try {
            // Styleable index 1 is read as the zoomable flag and index 0 as the corner radius,
            // which defaults to the _0dp dimension.
            zoomable = array.getBoolean(1, true)
            cornerRadius = array.getDimension(0, resources.getDimension(R.dimen._0dp))
        } finally {
            array.recycle()
        }
        binding = ZoomEditorBinding.inflate(LayoutInflater.from(context), this, true)
        val zoomLayout = binding.zoomLayout
        // Min and max zoom are both 1.0, so pinching cannot change the scale.
        zoomLayout.setMinZoom(1.0F)
        zoomLayout.setMaxZoom(1.0F)
        zoomLayout.setOverScrollHorizontal(false)
        zoomLayout.setOverScrollVertical(true)
        zoomLayout.setOverPinchable(true)
        zoomLayout.setAllowFlingInOverscroll(false)
        zoomLayout.setOverPinchable(false)
        zoomLayout.setOneFingerScrollEnabled(zoomable)
        zoomLayout.engine.addListener(this)
        zoomLayout.engine.setZoomEnabled(zoomable)
        zoomLayout.engine.setHorizontalPanEnabled(zoomable)
    }

    /**
     * Runs as the clip callback. The first call after setBeforeImage restores the listener that
     * setBeforeImage removed and sizes the frames and seekbar to the content.
     */
    override fun onReady() {
        binding.seekbar.isVisible = true
        binding.groupSlider.isVisible = true
        if (!sliderReady) {
            sliderReady = true
            binding.zoomLayout.engine.addListener(this)
            if (binding.zoomLayout.engine.zoom != 4.0F) {
                updateImageFrames(binding.zoomLayout.engine)
                updateSeekbarWidth(binding.zoomLayout.engine)
            }
            // The delayed post lets the width changes requested above get measured before the
            // split is clipped again.
            binding.zoomLayout.postDelayed({
                onProgress(binding.seekbar.progress)
            }, 200L)
        }
    }

    override fun onIdle(engine: ZoomEngine) {
    }

    /**
     * Worked example: a view 1080 wide, a seekbar 880 wide, progress 50 of max 100. The offset is
     * 100, so the thumb sits at 440 + 100 = 540. For a 1080-wide after frame, the after clip
     * starts at 540 and the before clip ends at 540. Both clips use the after frame's width, so
     * their edges meet.
     */
    override fun onProgress(progress: Int) {
        val offset = (measuredWidth - binding.seekbar.measuredWidth) / 2
        binding.viewThumb.translationX =
            (binding.seekbar.measuredWidth * progress / binding.seekbar.max).toFloat() + offset
        binding.seekbarDivider.translationX = binding.viewThumb.translationX
        val rect = Rect()
        binding.flAfter.getDrawingRect(rect)
        val afterClip = Rect(rect)
        afterClip.left = rect.width() * progress / binding.seekbar.max
        binding.flAfter.clipBounds = afterClip
        val beforeRect = Rect()
        binding.flBefore.getDrawingRect(beforeRect)
        val beforeClip = Rect(beforeRect)
        beforeClip.right = rect.width() * progress / binding.seekbar.max
        binding.flBefore.clipBounds = beforeClip
    }

    override fun onUpdate(
        engine: ZoomEngine,
        matrix: Matrix,
    ) {
        if (afterImagePath == null) {
            return
        }
        if (beforeImagePath == null) {
            return
        }
        // centeredOffset is where the horizontal offset would sit if narrower content were
        // centered. With a view 1080 wide and content 880 wide, it is -100.
        val horizontalOffset = engine.computeHorizontalScrollOffset()
        val contentWidth = engine.computeHorizontalScrollRange()
        val centeredOffset = (measuredWidth - contentWidth) * -1 / 2
        // Content narrower than the view but not centered: shift the frames along with it
        if (centeredOffset != horizontalOffset && contentWidth <= measuredWidth) {
            val message =
                "overfling to the ${if (centeredOffset < horizontalOffset) "left" else "right"} $horizontalOffset $centeredOffset "
            Timber.tag("LogService")
            Timber.d(message)
            // With an offset of -60, centered (-100) is smaller, so the shift is -40 and the
            // frames and thumb move 40 px left. With an offset of -140, the else branch moves them
            // 40 px right.
            if (centeredOffset < horizontalOffset) {
                val shift = (centeredOffset - horizontalOffset).toFloat()
                binding.flBefore.translationX = shift
                binding.flAfter.translationX = shift
                binding.viewThumb.translationX = binding.viewThumb.translationX + shift
            } else {
                val shift = horizontalOffset - centeredOffset
                binding.flBefore.translationX = abs(shift).toFloat()
                binding.flAfter.translationX = abs(shift).toFloat()
                binding.viewThumb.translationX = binding.viewThumb.translationX + abs(shift)
            }
        } else {
            binding.flBefore.translationX = 0.0F
            binding.flAfter.translationX = 0.0F
        }
        updateSeekbarWidth(engine)
        loadJob?.cancel()
        val clipTask =
            ClipImageTask(
                binding.afterImageViewId,
                binding.seekbar,
                engine.computeHorizontalScrollOffset(),
                computeHorizontalScrollRange(),
                engine.computeHorizontalScrollRange(),
                cornerRadius,
                this,
            )
        val path = afterImagePath!!
        loadJob = clipTask.launch(block = ClipExecuteCoroutine(clipTask, path, null) as suspend CoroutineScope.() -> Unit)
        updateImageFrames(engine)
    }

    /**
     * If the view has no scroll range yet, meaning it has not been laid out, and retry is true
     * with a before image known, the before image is reloaded. A single retry without further
     * retries then follows after one second. In every other case, ScrollRangeException is logged
     * and the listener gets onNoScrollRange.
     */
    fun setAfterImage(
        imageFile: String,
        retry: Boolean,
    ) {
        afterImagePath = imageFile
        if (computeHorizontalScrollRange() == 0) {
            if (retry) {
                if (!beforeImagePath.isNullOrEmpty()) {
                    // setBeforeImage clears afterImagePath, and the delayed call sets it again.
                    setBeforeImage(beforeImagePath ?: "")
                    postDelayed({
                        setAfterImage(imageFile, false)
                    }, 1000L)
                    return
                }
            }
            Timber.e(ScrollRangeException())
            listener?.onNoScrollRange()
            return
        }
        // These flags and views change before the size is read. If the size cannot be read, the
        // method returns with the slider shown but no clip job launched.
        isAfterImageLoaded = true
        binding.afterImageViewId.isVisible = true
        binding.groupSlider.isVisible = true
        val size = BitmapHandler.readImageSizeFromPath(imageFile) as Pair<Int, Int>? ?: return
        // This uses integer division. The scale is 0 while imageSize.first is zero, which holds
        // until setBeforeImage read a size.
        val scale = if (imageSize.first != 0) size.first / imageSize.first else 0
        binding.zoomLayout.engine.computeHorizontalScrollOffset()
        loadJob?.cancel()
        val clipTask =
            ClipImageTask(
                binding.afterImageViewId,
                binding.seekbar,
                binding.zoomLayout.engine.computeHorizontalScrollOffset(),
                computeHorizontalScrollRange(),
                binding.zoomLayout.engine.computeHorizontalScrollRange(),
                cornerRadius,
                this,
            )
        loadJob = clipTask.launch(block = ClipExecuteCoroutine(clipTask, imageFile, null) as suspend CoroutineScope.() -> Unit)
    }

    /**
     * Worked example: a scaledPanY of 120 gives a top of -120, and both frames move down by 120. A
     * negative scaledPanY leaves them at 0. When the horizontal offset is negative (content
     * narrower than the view), each frame takes the content's width; otherwise it matches its
     * parent.
     */
    fun updateImageFrames(engine: ZoomEngine) {
        val top = (-engine.scaledPanY).toInt()
        val offsetY = if (top > 0) 0 else abs(top)
        binding.flAfter.translationY = offsetY.toFloat()
        binding.flBefore.translationY = offsetY.toFloat()
        binding.flAfter.updateLayoutParams<ConstraintLayout.LayoutParams> {
            width = if (engine.computeHorizontalScrollOffset() >= 0) ViewGroup.LayoutParams.MATCH_PARENT else engine.computeHorizontalScrollRange()
        }
        binding.flBefore.updateLayoutParams<ConstraintLayout.LayoutParams> {
            width = if (engine.computeHorizontalScrollOffset() < 0) engine.computeHorizontalScrollRange() else ViewGroup.LayoutParams.MATCH_PARENT
        }
    }

    /**
     * Uses the same width rule as the frames, so the seekbar spans exactly the visible content.
     * The posted onProgress runs after the new params are applied below.
     */
    fun updateSeekbarWidth(engine: ZoomEngine) {
        val seekbar = binding.seekbar
        val params = seekbar.layoutParams as ConstraintLayout.LayoutParams
        if (engine.computeHorizontalScrollOffset() < 0) {
            params.width = engine.computeHorizontalScrollRange()
        } else {
            params.width = ViewGroup.LayoutParams.MATCH_PARENT
        }
        postDelayed({ onProgress(binding.seekbar.progress) }, 200L)
        seekbar.layoutParams = params
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        imageSizeReader = null
    }

    /**
     * The engine listener is removed and afterImagePath is nulled before the zoom reset, so any
     * onUpdate from that reset returns early and launches no clip job.
     */
    fun setBeforeImage(file: String) {
        beforeImagePath = file
        sliderReady = false
        @Suppress("UNCHECKED_CAST")
        binding.zoomLayout.engine.removeListener(this)
        afterImagePath = null
        loadJob?.cancel()
        if (resetZoom) {
            val engine = binding.zoomLayout.engine
            engine.zoomTo(engine.getMinZoom() * 1.0F, false)
            binding.zoomLayout.engine.setMaxZoom(1.0F, 0)
        }
        binding.afterPlaceholder.isVisible = false
        binding.afterImageViewId.isInvisible = true
        binding.groupSlider.isVisible = false
        binding.beforeImageViewId.load(File(file)) {
            transformations(RoundedCornersTransformation(cornerRadius, cornerRadius, cornerRadius, cornerRadius))
        }
        if (imageSizeReader != null) {
            (BitmapHandler.readImageSizeFromPath(file) as Pair<Int, Int>?)?.let { imageSize = it }
        }
    }

    fun setPlaceholder(file: String) {
        binding.afterPlaceholder.load(File(file))
    }

    fun setPlaceholderClickable(clickListener: View.OnClickListener) {
        binding.afterPlaceholder.setOnClickListener(clickListener)
    }
}

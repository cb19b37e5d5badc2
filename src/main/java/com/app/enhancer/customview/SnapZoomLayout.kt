package com.app.enhancer.customview

import android.content.Context
import android.util.AttributeSet
import com.otaliastudios.zoom.ZoomLayout

class SnapZoomLayout(context : Context, attrs: AttributeSet?) : ZoomLayout(context, attrs, 0){

    /**
     * Ignores the measure mode and takes the full given size, so a wrap_content parent still gets
     * the largest allowed size.
     */
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // Override measurement logic to use full size of parent
        val widthSize = MeasureSpec.getSize(widthMeasureSpec)
        val heightSize = MeasureSpec.getSize(heightMeasureSpec)

        setMeasuredDimension(widthSize, heightSize)

        // Measure child views with the parent dimensions
        measureChildren(
            MeasureSpec.makeMeasureSpec(widthSize, MeasureSpec.EXACTLY),
            MeasureSpec.makeMeasureSpec(heightSize, MeasureSpec.EXACTLY)
        )
    }
}

/*
 * Inflates a layout holding an icon and a label into this view and fills both from XML attributes
 * on creation; the setters below replace them later through the binding.
 */
package com.app.enhancer.customview

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.enhancer.app.R
import app.binding.ImageTextItemBinding

class HorizontalToolItemView(context: Context,
                             attrs: AttributeSet?
) : ConstraintLayout(context, attrs) {

    private val binding: ImageTextItemBinding

    init{
        // Because this view is given as the root, the inflated children are attached directly to
        // it, so the findViewById calls below search this view.
        LayoutInflater.from(context).inflate(R.layout.horizontal_tool_item_view, this)

        val imageView = findViewById<ImageView>(R.id.icon)
            ?: throw NullPointerException("Missing required view with ID: " + resources.getResourceName(R.id.icon))
        val textView = findViewById<TextView>(R.id.text)
            ?: throw NullPointerException("Missing required view with ID: " + resources.getResourceName(R.id.text))
        binding = ImageTextItemBinding(this,imageView, textView)

        // The indexes follow the attribute order of the HorizontalToolItemView styleable: index 0
        // is read as a drawable and index 1 as a string. Either one is null when its attribute is
        // absent, which leaves the label empty or the image cleared.
        val a = context.theme.obtainStyledAttributes(attrs, R.styleable.HorizontalToolItemView,0,0)
        try {
            val text = a.getString(1)
            val drawable = a.getDrawable(0)

            textView.text = text
            imageView.setImageDrawable(drawable)
        }finally {
            // The typed array must be recycled after use; finally recycles it even if reading an
            // attribute throws.
            a.recycle()
        }
    }
    fun setText(resId : Int) {
        binding.label.setText(resId)
    }

    fun setText(text : CharSequence) {
        binding.label.setText(text)
    }

    fun setDrawableRes (resId : Int){
        binding.image.setImageResource(resId)
    }
}

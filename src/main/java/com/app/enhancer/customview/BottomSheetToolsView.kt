/*
 * A bottom sheet overlay offering three tools: remove object, enhance and anime. Each one reports
 * its choice through ToolsCallback.onToolSelected. The subtitle text has the AI logo word drawn as
 * an inline icon sized to the text's line height. A tap on the scrim background calls hideView.
 * hideView notifies onDismiss and then hands an animation helper a lambda that hides the view.
 */
package com.app.enhancer.customview

import app.click.DialogClickListener
import android.content.Context
import android.text.SpannableString
import android.text.Spanned
import android.text.style.ImageSpan
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import app.base.BaseActivity
import com.enhancer.app.R
import com.enhancer.app.databinding.BottomSheetToolsViewBinding
import app.editor.listeners.EmptyClickListener
import views.OutlineProvider
import app.editor.listeners.ToolsBinding

class BottomSheetToolsView(
    context: Context,
    attrs: AttributeSet?,
) : FrameLayout(context, attrs) {
    /**
     * Wraps the inflated root view; hideView uses it to run the exit animation.
     */
    private val binding: ToolsBinding
    @JvmField
    var callback: ToolsCallback? = null

    interface ToolsCallback {
        fun onToolSelected(type: BaseActivity.ToolType)

        fun onDismiss()
    }

    init {
        val viewBinding = BottomSheetToolsViewBinding.inflate(LayoutInflater.from(context), this, true)
        binding = ToolsBinding(viewBinding.rootView)
        viewBinding.lottieBanner.outlineProvider = OutlineProvider(this)
        viewBinding.lottieBanner.clipToOutline = true
        val subtitle = resources.getString(R.string.home_subtitle_enhance_images)
        val aiLogo = resources.getString(R.string.ai_logo)
        // Replace the logo text inside the subtitle with the AI icon
        val start = subtitle.split(aiLogo)[0].length
        val end = aiLogo.length + start
        val spannable = SpannableString(subtitle)
        val drawable = ContextCompat.getDrawable(getContext(), R.drawable.ic_ai)
        val lineHeight = viewBinding.txtCleanFirst.lineHeight
        drawable!!.setBounds(0, 0, lineHeight, lineHeight)
        spannable.setSpan(ImageSpan(drawable), start, end, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
        viewBinding.txtCleanFirst.text = spannable
        setBackgroundColor(ContextCompat.getColor(context, R.color.scrim))
        // Taps on the overlay itself, outside the sheet content, dismiss it.
        setOnClickListener { hideView() }
        viewBinding.removeObject.setOnClickListener {
            callback?.onToolSelected(BaseActivity.ToolType.RemoveObject)
        }
        viewBinding.enhance.setOnClickListener {
            callback?.onToolSelected(BaseActivity.ToolType.EnhanceImage)
        }
        viewBinding.anime.setOnClickListener {
            callback?.onToolSelected(BaseActivity.ToolType.Anime)
        }
        viewBinding.close.setOnClickListener(DialogClickListener(this, 2))
        // The content root gets its own listener, so taps inside the sheet are not treated as taps
        // on the overlay.
        viewBinding.rootView.setOnClickListener(EmptyClickListener())
    }

    fun hideView() {
        // onDismiss is called before the animation starts, not when it ends.
        callback?.onDismiss()
        binding.animateOut({ _ -> isVisible = false }, false)
    }
}

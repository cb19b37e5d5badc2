/*
 * Builds a compact native ad card. It inflates the mini ad layout into this frame, then registers
 * the headline, body, call-to-action and icon views with the root NativeAdView, so that an ad
 * bound later fills those views.
 */
package com.app.enhancer.customview

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import com.enhancer.app.R
import com.google.android.gms.ads.nativead.NativeAdView
import com.enhancer.app.databinding.WidgetMiniNativeAdBinding

class MiniNativeAdView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet?
) :
    FrameLayout(context, attrs) {
    lateinit var binding: WidgetMiniNativeAdBinding

    init {
        val root =
            LayoutInflater.from(context).inflate(R.layout.widget_mini_native_ad, this, false)
        addView(root)
        // The cast throws ClassCastException unless the layout's root element is a NativeAdView.
        val viewAdBinding = root as NativeAdView
        binding = WidgetMiniNativeAdBinding.bind(root)

        // Set the ad view to show the ad assets
        viewAdBinding.headlineView = binding.tvHeadline
        viewAdBinding.bodyView = binding.tvBody
        viewAdBinding.callToActionView = binding.btnAction
        viewAdBinding.iconView = binding.imvIcon
    }
}

/*
 * Card that shows one Effect: its title, a thumbnail loaded by Glide, and a badge shown only for
 * premium effects. The constructor inflates the layout and sets the corner radius and a
 * press-feedback foreground. Callers must assign effect, and optionally clickListener, before
 * calling bind.
 */
package com.app.enhancer.screen.anime.effects

import android.content.Context
import android.util.AttributeSet
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View

import androidx.cardview.widget.CardView
import androidx.core.content.ContextCompat


import com.app.enhancer.data.Effect
import com.bumptech.glide.Glide
import com.enhancer.app.R
import com.enhancer.app.databinding.AnimeEffectItemViewBinding

class AnimeEffectItemView : CardView {

    val binding: AnimeEffectItemViewBinding

    lateinit var effect: Effect

    var clickListener: View.OnClickListener? = null

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        val view = LayoutInflater.from(context).inflate(R.layout.anime_effect_item_view, this, false)
        addView(view)

        binding = AnimeEffectItemViewBinding.bind(view)

        radius = resources.getDimensionPixelSize(R.dimen.anime_effect_item_radius).toFloat()
        val outValue = TypedValue()
        // Resolves the theme's selectableItemBackground attribute to a drawable resource id for
        // the foreground.
        context.theme.resolveAttribute(android.R.attr.selectableItemBackground, outValue, true)
        foreground = ContextCompat.getDrawable(context, outValue.resourceId)
    }

    /**
     * Reading effect before it is assigned throws; clickListener is only applied here, so changing
     * it later has no effect until bind runs again.
     */
    fun bind() {
        binding.card.visibility = if (effect.isPremium) VISIBLE else GONE
        binding.title.setText(effect.name)
        Glide.with(binding.image)
            .load(effect.thumbnailUrl)
            .dontAnimate()
            .centerCrop()
            .into(binding.image)

        setOnClickListener(clickListener)
    }
}

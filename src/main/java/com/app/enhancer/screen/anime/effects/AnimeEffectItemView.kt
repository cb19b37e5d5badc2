package com.app.enhancer.screen.anime.effects

import android.content.Context
import android.util.AttributeSet
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View

import androidx.cardview.widget.CardView
import androidx.core.content.ContextCompat

import app.binding.CardImageBinding

import com.app.enhancer.data.Effect
import com.bumptech.glide.Glide
import com.enhancer.app.R

import q8.i_2
import q8.l_2

class AnimeEffectItemView : CardView {

    val binding: CardImageBinding

    lateinit var effect: Effect

    var clickListener: View.OnClickListener? = null

    /**
     * Only the attrs constructor exists, so this view is created from XML.
     */
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        val view = LayoutInflater.from(context).inflate(R.layout.anime_effect_item_view, this, false)
        addView(view)

        binding = CardImageBinding.bind(view)

        radius = resources.getDimensionPixelSize(R.dimen.anime_effect_item_radius).toFloat()
        val outValue = TypedValue()
        context.theme.resolveAttribute(android.R.attr.selectableItemBackground, outValue, true)
        foreground = ContextCompat.getDrawable(context, outValue.resourceId)
    }

    /**
     * effect must be assigned before bind(), or the lateinit access throws. clickListener is read
     * here, so if it changes later, call bind() again.
     */
    fun bind() {
        // The badge card shows only for premium effects.
        binding.card.visibility = if (effect.isPremium) VISIBLE else GONE
        binding.title.setText(effect.name)
        Glide.with(binding.image)
            .load(effect.thumbnailUrl)
            .k()
            .s(l_2.c, i_2())
            .into(binding.image)

        setOnClickListener(clickListener)
    }
}

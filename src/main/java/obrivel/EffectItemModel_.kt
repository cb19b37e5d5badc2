/*
 * Keeps an effect and a click listener, written through chainable setters that each call
 * onMutation first. On bind, it pushes them into an AnimeEffectItemView, which then draws itself.
 * unbind clears the view's click listener on recycle. equals and hashCode use the effect and
 * whether a listener is present.
 */
package obrivel

import android.view.View
import com.airbnb.epoxy.EpoxyModel
import com.app.enhancer.data.Effect
import com.app.enhancer.screen.anime.effects.AnimeEffectItemView
import com.enhancer.app.R

/**
 * Epoxy model of one effect card (written by hand in the form of the generated `_` model): binds
 * [effect] and [onClick] into the [AnimeEffectItemView] inflated from item_anime_effect.
 */
class EffectItemModel_ : EpoxyModel<AnimeEffectItemView>() {

    private var effect: Effect? = null
    private var onClick: View.OnClickListener? = null

    override fun getDefaultLayout(): Int = R.layout.item_anime_effect

    fun effect(effect: Effect): EffectItemModel_ {
        onMutation()
        this.effect = effect
        return this
    }

    fun onClick(onClick: View.OnClickListener?): EffectItemModel_ {
        onMutation()
        this.onClick = onClick
        return this
    }

    /**
     * The id and spanSizeOverride overrides only narrow the return type so they can be chained.
     */
    override fun id(key: CharSequence?): EffectItemModel_ {
        super.id(key)
        return this
    }

    override fun spanSizeOverride(spanSizeCallback: SpanSizeOverrideCallback?): EffectItemModel_ {
        super.spanSizeOverride(spanSizeCallback)
        return this
    }

    override fun bind(view: AnimeEffectItemView) {
        super.bind(view)
        // Both fields are copied before view.bind() so the view renders from this model's values.
        // The effect is copied only when one was set.
        effect?.let { view.effect = it }
        view.clickListener = onClick
        view.bind()
    }

    override fun unbind(view: AnimeEffectItemView) {
        super.unbind(view)
        view.setOnClickListener(null)
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is EffectItemModel_ || !super.equals(other)) return false
        // A listener counts only by presence, so rebuilding with a new lambda keeps the model
        // equal and avoids a rebind.
        return effect == other.effect && (onClick == null) == (other.onClick == null)
    }

    /**
     * Mirrors equals: the effect's hash, then 1 or 0 for the listener, each folded in with 31.
     */
    override fun hashCode(): Int =
        (super.hashCode() * 31 + (effect?.hashCode() ?: 0)) * 31 + (if (onClick != null) 1 else 0)
}

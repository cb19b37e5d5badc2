/*
 * Builds one Epoxy item per effect and forwards item clicks to an optional callback. Assigning
 * effects or callback requests a new build, so buildModels reads the latest values of both.
 */
package com.app.enhancer.screen.anime.effects

import obrivel.EffectItemModel_
import com.airbnb.epoxy.EpoxyController
import com.app.enhancer.data.Effect
import kotlin.properties.Delegates

class EffectsEpoxyController : EpoxyController() {

    var effects: List<Effect> by EffectsObservableProperty(this, emptyList())
    var callback: Callback? by Delegates.observable<Callback?>(null, { property, oldValue, newValue ->
        requestModelBuild()
    } )

    override fun buildModels() {
        for (effect in effects) {
            // The effect name is the Epoxy id, which Epoxy uses to match items between builds.
            EffectItemModel_()
                .id(effect.name)
                .effect(effect)
                .onClick { _ -> callback?.onEffectClicked(effect) }
                .spanSizeOverride { _, _, _ -> 1 }
                .addTo(this)
        }
    }

    interface Callback {
        fun onEffectClicked(effect: Effect)
    }

}

/*
 * Delegates an effects list so that every assignment, even of an equal list, asks the given
 * controller to rebuild its Epoxy models.
 */
package com.app.enhancer.screen.anime.effects

import com.app.enhancer.data.Effect
import kotlin.properties.ObservableProperty
import kotlin.reflect.KProperty

class EffectsObservableProperty(
    private val controller: EffectsEpoxyController,
    initial: List<Effect>
    ) : ObservableProperty<List<Effect>>(   initial) {
    override fun afterChange(
        property: KProperty<*>,
        oldValue: List<Effect>,
        newValue: List<Effect>
    ) {
        controller.requestModelBuild()
    }
}

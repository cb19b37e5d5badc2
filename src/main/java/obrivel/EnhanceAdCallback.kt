/*
 * Continues the picker flow after the enhance ad. It clears the render-type request, then shows
 * the quality sheet when needed. RenderTypeCallback carries on once a quality is chosen and clears
 * the request again.
 */
package obrivel

import app.render.selector.AnimeQualitySelectorSheet
import com.app.enhancer.screen.anime.effects.EffectSelectionActivity

/**
 * Runs after the enhance ad (photo already picked before the picker opened): the render request is
 * consumed and the quality sheet follows, as on the other path.
 */
class EnhanceAdCallback(private val activity: EffectSelectionActivity) : () -> Unit {
    override fun invoke() {
        activity.viewModel.hideRenderType()
        AnimeQualitySelectorSheet.showIfNeeded(activity.supportFragmentManager, RenderTypeCallback(activity))
    }
}

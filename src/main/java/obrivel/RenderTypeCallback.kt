/*
 * Clears the render-type request, then starts AnimeResultActivity with an Intent that has no
 * extras. The chosen effect and quality must therefore reach the result screen some other way than
 * the Intent.
 */
package obrivel

import android.content.Intent
import com.app.enhancer.screen.anime.effects.EffectSelectionActivity
import com.app.enhancer.screen.anime.result.AnimeResultActivity

/**
 * Runs once the render quality is chosen (or there was nothing to choose): the request is consumed
 * and the result screen opens with the stored effect and quality.
 */
class RenderTypeCallback(private val activity: EffectSelectionActivity) : () -> Unit {
    override fun invoke() {
        activity.viewModel.hideRenderType()
        activity.startActivity(Intent(activity, AnimeResultActivity::class.java))
    }
}

/*
 * Runs when the tutorial stub inflates, which a ViewStub does only once. The binding is kept on
 * the activity as tutorialOverlay, so other code can reach the overlay later. The card gets the
 * effect and an ActionClickListener with code 3, and bind() is called only after both are
 * assigned. The summary and the dimmed root share DispatchClickListener code 6, so both taps do
 * the same thing.
 */
package obrivel

import android.view.View
import app.click.DispatchClickListener
import app.editor.listeners.ActionClickListener
import android.view.ViewStub
import com.app.enhancer.data.Effect
import com.app.enhancer.screen.anime.effects.EffectSelectionActivity
import com.enhancer.app.databinding.LayoutAnimeEffectTutorialBinding

/**
 * Binds the style picker's tutorial overlay once its stub inflates: the card shows [effect]; tapping
 * it applies that effect, tapping the action button or the dimmed area dismisses the tutorial.
 */
class TutorialInflateListener(
    private val activity: EffectSelectionActivity,
    private val effect: Effect,
) : ViewStub.OnInflateListener {

    override fun onInflate(stub: ViewStub, inflated: View) {
        val overlay = LayoutAnimeEffectTutorialBinding.bind(inflated)
        activity.tutorialOverlay = overlay
        overlay.effectList.effect = effect
        overlay.effectList.clickListener = ActionClickListener(activity, 3)
        overlay.effectList.bind()
        overlay.effectSummary.setOnClickListener(DispatchClickListener(activity, 6))
        overlay.root.setOnClickListener(DispatchClickListener(activity, 6))
    }
}

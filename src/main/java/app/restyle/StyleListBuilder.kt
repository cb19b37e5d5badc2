/*
 * Fills an Epoxy controller with one model per effect when invoked. Each model carries a click
 * that launches applyStyle in the view model's scope, so the restyle keeps running even if the
 * row's view goes away.
 */
package app.restyle

import android.view.View
import androidx.core.os.bundleOf
import androidx.lifecycle.viewModelScope
import analytics.AnalyticsLogger
import app.ui.restyle.RestyleItemModel
import com.airbnb.epoxy.EpoxyController
import com.app.enhancer.data.Effect
import kotlinx.coroutines.launch

/**
 * Builds the restyle screen's style row: one card per effect, the selected one highlighted; a tap
 * logs EDITOR_RESTYLE_CLICK_STYLE and restyles the photo with that style.
 */
class StyleListBuilder(
    private val activity: RestyleActivity,
    private val selectedStyleId: String,
    private val effects: List<Effect>,
) : (EpoxyController) -> Unit {

    override fun invoke(controller: EpoxyController) {
        effects.forEachIndexed { index, effect ->
            val styleId = effect.styleId ?: ""
            RestyleItemModel().apply {
                // Effects without a style id fall back to their position, such as "2", so every
                // model still gets an id.
                id(effect.styleId ?: index.toString())
                styleThumbnail = effect.thumbnailUrl ?: ""
                label = effect.name
                // The non-empty check keeps effects without an id unselected at the start, while
                // selectedStyleId is still empty.
                selected = styleId.isNotEmpty() && styleId == selectedStyleId
                clickListener = View.OnClickListener {
                    AnalyticsLogger.getInstance().logEvent(bundleOf("style_id" to styleId), "EDITOR_RESTYLE_CLICK_STYLE")
                    val viewModel = activity.viewModel
                    viewModel.viewModelScope.launch { viewModel.applyStyle(styleId) }
                }
            }.addTo(controller)
        }
    }
}

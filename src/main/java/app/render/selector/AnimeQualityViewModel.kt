package app.render.selector

import androidx.core.os.bundleOf
import androidx.lifecycle.ViewModel
import analytics.AnalyticsLogger
import app.model.AnimeContext
import app.subscription.query.AnimeRepository

/** View model of the render-quality sheet: stores the chosen quality in the anime context. */
class AnimeQualityViewModel(@JvmField val repository: AnimeRepository) : ViewModel() {

    /** Only the render type is replaced (mask 5 keeps the effect and the result count). */
    fun selectStyle(style: ObriVel) {
        repository.animeContext = AnimeContext.copy(repository.animeContext, null, style, 5)
        AnalyticsLogger.getInstance().logEvent(bundleOf("quality" to style.key), "ANIME_QUALITY_SELECTOR_SELECT_QUALITY")
    }
}

package app.render.selector

import androidx.lifecycle.ViewModel
import app.subscription.query.AnimeRepository

/** View model of the render-quality sheet: its choices (ActionClickListener 9, DispatchClickListener 9) store the quality in the repository's anime context. */
class AnimeQualityViewModel(@JvmField val repository: AnimeRepository) : ViewModel()

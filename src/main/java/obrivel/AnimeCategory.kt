package obrivel

import com.app.enhancer.data.Effect

/** One tab of the anime style picker: a category name and its effects. */
data class AnimeCategory(
    val name: String,
    val effects: List<Effect>,
)

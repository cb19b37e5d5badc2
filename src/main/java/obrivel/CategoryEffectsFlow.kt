/*
 * Narrows each upstream picker state to the category with the given name, one emission per state.
 */
package obrivel

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class CategoryEffectsFlow(
    private val source: Flow<EffectSelectionUiModel>,
    private val category: String
) : Flow<AnimeCategory?> {

    override suspend fun collect(collector: FlowCollector<AnimeCategory?>) {
        source.collect {
            // Null when no category matches.
            collector.emit(
                value = it.categories.find { it.name == category }
            )
        }
    }
}

/*
 * Fetches anime styles and publishes them in uiState as categories: one per non-empty style
 * category, preceded by an entry holding every style, which is selected first. On error it reports
 * the code and only clears loading.
 */
package obrivel

import android.content.Context
import app.network.safeApiCall
import com.app.enhancer.SnapEditApplication
import com.app.enhancer.data.Effect
import com.app.enhancer.network.model.CustomResult
import com.enhancer.app.R
import kotlinx.coroutines.flow.update

suspend fun ObriVelPickerViewModel.getEffects() {

    uiState.update { it.copy(isLoading = true) }
    when (val response =
        safeApiCall { call.fetchAnimeStyles() }) {

        is CustomResult.Success -> {

            // Styles with a null or empty category are excluded from grouping but still appear in
            // the leading entry.
            val styles: List<Effect>? = response.data.styles?.filter { it.category.isNullOrEmpty().not() }

            // groupBy keeps first-appearance order: categories A, B, A give pages A then B.
            var _styles = styles?.groupBy { it.category }?.map {
                AnimeCategory(
                    name = it.key ?: "",
                    effects = it.value
                )
            }

            if (_styles == null)
                _styles = emptyList()

            val list = _styles.toMutableList()
            list.add(0, AnimeCategory(context.getString(R.string.anime_category_all), response.data.styles ?: emptyList()))

            uiState.update {
                // showGuideline stays true until the tutorial flag in preferences is stored as
                // true.
                it.copy(
                    isLoading = false,
                    categories =  list,
                    selectedCategory = list.first(),

                    showGuideline =
                        !SnapEditApplication.context.getSharedPreferences("snap_edit", Context.MODE_PRIVATE)
                            .getBoolean("SHOWN_ANIME_STYLE_SELECTION_TUTORIAL", false),
                )
            }
        }

        is CustomResult.Error -> {
            emitError(
                response.errorCode,
                ObriVelPickerViewModel.ObriVelEvent.TutorialDismissed.INSTANCE
            )

            uiState.update { it.copy(isLoading = false) }
        }
    }
}

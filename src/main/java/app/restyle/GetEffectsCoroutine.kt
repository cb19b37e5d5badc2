/*
 * Fetches the restyle effects into the view model's UI state. It sets loading, then calls
 * getRestyleEffects through safeApiCall. On success it stores the styles and clears loading; on
 * error it clears loading and emits the error code with a GetEffects retry action.
 */
package app.restyle

import app.network.safeApiCall
import com.app.enhancer.network.model.CustomResult
import kotlinx.coroutines.flow.update

class GetEffectsCoroutine(
    private val viewModel: RestyleViewModel
) {
    suspend fun run() {
        val sm = viewModel._uiState
        // This retries the copy until no other writer changed the state in between, so concurrent
        // updates to other fields are not lost.
        while (true) {
            val oldValue = sm.value
            val newValue = oldValue.copy(isLoading = true)
            if (sm.compareAndSet(oldValue, newValue)) break
        }

        when (val result = safeApiCall {
            viewModel.call.getRestyleEffects()
        }) {
            is CustomResult.Success -> {
                val styles = result.data.styles ?: emptyList()

                val sm2 = viewModel._uiState
                while (true) {
                    val oldValue2 = sm2.value
                    val newValue2 = oldValue2.copy(
                        effects = styles,
                        isLoading = false
                    )
                    if (sm2.compareAndSet(oldValue2, newValue2)) break
                }
            }
            is CustomResult.Error -> {
                viewModel._uiState.update { it.copy(isLoading = false) }
                viewModel.emitError(result.errorCode, RestyleViewModel.RetryAction.GetEffects)
            }
        }
    }
}

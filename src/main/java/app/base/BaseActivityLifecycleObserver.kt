package app.base

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import app.state.UiEvent
import app.state.UiState
import kotlinx.coroutines.launch

class BaseActivityLifecycleObserver(
    private val activity: BaseActivity
) {
    suspend fun observe() {
        // Collects only while at least STARTED, restarting on each return to STARTED, and suspends
        // until the lifecycle is destroyed.
        activity.repeatOnLifecycle(Lifecycle.State.STARTED) {
            launch {
                activity.viewModel.errorFlow.collect {
                    if (it is UiEvent.Error) {
                        // Open dialogs are cleared first, so a new error replaces rather than
                        // stacks.
                        activity.dismissAllDialogs()
                        // The retry button dismisses the dialog and hands the failed request back to
                        // the screen through onUiEvent.
                        activity.showErrorDialog(it.errorType, it.message, DismissDialogAction(activity, UiState.EventState(it.requestType)))
                    }
                }
            }
        }
    }
}

package app.base

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import app.error.ErrorEvent
import kotlinx.coroutines.launch

class BaseActivityLifecycleObserver(
    private val activity: BaseActivity<*, *>
) {
    suspend fun observe() {
        // Collects only while at least STARTED, restarting on each return to STARTED, and suspends
        // until the lifecycle is destroyed.
        activity.repeatOnLifecycle(Lifecycle.State.STARTED) {
            launch {
                activity.viewModel.errorFlow.collect {
                    if (it is ErrorEvent.Show) {
                        // Open dialogs are cleared first, so a new error replaces rather than
                        // stacks.
                        activity.dismissAllDialogs()
                        activity.showErrorDialog(it.kind, it.message) { activity.viewModel.dismissDialog() }
                    } else if (it == ErrorEvent.Dismissed) {
                        activity.dismissAllDialogs()
                    }
                }
            }
        }
    }
}

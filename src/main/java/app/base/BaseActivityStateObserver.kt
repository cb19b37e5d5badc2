/*
 * Collects the view model's process events for as long as the calling coroutine runs, and maps
 * each one to an activity action: a finished pick opens the matching tool screen and finishes, a
 * failed pick shows the no-network dialog, and ProcessingPickImage asks the activity to close.
 */
package app.base

class BaseActivityStateObserver(
    private val activity: BaseActivity
) {
    suspend fun observe() {
        // collect suspends here until the flow completes or the caller's scope is cancelled.
        activity.viewModel.processEventFlow.collect {
            when (it) {
                ProcessEvent.ProcessingPickImage ->
                    activity.onCloseRequested()

                ProcessEvent.ProcessPickObjectRemovalDone ->
                    activity.navigateToRemoveObjectAndFinish()

                ProcessEvent.ProcessPickEnhanceDone ->
                    activity.navigateToEnhanceAndFinish()

                ProcessEvent.ProcessPickRestyleDone ->
                    activity.navigateToRestyleAndFinish()

                ProcessEvent.ProcessPickAnimeDone ->
                    activity.navigateToAnimeAndFinish()

                ProcessEvent.ProcessPickFailed ->
                    activity.showNoNetworkDialog()

                // A cancelled pick leaves the screen as it is.
                ProcessEvent.ProcessPickCancelled -> Unit
            }
        }
    }
}

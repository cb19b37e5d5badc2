package app.base

class BaseActivityStateObserver(
    private val activity: BaseActivity<*, *>
) {
    /**
     * Suspends until eventFlow completes. Unlike the error collector, this is not tied to a
     * lifecycle state, so events are also handled while the activity is stopped.
     */
    suspend fun observe() {
        activity.viewModel.eventFlow.collect {
            when (it) {
                EventPublisher.BaseEvent.CloseRequested ->
                    activity.onCloseRequested()

                EventPublisher.BaseEvent.NavigateToRemove ->
                    activity.navigateToRemoveObjectAndFinish()

                EventPublisher.BaseEvent.NavigateToEnhance ->
                    activity.navigateToEnhanceAndFinish()

                EventPublisher.BaseEvent.NavigateToRestyle ->
                    activity.navigateToRestyleAndFinish()

                EventPublisher.BaseEvent.NavigateToAnime ->
                    activity.navigateToAnimeAndFinish()

                EventPublisher.BaseEvent.NoNetwork ->
                    activity.showNoNetworkDialog()
            }
        }
    }
}

/*
 * The class is sealed, so a when over Idle, LoadingState and EventState needs no else branch, and
 * adding a state makes such whens fail to compile.
 */
package app.state

/**
 * What a screen shows while it works: nothing ([Idle]), a loading dialog with a message string
 * resource ([LoadingState]), or an event to hand to the screen ([EventState]).
 */
sealed class UiState {
    object Idle : UiState()

    data class LoadingState(val message: Int) : UiState()

    data class EventState(@JvmField val event: UiEvent) : UiState()
}

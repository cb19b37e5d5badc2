/*
 * These are one-shot messages from a view model. An Error pairs the failure kind and an optional
 * message with the UiAction to run again.
 */
package app.state

import app.action.UiAction

/**
 * Something a view model tells its screen once. [Error] carries the failed request, so the screen
 * can run it again.
 */
interface UiEvent {
    data class Error(val errorType: ErrorType, val message: String?, val requestType: UiAction) : UiEvent
}

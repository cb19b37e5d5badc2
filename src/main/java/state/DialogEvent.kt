/*
 * Retry carries where the request failed, an optional message and the action to run again when
 * retry is chosen.
 */
package state

import enhance.EnhanceRetryAction

/** Where a failed request failed: the connection or the API itself. */
enum class ErrorSource { API, NETWORK }

/**
 * A dialog the screen shows for a failed request; Retry offers to run the action again.
 */
sealed class DialogEvent {
    data class Retry(val source: ErrorSource, val message: String?, val action: EnhanceRetryAction) : DialogEvent()
}
